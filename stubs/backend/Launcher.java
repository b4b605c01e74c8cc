// The start: runs the backend stand-in on a free port of this machine with the JVM's HTTP proxy
// pointed at it, then opens MicroEmulator's window with the app.
package backend;

public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        BackendServer.start();
        org.microemu.app.Main.main(new String[] {"--appclassloader", "system", "com.hb.jzt.frame.HBMain"});
    }
}

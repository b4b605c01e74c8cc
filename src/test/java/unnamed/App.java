package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import com.hb.jzt.frame.HBMain;

import backend.BackendServer;

/** Drives the app as a person would: the MIDlet in MicroEmulator's Headless host, the backend stand-in beside it. */
final class App {
    private static int backendPort;

    private App() {
    }

    /** Starts the backend stand-in and the MIDlet, and logs in; once a JVM (surefire forks one a test class). */
    static void startAndLogin() throws Exception {
        backendPort = BackendServer.start();
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "com.hb.jzt.frame.HBMain"});
        await("登录");
        fill("user0001", "secret");
        press("确定");
        await("示例电话");
    }

    /** Sends the app's requests to a port where nothing answers while it runs. */
    static void withBackendDown(Runnable action) {
        System.setProperty("http.proxyPort", "1");
        try {
            action.run();
        } finally {
            System.setProperty("http.proxyPort", String.valueOf(backendPort));
        }
    }

    static Map<String, String> lastRequest() {
        return BackendServer.RECEIVED.get(BackendServer.RECEIVED.size() - 1);
    }

    static Displayable current() {
        return Display.getDisplay(HBMain.instance).getCurrent();
    }

    /** Waits until the screen with this title (an alert: this text) is shown, and returns it. */
    static Displayable await(String title) {
        return await(title, Displayable.class);
    }

    static <T extends Displayable> T await(String title, Class<T> type) {
        for (int i = 0; i < 100; i++) {
            Displayable shown = current();
            if (type.isInstance(shown) && (title.equals(shown.getTitle())
                    || shown instanceof javax.microedition.lcdui.Alert && title.equals(((javax.microedition.lcdui.Alert) shown).getString()))) {
                return type.cast(shown);
            }
            sleep(50);
        }
        fail("not shown: " + title + "; shown instead: " + describe(current()));
        return null;
    }

    static String describe(Displayable shown) {
        if (shown instanceof javax.microedition.lcdui.Alert) {
            return "alert " + ((javax.microedition.lcdui.Alert) shown).getString();
        }
        return shown == null ? "nothing" : shown.getClass().getSimpleName() + " " + shown.getTitle();
    }

    /** Chooses the item with this text on the page shown. */
    static void choose(String item) {
        javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                list.setSelectedIndex(i, true);
                listener(list).commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, list);
                return;
            }
        }
        fail("no item " + item + " on " + list.getTitle());
    }

    /** Presses the command with this label on the screen shown (an alert's own is "OK"). */
    static void press(String label) {
        Displayable shown = current();
        for (Object command : (Vector<?>) call(shown, "getCommands")) {
            if (((Command) command).getLabel().equals(label)) {
                listener(shown).commandAction((Command) command, shown);
                return;
            }
        }
        fail("no command " + label + " on " + describe(shown));
    }

    /** Enters these texts into the text fields of the form shown, in order. */
    static Form fill(String... texts) {
        for (int i = 0; i < 100 && !(current() instanceof Form); i++) {
            sleep(50);
        }
        Form form = (Form) current();
        for (int i = 0, field = 0; field < texts.length; i++) {
            if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(texts[field++]);
            }
        }
        return form;
    }

    /** The texts of the page shown. */
    static List<String> items() {
        javax.microedition.lcdui.List list = (javax.microedition.lcdui.List) current();
        List<String> texts = new Vector<>();
        for (int i = 0; i < list.size(); i++) {
            texts.add(list.getString(i));
        }
        return texts;
    }

    /** Dismisses the alert with this text and waits for the screen titled next. */
    static void dismiss(String alert, String next) {
        await(alert);
        press("OK");
        await(next);
    }

    /** Goes back to the main page. */
    static void home() {
        HBMain.instance.ui.pageStack.setSize(1);
        HBMain.instance.ui.showCurrent();
        await("示例电话", javax.microedition.lcdui.List.class);
    }

    private static CommandListener listener(Displayable shown) {
        return (CommandListener) call(shown, "getCommandListener");
    }

    private static Object call(Displayable shown, String name) {
        try {
            Method method = Displayable.class.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(shown);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

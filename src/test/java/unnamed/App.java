package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;

import com.hb.jzt.frame.HBMain;

import backend.BackendServer;

/**
 * Drives the app as a person would: the MIDlet in MicroEmulator's Headless host, the backend stand-in beside it,
 * logged in once a class (surefire forks a JVM a test class), each test from the main page.
 */
abstract class App {
    private static int backendPort;

    static void start() throws Exception {
        backendPort = BackendServer.start();
        org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "com.hb.jzt.frame.HBMain"});
    }

    @BeforeClass
    public static void startAndLogin() throws Exception {
        start();
        await("登录");
        fill("user0001", "secret");
        press("确定");
        await("示例电话");
    }

    @Before
    public void home() {
        HBMain.instance.ui.pageStack.setSize(1);
        HBMain.instance.ui.showCurrent();
        await("示例电话", List.class);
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
            if (type.isInstance(shown) && (title.equals(shown instanceof Alert ? ((Alert) shown).getString() : shown.getTitle()))) {
                return type.cast(shown);
            }
            sleep(50);
        }
        fail("not shown: " + title + "; shown instead: " + (current() instanceof Alert ? ((Alert) current()).getString() : current().getTitle()));
        return null;
    }

    /** Waits until the page shown lists these items. */
    static void awaitItems(String... items) {
        String[] shown = {};
        for (int i = 0; i < 100 && !Arrays.equals(items, shown); i++) {
            sleep(50);
            List list = current() instanceof List ? (List) current() : new List("", List.IMPLICIT);
            shown = new String[list.size()];
            for (int j = 0; j < shown.length; j++) {
                shown[j] = list.getString(j);
            }
        }
        assertEquals(Arrays.asList(items), Arrays.asList(shown));
    }

    /** Chooses the item with this text on the page shown, once the last request has finished. */
    static void choose(String item) {
        for (int i = 0; i < 100 && HBMain.instance.requestRunner.busy; i++) {
            sleep(50);
        }
        List list = (List) current();
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(item)) {
                list.setSelectedIndex(i, true);
                listener(list).commandAction(List.SELECT_COMMAND, list);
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
        fail("no command " + label + " on " + shown.getTitle());
    }

    /** Enters these texts into the text fields of the form shown, in order. */
    static void fill(String... texts) {
        for (int i = 0; i < 100 && !(current() instanceof Form); i++) {
            sleep(50);
        }
        Form form = (Form) current();
        for (int i = 0, field = 0; field < texts.length; i++) {
            if (form.get(i) instanceof TextField) {
                ((TextField) form.get(i)).setString(texts[field++]);
            }
        }
    }

    /** Dismisses the alert with this text and waits for the screen titled next. */
    static void dismiss(String alert, String next) {
        await(alert);
        press("OK");
        await(next);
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

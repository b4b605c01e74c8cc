/*
 * Tests the call pages from the main page: each test dials through App's helpers, then checks the
 * alert text, the values the last request carried and what the app saved. serverLevel recomputes
 * the level BackendServer answers from its shared list of requests, so it stays right in any test
 * order. The last test blanks the saved session and logs in again, so later tests in the class
 * still start logged in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import com.hb.jzt.frame.HBMain;

import backend.BackendServer;

public class CallTest extends App {
    /**
     * Opens the call form from this main page item, fills its text fields in order and presses
     * call. It does not wait for the answer.
     */
    private static void dial(String item, String... numbers) {
        choose(item);
        await("我要通话");
        fill(numbers);
        press("呼叫");
    }

    /** The level that the stand-in answers: the account's dials so far, at most 5. */
    private static String serverLevel() {
        // Counts dial requests from every test so far in this JVM, e.g. three dials give "3" and
        // seven give "5", the cap BackendServer also uses.
        long dials = BackendServer.RECEIVED.stream().filter(r -> "dial".equals(r.get("act"))).count();
        return String.valueOf(Math.min(5, dials));
    }

    @Test
    public void twoPartyCall() throws Exception {
        // With the flag set, the first request carries first=1. The second dial below checks that
        // it has gone back to 0.
        HBMain.instance.firstCall = true;
        dial("双方通话", "13800138000");
        dismiss("已为您接通13800138000,请等待回拨", "示例电话");
        Map<String, String> request = lastRequest();
        assertEquals("13800138000", request.get("numbers"));
        assertEquals("1", request.get("first"));
        assertEquals(serverLevel(), UserLevelStore.load());
        assertTrue(HBMain.instance.ui.header.getString().contains("等级: " + serverLevel()));
        // Takes the record whose ID equals the record count as the newest. Its first packed string
        // is the number dialled.
        RecordStore history = RecordStore.openRecordStore("HBCallHistory", false);
        assertEquals("13800138000", Storage.unpack(history.getRecord(history.getNumRecords()))[0]);

        dial("双方通话", "13800138000");
        await("已为您接通13800138000,请等待回拨");
        assertEquals("0", lastRequest().get("first"));
    }

    @Test
    public void tenNumberCallSendsTheNumbersTogether() {
        choose("多方群聊");
        Form form = (Form) await("我要通话");
        assertEquals(10, form.size());
        // Only the second and fourth text fields get numbers. The empty ones are left out of the
        // request, the numbers are joined with ';' and the trailing '#' arrives as ','.
        fill("", "13800138000", "", "13900139000#");
        press("呼叫");
        await("已为您接通13800138000、13900139000,,请等待回拨");
        assertEquals("13800138000;13900139000,", lastRequest().get("numbers"));
    }

    @Test
    public void quickCallOffersTheLastNumberConnected() {
        dial("双方通话", "13700137000");
        dismiss("已为您接通13700137000,请等待回拨", "示例电话");
        choose("快捷呼叫");
        Form form = (Form) await("我要通话");
        // The quick call form opens with the last number connected already in its first field.
        assertEquals("13700137000", ((TextField) form.get(0)).getString());
        press("返回");
        await("示例电话");

        choose("快捷呼叫");
        await("我要通话");
        fill("13600136000");
        press("确定");
        await("已为您接通13600136000,请等待回拨");
        assertEquals("13600136000", lastRequest().get("numbers"));
    }

    @Test
    public void badNumbersFailedRequestsAndNoAccountAreRefused() {
        // Requests so far. Each refusal below must leave this count unchanged, which shows that
        // the app checked the number itself.
        int requests = BackendServer.RECEIVED.size();
        dial("双方通话", "");
        dismiss("电话号码不能为空,请重新输入！", "我要通话");
        fill("12ab");
        press("呼叫");
        dismiss("电话号码输入不规范,请重新输入！", "我要通话");
        press("返回");
        await("示例电话");
        choose("快捷呼叫");
        await("我要通话");
        fill("12ab");
        press("确定");
        dismiss("电话号码输入不规范,请重新输入！", "示例电话");
        assertEquals(requests, BackendServer.RECEIVED.size());

        // With the proxy port pointing where nothing answers, the app reports failure code -1 and
        // returns to the call form.
        withBackendDown(() -> {
            dial("双方通话", "13800138000");
            dismiss("网络连接失败,请稍后再试！(-1)", "我要通话");
        });

        // With empty saved credentials, call shows the login page and sends nothing. Logging in
        // again restores the session the other tests need.
        SessionChecker.save("", "");
        fill("13800138000");
        press("呼叫");
        await("登录");
        assertEquals(requests, BackendServer.RECEIVED.size());
        fill("user0001", "secret");
        press("确定");
        await("示例电话");
    }
}

/*
 * Tests the invite page. Its text is fetched from the backend, cached in InviteFriend and sent as
 * an SMS to the confirmed number, which the tests read from the SMS Connection's SENT list. The
 * @Before hook empties the cache, so either test can run first and still see the fetch.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import backend.BackendServer;

public class InviteTest extends App {
    /**
     * The invite text that BackendServer answers for account user0001.
     */
    private static final String TEXT = "我在用示例电话,打电话省钱又能多方通话,推荐你也来试试!推荐人账号:user0001";

    @Before
    public void nothingCached() throws Exception {
        Field cache = InviteFriend.class.getDeclaredField("inviteMessage");
        cache.setAccessible(true);
        cache.set(null, "");
    }

    private static void invite(String number) {
        choose("推荐好友");
        await("推荐好友");
        fill(number);
        press("确认");
    }

    @Test
    public void theFetchedTextGoesByTextMessage() {
        choose("推荐好友");
        Form form = (Form) await("推荐好友");
        assertEquals(TEXT, ((StringItem) form.get(0)).getText());
        assertEquals("invite", lastRequest().get("act"));
        fill("13900139000");
        press("确认");
        await("示例电话");
        assertArrayEquals(new String[] {"13900139000", TEXT}, Connection.SENT.get(Connection.SENT.size() - 1));

        int requests = BackendServer.RECEIVED.size();
        // A second visit uses the cached text: an SMS goes out, but the request count stays the
        // same.
        invite("13700137000");
        assertArrayEquals(new String[] {"13700137000", TEXT}, Connection.SENT.get(Connection.SENT.size() - 1));
        assertEquals(requests, BackendServer.RECEIVED.size());
    }

    @Test
    public void anEmptyNumberAndAFailedFetchAreRefused() {
        int sent = Connection.SENT.size();
        int requests = BackendServer.RECEIVED.size();
        withBackendDown(() -> {
            choose("推荐好友");
            dismiss("网络连接失败,请稍后再试！(-1)", "示例电话");
        });
        // The failed fetch cached nothing, so reopening the page fetches again. The empty number
        // is then refused and no SMS is sent.
        invite("");
        dismiss("好友电话号码,请重新输入", "推荐好友");
        assertEquals(sent, Connection.SENT.size());
        assertEquals("nothing cached: fetched again", requests + 1, BackendServer.RECEIVED.size());
    }
}

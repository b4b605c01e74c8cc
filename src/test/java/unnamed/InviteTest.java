package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.cldc.sms.Connection;

import backend.BackendServer;

public class InviteTest {
    private static final String TEXT = "我在用示例电话,打电话省钱又能多方通话,推荐你也来试试!推荐人账号:user0001";

    @BeforeClass
    public static void start() throws Exception {
        App.startAndLogin();
    }

    @Before
    public void homeWithNothingCached() throws Exception {
        Field cache = InviteFriend.class.getDeclaredField("inviteMessage");
        cache.setAccessible(true);
        cache.set(null, "");
        App.home();
    }

    private static void invite(String number) {
        App.choose("推荐好友");
        App.await("推荐好友");
        App.fill(number);
        App.press("确认");
    }

    @Test
    public void theFetchedTextGoesByTextMessage() {
        App.choose("推荐好友");
        Form form = (Form) App.await("推荐好友");
        assertEquals(TEXT, ((StringItem) form.get(0)).getText());
        assertEquals("invite", App.lastRequest().get("act"));
        App.fill("13900139000");
        App.press("确认");
        App.await("示例电话");
        assertArrayEquals(new String[] {"13900139000", TEXT}, Connection.SENT.get(Connection.SENT.size() - 1));

        int requests = BackendServer.RECEIVED.size();
        invite("13700137000");
        assertArrayEquals(new String[] {"13700137000", TEXT}, Connection.SENT.get(Connection.SENT.size() - 1));
        assertEquals(requests, BackendServer.RECEIVED.size());
    }

    @Test
    public void anEmptyNumberAndAFailedFetchAreRefused() {
        int sent = Connection.SENT.size();
        int requests = BackendServer.RECEIVED.size();
        App.withBackendDown(() -> {
            App.choose("推荐好友");
            App.dismiss("网络连接失败,请稍后再试！(-1)", "示例电话");
        });
        invite("");
        App.dismiss("好友电话号码,请重新输入", "推荐好友");
        assertEquals(sent, Connection.SENT.size());
        assertEquals("nothing cached: fetched again", requests + 1, BackendServer.RECEIVED.size());
    }
}

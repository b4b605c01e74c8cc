/*
 * Starts the app without App's login hook and checks that an empty account is refused. It then
 * checks that login reaches the main page with its seven items, saves the account and creates the
 * settings store. Last, it rewrites the settings as an older version and restores them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashGivesWayToLoginThenTheMainPageListsTheJobs() throws Exception {
        App.start();
        App.await("登录");
        App.press("确定");
        App.dismiss("请输入账号！", "登录");

        App.fill("user0001", "secret");
        App.press("确定");
        App.await("示例电话");
        App.awaitItems("双方通话", "多方群聊", "快捷呼叫", "充值", "推荐好友", "信息库", "使用帮助");
        assertEquals("user0001", SessionChecker.getAccount());
        assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("HBSysConf"));

        // Settings stored by another version keep the fields after its servers.
        SysConfig older = new SysConfig();
        older.versionCode = "100000000";
        older.resourceServer1 = "http://res.older.example";
        Storage.write(older.configName, older.serialize());
        assertEquals("http://res.older.example", Storage.restore().resourceServer1);
    }
}

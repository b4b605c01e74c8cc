/*
 * Tests the info library pages. With no HBPageStore, the categories show built-in entries and
 * offer an update. A store holding thirty entries gives each of the three categories ten of them
 * in order, with no offer. The second test deletes the store in finally, so the first still sees a
 * fresh install whichever runs first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class UpdateTest extends App {
    /**
     * Expected items for one category, e.g. entries("x") gives x1 to x10. Only the built-in
     * festival entries carry the extra suffix.
     */
    private static String[] entries(String prefix) {
        String[] entries = new String[10];
        for (int i = 0; i < 10; i++) {
            entries[i] = prefix + (i + 1) + (prefix.startsWith("节日") ? "(示例,请更新)" : "");
        }
        return entries;
    }

    @Test
    public void aFreshInstallShowsTheDefaultEntriesAndOffersTheUpdate() {
        choose("信息库");
        await("信息库", List.class);
        choose("节日祝福");
        Form offer = await("提示", Form.class);
        assertEquals("您还没更新节日祝福的信息内容，是否马上更新？", ((StringItem) offer.get(0)).getText());
        press("取消");
        awaitItems(entries("节日祝福信息"));
        press("返回");
        awaitItems("节日祝福", "生日祝福", "幽默笑话");

        choose("节日祝福");
        await("提示", Form.class);
        press("确定");
        await("信息更新", List.class);
    }

    @Test
    public void storedEntriesAreShownWithoutTheOffer() throws Exception {
        String[] stored = new String[30];
        for (int i = 0; i < 30; i++) {
            // i / 10 picks the category and i % 10 + 1 the position, e.g. i = 13 gives the fourth
            // entry of the second category.
            stored[i] = "已更新的信息" + (i / 10) + "-" + (i % 10 + 1);
        }
        Storage.write("HBPageStore", Storage.pack(stored));
        try {
            choose("信息库");
            await("信息库", List.class);
            choose("生日祝福");
            awaitItems(entries("已更新的信息1-"));
            // Gives a late offer time to replace the list before checking that the list is still
            // shown.
            sleep(300);
            assertTrue("no offer", current() instanceof List);
            press("返回");
            awaitItems("节日祝福", "生日祝福", "幽默笑话");
            choose("幽默笑话");
            awaitItems(entries("已更新的信息2-"));
        } finally {
            RecordStore.deleteRecordStore("HBPageStore");
        }
    }
}

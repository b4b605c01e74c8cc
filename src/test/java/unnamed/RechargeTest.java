/*
 * Tests the recharge pages. open walks from the main page to one card form, and each test fills
 * its fields in order. It then checks either the alert that refuses the input or the answer page,
 * which takes the recharge page's title and shows BackendServer's text in its first item. The mode
 * value tells whether the recharge is for the logged-in account (0) or for another (1).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class RechargeTest extends App {
    /** Opens the form of this item on this recharge page. */
    private static void open(String page, String item) {
        choose("充值");
        await("充值");
        choose(page);
        await(page);
        choose(item);
    }

    /** Fills the form shown, sends it and dismisses the alert that refuses it. */
    private static void refused(String alert, String form, String... texts) {
        // The refused form keeps the card item's title, so dismissing the alert waits for that
        // title again.
        fill(texts);
        press("充值");
        dismiss(alert, form);
    }

    private static String shownText(String title) {
        return ((StringItem) await(title, Form.class).get(0)).getText();
    }

    @Test
    public void cardRecharge() {
        open("我要充值", "联通充值卡");
        fill("1234567890", "87654321", "50");
        press("充值");
        // The answer echoes the amount, the card type value the app sent for this item and the
        // card number. The password is checked in the request instead.
        assertEquals("已为账号user0001充值50元(卡类型2,卡号1234567890)", shownText("我要充值"));
        Map<String, String> request = lastRequest();
        assertEquals("0", request.get("mode"));
        assertEquals("87654321", request.get("cardpass"));
    }

    @Test
    public void guestRecharge() {
        open("替人充值", "神州行充值卡");
        // The account is entered twice, then the card number, password and amount. The answer
        // names the typed account, not the logged-in one.
        fill("12345678", "12345678", "1234567890", "87654321", "100");
        press("充值");
        assertEquals("已为账号12345678充值100元(卡类型1,卡号1234567890)", shownText("替人充值"));
        assertEquals("1", lastRequest().get("mode"));
    }

    @Test
    public void menuDrivenForm() {
        open("其他卡充值", "电信充值卡");
        assertEquals("请输入电信充值卡的卡号、密码和面额", ((StringItem) await("电信充值卡", Form.class).get(0)).getText());
        fill("1234567890", "87654321", "50");
        press("充值");
        // Menu-driven forms send each field as fN, and BackendServer lists them as N=value in
        // order, with 102 taken from the param value.
        assertEquals("已为账号user0001提交充值(业务102):1=1234567890,2=87654321,3=50", shownText("其他卡充值"));
        assertEquals("0", lastRequest().get("mode"));
    }

    @Test
    public void helpTexts() {
        choose("使用帮助");
        assertTrue(shownText("示例电话").startsWith("1、国内不分长短途"));
        press("返回");
        await("示例电话", javax.microedition.lcdui.List.class);
        open("我要充值", "充值说明");
        assertTrue(shownText("我要充值").startsWith("****充值卡充值方式****"));
    }

    @Test
    public void cardFieldsAreChecked() {
        open("我要充值", "神州行充值卡");
        // Each call changes one field from a set that is accepted: "050" fails though 50 passes,
        // and a 7-digit card number or password fails where 10 and 8 digits pass.
        refused("充值面额只能为:10、20、30、50、100、200、300、500、1000", "神州行充值卡", "1234567890", "87654321", "050");
        refused("请输入正确的充值卡号！", "神州行充值卡", "1234567", "87654321", "50");
        refused("请输入正确的充值卡密码！", "神州行充值卡", "1234567890", "8765432", "50");
        withBackendDown(() -> {
            fill("1234567890", "87654321", "50");
            press("充值");
            // A network failure goes back to the recharge page, not to the card form.
            dismiss("网络连接失败,请稍后再试！(-1)", "我要充值");
        });
    }

    @Test
    public void guestAccountsAreChecked() {
        open("替人充值", "神州行充值卡");
        refused("请输入您要替人充值的账号或手机号码！", "神州行充值卡", "", "", "1234567890", "87654321", "50");
        // Seven digits are refused for the account, while the eight-digit account in guestRecharge
        // is accepted.
        refused("请输入正确的充值账号或手机号码！", "神州行充值卡", "1390013", "1390013", "1234567890", "87654321", "50");
        refused("您两次输入的替人充值的账号或手机号码不一致，请重新输入！", "神州行充值卡", "12345678", "12345679", "1234567890", "87654321", "50");
    }

    @Test
    public void menuFormLengthsAreCheckedAndEachValueGoesUnderItsOwnName() {
        open("其他卡替人充值", "示例电话充值卡");
        refused("请输入正确的充值卡号！", "示例电话充值卡", "13900139000", "13900139000", "", "87654321", "50");
        refused("请输入正确的充值卡密码！", "示例电话充值卡", "13900139000", "13900139000", "1234567890", "", "50");
        refused("请输入正确的金额！", "示例电话充值卡", "13900139000", "13900139000", "1234567890", "87654321", "");
        fill("13900139000", "13900139000", "1234567890", "87654321", "50");
        press("充值");
        // The repeated account entry is not sent, so the values come as f1, f3, f4 and f5. With
        // mode 1, the first of them names the account.
        assertEquals("已为账号13900139000提交充值(业务201):1=13900139000,3=1234567890,4=87654321,5=50",
                shownText("其他卡替人充值"));
        assertEquals("1", lastRequest().get("mode"));
    }
}

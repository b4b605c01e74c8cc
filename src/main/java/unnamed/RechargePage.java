/*
 * Runs one prepaid-card recharge page: start takes the page code from the PageRequest and either
 * shows help text or calls showDialog, which builds a form with this object as listener. The fixed
 * card form submits action 100018, and a form built from a menu item group submits 100019.
 * handleEvent reads the fields by position, validates them, stores them in instance fields and
 * passes this object to requestRunner; execute later reads that same state, sends it through
 * RequestSender and shows the reply text or an error. handleEvent must therefore complete before
 * execute, and each new submit overwrites the previous one's values.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

public final class RechargePage implements ActionListener, Callback {
    /**
     * Raw text of the three card fields, written by handleEvent only after the guest checks pass
     * and read by execute.
     */
    private String cardNumber;
    private String cardPassword;
    private String cardAmount;
    private MenuItem[] menuItems;
    private PageRequest request = null;
    private int pageCode;
    /**
     * Set only on guest pages, where it must be 8 to 16 characters and equal confirmAccount;
     * execute sends it on the fixed-card path.
     */
    private String targetAccount;
    private String confirmAccount;
    /**
     * Action of the latest submit; execute chooses between the fixed-card send and the menu send
     * from it.
     */
    private int actionId;
    // 0 = recharge own account, 1 = recharge for another account
    private int rechargeMode;
    /**
     * Names and values sent on the menu path, kept in step: entry i of fieldValues belongs to
     * field name i.
     */
    private Vector fieldNames;
    private Vector fieldValues;

    public final void start(PageRequest pageRequest) {
        this.request = pageRequest;
        // Without intParams the code field is used; otherwise the entry at index is, e.g.
        // intParams {24642, 24640} with index 1 opens the card form.
        if (this.request.intParams == null) {
            this.pageCode = this.request.code;
        } else {
            this.pageCode = this.request.intParams[this.request.index];
        }

        // Codes other than the five listed leave the screen unchanged.
        switch (this.pageCode) {
            case 24640:
            case 24770:
            case 24771:
                this.showDialog();
                return;
            case 24642:
                HBMain.instance.ui.showText("****充值卡充值方式****\n一、我要充值\n1.充值卡号：序列号\n例如神州行面值100元充值示范:07325192294592005\n2.充值密码：神州行充值卡密码\n3.充值面额：神州行充值卡上面的金额，例如30,50,100等\n二、替人充值\n1.替人充值的卡号或手机号码：您要替他人充值的易话宝账号或手机号码\n2.充值卡号、充值密码、充值面额（同上）\n注:充值成功后,请等待3—5分钟后查询余额");
                return;
            case 80104:
                HBMain.instance.ui.showText("1、国内不分长短途,统一资费, 每分钟0.09元，相比其它通讯费更便宜；易话宝更好的是，它可以多方群聊，最多可10人同时进行通话，计费标准是按人数倍率计算，且仅对发起方收取通话费用，其它参与方不进行收费。\n2、使用本功能前，请先确认你的SIM卡是否已开通GPRS（无线上网功能）；呼叫发起时会产生少量的GPRS流量费（约1KB，1-3分钱左右，省份有差异），呼叫成功后就不再使用GPRS流量，建议使用当地的GPRS包月套餐，关于如何开通GPRS包月，请拨打当地的免费电话：移动—10086、联通—10010咨询。\n3、使用本功能前，需要先取得易话宝账号：你可以在初次安装的【易话宝】主菜单里操作：获取免费体验账号（仅限一次）,进行呼叫体验（20分钟）或者购买易话宝开户卡；如果需要继续使用本业务，请购买中国移动神州行充值卡或【易话宝】充值卡充值。\n4、进入易话宝主菜单，在【账户】→【账号设置】里设置本机号码（为初次打开易话宝填入的本手机号码，不需要填入）、账户、密码，以便进行拨打电话和查询账户余额等功能的操作；【系统】→【网络设置】：可以在cmwap和cmnet代理连接间选择，默认cmnet。\n5、此时可以操作【查询余额】核对开户卡里的话费余额。\n6、使用【易话宝】拨打电话的操作方法：\n1）用户正确设置好账户和密码后，可以通过选择【双方通话】或【多方群聊】来操作发起电话呼叫。\n2）在进行多方群聊过程中，呼叫发起人可以操作＊对方电话号码＃来增加或减少参与通话方。\n3）注意：使用【易话宝】拨打固定电话，号码前需要加区号。\n7、充值说明：\n1）【易话宝】支持使用全国通用的中国移动充值卡充值。\n2）打开【易话宝】，在主菜单【充值】里选择对应的充值卡，然后在对应栏里填入充值卡卡号、密码、面额，操作完成后请等待2—5分钟后查询余额，核对【易话宝】账户卡里的话费余额即充值成功。\n最新优惠消息、本业务详细信息或有疑难问题，请访问业务主页：http://www.callservice.example/，客服电话: 0000-5550100，投诉热线: 0000-5550109，QQ:10000001。");
        }

    }

    public final void showDialog() {
        DialogData dialog;
        DialogButton buttons;
        if (this.pageCode == 24640) {
            dialog = new DialogData();
            dialog.title = this.request.values[this.request.index];
            dialog.message = "所填写充值金额必须与卡面金额一致,否则若由此带来的损失,本公司概不负责";
            // On these page keys the two account fields come first, so the card fields shift down
            // by two. handleEvent relies on this order.
            if (this.request.pageKey.equals("HBGuestFill") || this.request.pageKey.equals("HBGuestOtherFillApp")) {
                // handleEvent reads these by position and never by the names 3 and 4.
                dialog.addField(TextField.NUMERIC, "3", "请输入充值账号或手机号码", "", 16);
                dialog.addField(TextField.NUMERIC, "4", "确认充值账号或手机号码", "", 16);
            }

            dialog.addField(TextField.NUMERIC, "0", "充值卡号(序列号)", "", 30);
            dialog.addField(TextField.NUMERIC, "1", "充值卡密码", "", 30);
            dialog.addField(TextField.NUMERIC, "2", "充值卡面额", "", 4);
            buttons = new DialogButton();
            // This button's action id (100018) reaches handleEvent as its action and selects the
            // fixed-card checks there.
            buttons.add(100018, "", "充值", -1);
            buttons.add(-201, "", "返回", 1);
            HBMain.instance.ui.showForm(dialog, buttons, this);
        } else if (this.pageCode == 24770 || this.pageCode == 24771) {
            if (this.pageCode == 24770) {
                // Pick the item group at the request index: from menuGroups for 24770, from
                // otherMenuGroups for 24771.
                this.menuItems = (MenuItem[])PageRegistry.menuGroups.elementAt(this.request.index);
            } else if (this.pageCode == 24771) {
                this.menuItems = (MenuItem[])PageRegistry.otherMenuGroups.elementAt(this.request.index);
            }

            int itemCount = this.menuItems.length;
            dialog = new DialogData();
            dialog.title = this.request.values[this.request.index];

            // items of kind 2 become input fields, any other item supplies the dialog message
            for(int itemIndex = 0; itemIndex < itemCount; ++itemIndex) {
                if (this.menuItems[itemIndex].kind == 2) {
                    int fieldType = TextField.ANY;
                    if (this.menuItems[itemIndex].kind == 1) {
                        fieldType = TextField.NUMERIC;
                    }

                    // Each field is named by its item position, so items {message, field, field,
                    // field} give fields named 1, 2 and 3, and those names are later sent with the
                    // values.
                    dialog.addField(fieldType, String.valueOf(itemIndex), this.menuItems[itemIndex].label, "", this.menuItems[itemIndex].maxLength);
                } else {
                    // When several items are not inputs, the last one's label becomes the message.
                    dialog.message = this.menuItems[itemIndex].label;
                }
            }

            buttons = new DialogButton();
            // Action 100019 sends handleEvent down the menu path, which needs at least three input
            // fields, five on guest pages.
            buttons.add(100019, "", "充值", -1);
            buttons.add(-201, "", "返回", 1);
            HBMain.instance.ui.showForm(dialog, buttons, this);
        } else {
            HBMain.instance.ui.showUnavailable();
        }

    }

    /**
     * Runs from the worker after handleEvent has stored the card, account and action fields.
     */
    public final void execute() {
        int result = -1;
        RequestSender sender = new RequestSender();
        CallOptions options = new CallOptions();
        MessageHolder reply = new MessageHolder();
        // Page keys pick the mode; a key matching neither pair keeps the previous value, 0 on
        // first use.
        if (this.request.pageKey.equals("HBLocalOtherFillApp") || this.request.pageKey.equals("HBLocalFill")) {
            this.rechargeMode = 0;
        }

        if (this.request.pageKey.equals("HBGuestOtherFillApp") || this.request.pageKey.equals("HBGuestFill")) {
            this.rechargeMode = 1;
        }

        int paramValue = 0;
        // Only the menu path reads params, parsed at the request index, e.g. "7" gives 7; a
        // non-numeric entry throws NumberFormatException before anything is sent.
        if (this.actionId == 100019) {
            paramValue = Integer.parseInt(this.request.params[this.request.index]);
        }

        switch(this.actionId) {
            case 100018:
                // The fixed path passes index + 1, so request index 0 is sent as 1.
                result = sender.send(this.rechargeMode, 0, this.targetAccount, this.request.index + 1, this.cardNumber, this.cardPassword, this.cardAmount, options, reply);
                break;
            case 100019:
                // The menu path sends the collected name and value vectors instead of single card
                // fields.
                result = sender.send(this.rechargeMode, 0, paramValue, this.fieldNames, this.fieldValues, options, reply);
        }

        // Zero is success and shows the reply text; any other code goes to ErrorDialog together
        // with the reply message.
        if (result == 0) {
            HBMain.instance.ui.showText(reply.message);
        } else {
            ErrorDialog.show(result, reply.message);
        }

    }

    /**
     * Field order must match showDialog: two account fields on guest pages, then card number,
     * password and amount.
     */
    public final void handleEvent(DialogData dialog, int action) {
        // A nonzero session check stops before any field is read or stored.
        if (SessionChecker.check() != 0) {
            HBMain.instance.ui.handleSessionError();
        } else {
            int fieldIndex = 0;
            if (this.request.pageKey.equals("HBGuestFill") || this.request.pageKey.equals("HBGuestOtherFillApp")) {
                this.targetAccount = dialog.getField(fieldIndex).getText();
                ++fieldIndex;
                this.confirmAccount = dialog.getField(fieldIndex).getText();
                ++fieldIndex;
                // Guest checks run in order: empty, length 8 to 16, then match with the
                // confirmation; e.g. "1234567" fails the length test and the confirmation is never
                // compared.
                if (this.targetAccount.equals("")) {
                    HBMain.instance.ui.showAlert("请输入您要替人充值的账号或手机号码！", this);
                    return;
                }

                if (this.targetAccount.length() < 8 || this.targetAccount.length() > 16) {
                    HBMain.instance.ui.showAlert("请输入正确的充值账号或手机号码！", this);
                    return;
                }

                if (!this.targetAccount.equals(this.confirmAccount)) {
                    HBMain.instance.ui.showAlert("您两次输入的替人充值的账号或手机号码不一致，请重新输入！", this);
                    return;
                }
            }

            // fieldIndex is now 2 on guest pages and 0 otherwise.
            this.cardNumber = dialog.getField(fieldIndex).getText();
            ++fieldIndex;
            this.cardPassword = dialog.getField(fieldIndex).getText();
            ++fieldIndex;
            this.cardAmount = dialog.getField(fieldIndex).getText();

            int savedPageCode = this.pageCode;
            // Stored before validation, so a rejected submit still replaces the earlier action.
            this.actionId = action;
            switch(action) {
                case 100018:
                    // Fixed cards need number and password of 8 to 30 characters and an amount
                    // exactly matching one of nine face values, so "050" or "100.0" is rejected.
                    if (this.cardNumber.length() >= 8 && this.cardNumber.length() <= 30) {
                        if (this.cardPassword.length() >= 8 && this.cardPassword.length() <= 30) {
                            if (!"10".equals(this.cardAmount) && !"20".equals(this.cardAmount) && !"30".equals(this.cardAmount) && !"50".equals(this.cardAmount) && !"100".equals(this.cardAmount) && !"200".equals(this.cardAmount) && !"300".equals(this.cardAmount) && !"500".equals(this.cardAmount) && !"1000".equals(this.cardAmount)) {
                                HBMain.instance.ui.showAlert("充值面额只能为:10、20、30、50、100、200、300、500、1000", this);
                                return;
                            }

                            // Reached only when every check passes; each failure shows an alert
                            // with this object as callback and sends nothing.
                            HBMain.instance.requestRunner.run(this);
                        } else {
                            HBMain.instance.ui.showAlert("请输入正确的充值卡密码！", this);
                        }
                    } else {
                        HBMain.instance.ui.showAlert("请输入正确的充值卡号！", this);
                    }

                    return;
                case 100019:
                    // Menu cards only check lengths: number 1 to 19, password 1 to 18, amount 1 to
                    // 3 characters, so "1000", valid on the fixed path, is rejected here.
                    if (this.cardNumber.length() <= 19 && this.cardNumber.length() > 0) {
                        if (this.cardPassword.length() <= 18 && this.cardPassword.length() > 0) {
                            if (this.cardAmount.length() <= 3 && this.cardAmount.length() > 0) {
                                // Vectors are created together on first use and emptied on later
                                // submits, so each send carries only this submit's fields.
                                if (this.fieldNames != null) {
                                    this.fieldNames.removeAllElements();
                                    this.fieldValues.removeAllElements();
                                } else {
                                    this.fieldNames = new Vector();
                                    this.fieldValues = new Vector();
                                }

                                int nameIndex = 0;
                                if (this.request.pageKey.equals("HBGuestFill") || this.request.pageKey.equals("HBGuestOtherFillApp")) {
                                    this.fieldNames.addElement(dialog.getField(nameIndex).getName());
                                    this.fieldValues.addElement(this.targetAccount);
                                    // The account took two fields; its confirmation sends no value.
                                    nameIndex += 2;
                                }

                                // Card names come from the three fields after the account pair,
                                // matched in order with number, password and amount below.
                                this.fieldNames.addElement(dialog.getField(nameIndex).getName());
                                this.fieldNames.addElement(dialog.getField(nameIndex + 1).getName());
                                this.fieldNames.addElement(dialog.getField(nameIndex + 2).getName());
                                this.fieldValues.addElement(this.cardNumber);
                                this.fieldValues.addElement(this.cardPassword);
                                this.fieldValues.addElement(this.cardAmount);
                                HBMain.instance.requestRunner.run(this);
                            } else {
                                HBMain.instance.ui.showAlert("请输入正确的金额！", this);
                            }
                        } else {
                            HBMain.instance.ui.showAlert("请输入正确的充值卡密码！", this);
                        }
                    } else {
                        HBMain.instance.ui.showAlert("请输入正确的充值卡号！", this);
                    }
                    break;
                default:
                    // Other actions only record actionId; no request starts and pageCode keeps its
                    // value.
                    this.pageCode = savedPageCode;
            }
        }

    }

}

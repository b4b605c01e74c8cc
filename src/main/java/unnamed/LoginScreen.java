/*
 * A login form that shows itself as soon as it is built, prefilled with the saved account and an
 * empty password, each limited to 16 characters.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Asks for the account and password. OK saves both and shows the current page; an empty account
 * is refused.
 */
final class LoginScreen
  extends Form
  implements CommandListener
{
  private TextField accountField = new TextField("账号", SessionChecker.getAccount(), 16, TextField.ANY);
  private TextField passwordField = new TextField("密码", "", 16, TextField.PASSWORD);
  
  public LoginScreen()
  {
    super("登录");
    append(this.accountField);
    append(this.passwordField);
    addCommand(new Command("确定", Command.OK, 1));
    setCommandListener(this);
    Display.getDisplay(HBMain.instance).setCurrent(this);
  }
  
  /**
   * The form has only the OK command, so any command means submit.
   */
  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if ("".equals(this.accountField.getString()))
    {
      // The error alert returns to this same form, so the user can correct the entry; an empty
      // password is accepted.
      Display.getDisplay(HBMain.instance).setCurrent(new Alert("提示", "请输入账号！", null, AlertType.ERROR), this);
      return;
    }
    SessionChecker.save(this.accountField.getString(), this.passwordField.getString());
    // Rebuilding the current page's list refreshes its header with the new account before it is
    // shown again.
    HBMain.instance.ui.loadPage(HBMain.instance.ui.pageStack.current());
    HBMain.instance.ui.showCurrent();
  }
}

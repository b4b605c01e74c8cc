/*
 * A phone-number form, capped at 16 characters and prefilled from the given DialInput's number. OK
 * copies the typed text into the owner's input, reached through NumberManager.getInput, then calls
 * owner.submit; Back returns to the current UI screen without storing the edit.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class PhoneInputForm
  extends Form
  implements CommandListener
{
  private TextField numberField;
  private Command okCommand;
  private Command backCommand;
  private NumberManager owner;
  
  public PhoneInputForm(NumberManager paramNumberManager, DialInput paramDialInput)
  {
    super("我要通话");
    this.owner = paramNumberManager;
    this.okCommand = new Command("确定", Command.OK, 2);
    this.backCommand = new Command("返回", Command.BACK, 2);
    this.numberField = new TextField("电话号码： ", paramDialInput.number, 16, TextField.PHONENUMBER);
    append(this.numberField);
    addCommand(this.okCommand);
    addCommand(this.backCommand);
    setCommandListener(this);
  }
  
  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if (paramCommand == this.okCommand)
    {
      // The field text is stored before owner.submit runs, so the owner's input already holds it
      // by then.
      NumberManager.getInput(this.owner).number = this.numberField.getString();
      this.owner.submit();
    }
    else if (paramCommand == this.backCommand)
    {
      HBMain.instance.ui.showCurrent();
    }
  }
}

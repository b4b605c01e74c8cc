/*
 * Collects one or ten phone numbers from a form, checks each with PhoneValidator and hands itself
 * to HBMain's request runner; execute then dials every collected number through RequestSender and
 * applies the reply. The numbers vector is their shared state: handleEvent (on the call button) or
 * submitNumbers (given a ready list) rebuilds it, and execute reads it.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import java.util.Vector;

import javax.microedition.lcdui.TextField;

public final class DialRequest
  implements ActionListener, Callback
{
  /**
   * Validated numbers in input order, with '#' already turned into ','; each rebuild clears it
   * first.
   */
  private Vector numbers = new Vector();
  private String defaultValue = "";
  private PageRequest page;
  
  public final void start(PageRequest paramPageRequest)
  {
    this.page = paramPageRequest;
    showDialog();
  }
  
  public final void showDialog()
  {
    DialogData localDialogData = new DialogData();
    localDialogData.title = "我要通话";
    // A null page, from start(null) or a direct showDialog call, falls back to the stack's current
    // page.
    if (this.page == null) {
      this.page = HBMain.instance.ui.pageStack.current();
    }
    if (this.page.params != null)
    {
      // The page's selected parameter picks the form: "HBManyCall" gives ten empty fields keyed
      // "0" to "9" and labelled 1 to 10, while anything else gives one field prefilled with
      // defaultValue.
      if ("HBManyCall".equals(this.page.params[this.page.index]))
      {
        for (int i = 0; i < 10; i++) {
          localDialogData.addField(TextField.PHONENUMBER, "" + i, "对方号码" + (i + 1), "", 16);
        }
      }
      else {
        localDialogData.addField(TextField.PHONENUMBER, "0", "对方号码", this.defaultValue, 16);
      }
    }
    else {
      localDialogData.addField(TextField.PHONENUMBER, "0", "对方号码", this.defaultValue, 16);
    }
    DialogButton localDialogButton = new DialogButton();
    localDialogButton.add(100039, "", "呼叫", -1);
    localDialogButton.add(-201, "", "返回", 1);
    HBMain.instance.ui.showForm(localDialogData, localDialogButton, this);
  }
  
  public final void submitNumbers(Vector paramVector)
  {
    this.numbers.removeAllElements();
    int j = paramVector.size();
    for (int i = 0; i < j; i++)
    {
      String str = (String)paramVector.elementAt(i);
      // Blank entries are skipped; the first non-blank one that fails validation clears the
      // caller's vector and stops before any request is made.
      if (!"".equals(str.trim()))
      {
        if (!PhoneValidator.isValid(str))
        {
          paramVector.removeAllElements();
          HBMain.instance.ui.showMessage("电话号码输入不规范,请重新输入！");
          return;
        }
        this.numbers.addElement(str.replace('#', ','));
      }
    }
    if (this.numbers.size() == 0)
    {
      HBMain.instance.ui.showMessage("电话号码不能为空,请重新输入！");
      return;
    }
    if (SessionChecker.check() != 0) {
      HBMain.instance.ui.handleSessionError();
    } else {
      HBMain.instance.requestRunner.run(this);
    }
  }
  
  public final void execute()
  {
    CallOptions localCallOptions = new CallOptions();
    ResponseData localResponseData = new ResponseData();
    Vector localVector = new Vector();
    MessageHolder localMessageHolder = new MessageHolder();
    String[] arrayOfString = new String[this.numbers.size()];
    int j = this.numbers.size();
    for (int i = 0; i < j; i++) {
      arrayOfString[i] = ((String)this.numbers.elementAt(i));
    }
    // Sends "1" only until a dial succeeds, which clears the flag; a failed dial leaves it set, so
    // the next attempt sends "1" again.
    String str = "0";
    if (HBMain.instance.firstCall) {
      str = "1";
    }
    // Zero means success: the returned numbers, user level and call history are saved, the header
    // is redrawn and the server message is shown; any other code goes to ErrorDialog with this
    // request.
    int i = RequestSender.dial(0, arrayOfString, str, localCallOptions, localResponseData, localVector, localMessageHolder);
    if (i == 0)
    {
      HBMain.instance.firstCall = false;
      NumberManager.update(localVector, false);
      UserLevelStore.save(String.valueOf(localResponseData.getLevel()));
      HBMain.instance.userLevel = UserLevelStore.load();
      CallHistory.add(arrayOfString);
      HBMain.instance.ui.header.refresh();
      HBMain.instance.ui.showMessage(localMessageHolder.message);
    }
    else
    {
      ErrorDialog.show(i, localMessageHolder.message, this);
    }
  }
  
  public final void handleEvent(DialogData paramDialogData, int paramInt)
  {
    switch (paramInt)
    {
    case 100039: 
      this.numbers.removeAllElements();
      int j = paramDialogData.fields.size();
      for (int i = 0; i < j; i++)
      {
        String str = paramDialogData.getField(i).getText();
        // Same rules as submitNumbers, but errors show an alert; for example, ten fields with only
        // the third and seventh filled leave two numbers.
        if (!"".equals(str.trim()))
        {
          if (!PhoneValidator.isValid(str))
          {
            this.numbers.removeAllElements();
            HBMain.instance.ui.showAlert("电话号码输入不规范,请重新输入！", this);
            return;
          }
          this.numbers.addElement(paramDialogData.getField(i).getText().replace('#', ','));
        }
      }
      j = this.numbers.size();
      if (j == 0)
      {
        HBMain.instance.ui.showAlert("电话号码不能为空,请重新输入！", this);
      }
      else if (SessionChecker.check() != 0) {
        HBMain.instance.ui.handleSessionError();
      } else {
        HBMain.instance.requestRunner.run(this);
      }
      break;
    }
  }
}

/*
 * Sends an invitation text by SMS to a number the user types. start opens the form at once when
 * the text is already cached; otherwise it hands itself to the request runner with sendBySms
 * false, and execute fetches the text, caches it and opens the form. Confirming the form stores
 * the number, sets sendBySms and calls execute directly, which then sends the cached text.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class InviteFriend
  implements ActionListener, Callback
{
  /**
   * Static, so all instances share one fetched text; empty means it has not been fetched yet, and
   * a failed fetch leaves it empty for the next start.
   */
  private static String inviteMessage = "";
  private boolean sendBySms;
  private String targetNumber;
  private PageRequest page;
  
  public final void showDialog()
  {
    DialogData localDialogData = new DialogData();
    localDialogData.title = "推荐好友";
    localDialogData.message = inviteMessage;
    localDialogData.addField(TextField.PHONENUMBER, "0", "好友电话", "", 16);
    DialogButton localDialogButton = new DialogButton();
    localDialogButton.add(200, "", "确认", -1);
    localDialogButton.add(-201, "", "返回", 1);
    HBMain.instance.ui.showForm(localDialogData, localDialogButton, this);
  }
  
  public final void start(PageRequest paramPageRequest)
  {
    this.page = paramPageRequest;
    if (!"".equals(inviteMessage))
    {
      showDialog();
    }
    else
    {
      this.sendBySms = false;
      if (SessionChecker.check() != 0) {
        HBMain.instance.ui.handleSessionError();
      } else {
        HBMain.instance.requestRunner.run(this);
      }
    }
  }
  
  public final void execute()
  {
    RequestSender localRequestSender = new RequestSender();
    CallOptions localCallOptions = new CallOptions();
    MessageHolder localMessageHolder = new MessageHolder();
    if (!this.sendBySms)
    {
      int i = localRequestSender.fetchInviteMessage(localCallOptions, localMessageHolder);
      if (i == 0)
      {
        inviteMessage = localMessageHolder.message;
        HBMain.instance.ui.closeProgress();
        showDialog();
      }
      else
      {
        ErrorDialog.show(i, localMessageHolder.message);
      }
    }
    else
    {
      MessageConnection localMessageConnection = null;
      try
      {
        localMessageConnection = (MessageConnection)Connector.open("sms://" + this.targetNumber);
        TextMessage localTextMessage = (TextMessage)localMessageConnection.newMessage("text");
        localTextMessage.setPayloadText(inviteMessage);
        localMessageConnection.send(localTextMessage);
      }
      catch (SecurityException localSecurityException)
      {
        localSecurityException.printStackTrace();
        HBMain.instance.ui.showMessage("短信发送失败,请稍后再试！");
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
        HBMain.instance.ui.showMessage("短信发送失败,请稍后再试！");
      }
      finally
      {
        // Runs after both success and failure; an error while closing is ignored.
        try
        {
          if (localMessageConnection != null) {
            localMessageConnection.close();
          }
        }
        catch (Exception localException) {}
      }
    }
  }
  
  public final void handleEvent(DialogData paramDialogData, int paramInt)
  {
    switch (paramInt)
    {
    case 200: 
      this.targetNumber = paramDialogData.getField(0).getText();
      // Only an exactly empty entry is refused; no other check is made on the number.
      if ("".equals(this.targetNumber))
      {
        HBMain.instance.ui.showAlert("好友电话号码,请重新输入", this);
      }
      else
      {
        // The flag must be set before execute runs; the form gives way to the current screen, the
        // runner is marked idle, the saved page reopens, and the SMS goes out on this thread.
        this.sendBySms = true;
        HBMain.instance.ui.showCurrent();
        HBMain.instance.requestRunner.busy = false;
        HBMain.instance.ui.openPage(this.page);
        execute();
      }
      break;
    }
  }
}

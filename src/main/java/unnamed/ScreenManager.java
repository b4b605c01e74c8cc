/*
 * Keeps the stack of opened pages, showing the top one as an implicit List with the account ticker
 * and rebuilding that list only when the top changes or a refresh is asked for. Form button
 * presses come back through commandAction, which copies the entered texts into the DialogData and
 * passes the button's id to the form's listener. showAlert and showMessage park an alert in a
 * field, and show puts it in front of whatever screen it gets next.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import java.util.Hashtable;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

/**
 * The screens: the current page as a list, forms, alerts and texts. Choosing an item starts the
 * handler of the item's code.
 */
public final class ScreenManager
  implements CommandListener
{
  public PageStack pageStack = new PageStack();
  public PageHeader header = new PageHeader();
  public int screenWidth;
  public int screenHeight;
  /**
   * Needs HBMain.instance, which startApp sets before it creates this class.
   */
  private Display display = Display.getDisplay(HBMain.instance);
  private Command backCommand = new Command("返回", Command.BACK, 1);
  private List pageList;
  /**
   * The page that pageList was built from; showCurrent rebuilds the list when the stack's top
   * differs from it.
   */
  private PageRequest listPage;
  /**
   * State of the last form shown, read by commandAction when one of its buttons is pressed; each
   * showForm replaces it.
   */
  private DialogData formData;
  private TextField[] formFields;
  private Hashtable formIds;
  private ActionListener formListener;
  // Shown in front of whatever is shown next.
  private Alert alert;
  
  /**
   * Works only after PageManager.run has stored the pages, as getPage finds nothing before.
   */
  public final void initialize()
  {
    this.pageStack.push(HBMain.instance.pageManager.getPage("HBMain"));
  }
  
  public final void loadPage(PageRequest paramPageRequest)
  {
    this.pageList = new List(paramPageRequest.pageName, List.IMPLICIT, paramPageRequest.values, null);
    // Restores the item last chosen on this page, stored by commandAction.
    this.pageList.setSelectedIndex(paramPageRequest.index, true);
    // The root page gets no back command, so a back press never pops the last page.
    if (this.pageStack.size() > 1) {
      this.pageList.addCommand(this.backCommand);
    }
    this.header.refresh();
    this.pageList.setTicker(this.header);
    this.pageList.setCommandListener(this);
    this.listPage = paramPageRequest;
  }
  
  public final void showCurrent()
  {
    // Without a change the old list is shown again as it stands; setRefresh(true) forces a rebuild
    // even for the same page.
    if ((this.pageStack.refresh) || (this.listPage != this.pageStack.current()))
    {
      this.pageStack.setRefresh(false);
      loadPage(this.pageStack.current());
    }
    show(this.pageList);
  }
  
  public final void openPage(PageRequest paramPageRequest)
  {
    // Opening the page already on top does not stack it twice, so one back press leaves it.
    if (this.pageStack.current() != paramPageRequest) {
      this.pageStack.push(paramPageRequest);
    }
    showCurrent();
  }
  
  /**
   * One TextField a field and one Command a button. Every button first copies the texts back into
   * the fields; -201 goes back to the current page, any other id goes to the listener.
   */
  public final void showForm(DialogData paramDialogData, DialogButton paramDialogButton, ActionListener paramActionListener)
  {
    Form localForm = new Form(paramDialogData.title);
    if ((paramDialogData.message != null) && (paramDialogData.message.length() > 0)) {
      localForm.append(paramDialogData.message);
    }
    this.formFields = new TextField[paramDialogData.fields.size()];
    for (int i = 0; i < this.formFields.length; i++)
    {
      DialogField localDialogField = paramDialogData.getField(i);
      this.formFields[i] = new TextField(localDialogField.label, localDialogField.text, localDialogField.maxLength, localDialogField.type);
      localForm.append(this.formFields[i]);
    }
    this.formIds = new Hashtable();
    for (int i = 0; i < paramDialogButton.commands.size(); i++)
    {
      localForm.addCommand((Command)paramDialogButton.commands.elementAt(i));
      // Pressed commands are looked up here by the Command object itself to find their id.
      this.formIds.put(paramDialogButton.commands.elementAt(i), paramDialogButton.ids.elementAt(i));
    }
    localForm.setCommandListener(this);
    this.formData = paramDialogData;
    this.formListener = paramActionListener;
    show(localForm);
  }
  
  public final void showConfirm(String paramString, DialogButton paramDialogButton, ActionListener paramActionListener)
  {
    DialogData localDialogData = new DialogData();
    localDialogData.title = "提示";
    localDialogData.message = paramString;
    showForm(localDialogData, paramDialogButton, paramActionListener);
  }
  
  public final void showAlert(String paramString, ActionListener paramActionListener)
  {
    this.alert = newAlert(paramString);
    // The alert waits in its field until the next call to show.
    paramActionListener.showDialog();
  }
  
  public final void showMessage(String paramString)
  {
    this.alert = newAlert(paramString);
    // Here that call is showCurrent, so the alert appears over the current page.
    showCurrent();
  }
  
  public final void showText(String paramString)
  {
    Form localForm = new Form(this.pageStack.current().pageName);
    localForm.append(paramString);
    // Its back command reaches commandAction with a form, not pageList, so nothing is popped and
    // the page reappears.
    localForm.addCommand(this.backCommand);
    localForm.setCommandListener(this);
    show(localForm);
  }
  
  public final void showUnavailable()
  {
    showMessage("此功能暂未开通,敬请期待！");
  }
  
  public final void handleSessionError()
  {
    // LoginScreen puts itself on the display in its constructor.
    new LoginScreen();
  }
  
  /**
   * Leaves RequestRunner's progress screen for the current page.
   */
  public final void closeProgress()
  {
    showCurrent();
  }
  
  public final void commandAction(Command paramCommand, Displayable paramDisplayable)
  {
    if (paramCommand == this.backCommand)
    {
      if (paramDisplayable == this.pageList) {
        this.pageStack.pop();
      }
      showCurrent();
    }
    else if (paramDisplayable == this.pageList)
    {
      PageRequest localPageRequest = this.pageStack.current();
      // Kept on the page so a rebuilt list selects the same item again.
      localPageRequest.index = this.pageList.getSelectedIndex();
      // A page without intParams uses its own code for every item; otherwise item i's code is
      // intParams[i], e.g. code 1 at index 2 opens the page named by params[2].
      start(localPageRequest.intParams == null ? localPageRequest.code : localPageRequest.intParams[localPageRequest.index], localPageRequest);
    }
    else
    {
      // Copied before dispatch so the listener, or a later showForm of the same data, sees what
      // was typed.
      for (int i = 0; i < this.formFields.length; i++) {
        this.formData.getField(i).text = this.formFields[i].getString();
      }
      int j = ((Integer)this.formIds.get(paramCommand)).intValue();
      if (j == -201) {
        showCurrent();
      } else {
        this.formListener.handleEvent(this.formData, j);
      }
    }
  }
  
  /**
   * Codes: 1 opens the page that the item's param names, 2 dials, 3 is the quick call, 4 invites a
   * friend, 5 shows the stored entries of the chosen group; the recharge codes go to RechargePage.
   */
  private void start(int paramInt, PageRequest paramPageRequest)
  {
    ActionListener localActionListener;
    switch (paramInt)
    {
    case 1: 
      openPage(HBMain.instance.pageManager.getPage(paramPageRequest.params[paramPageRequest.index]));
      return;
    case 2: 
      localActionListener = new DialRequest();
      break;
    case 3: 
      localActionListener = new NumberManager();
      break;
    case 4: 
      localActionListener = new InviteFriend();
      break;
    case 5: 
      localActionListener = new UpdateChecker();
      PageRequest localPageRequest = new PageRequest();
      localPageRequest.pageName = paramPageRequest.pageName;
      // The handler gets a new request with only the page name, not the page's items or index.
      paramPageRequest = localPageRequest;
      break;
    case 24640: 
    case 24642: 
    case 24770: 
    case 24771: 
    case 80104: 
      localActionListener = new RechargePage();
      break;
    // Unknown codes, 0 included, show a notice over the current page.
    default: 
      showUnavailable();
      return;
    }
    localActionListener.start(paramPageRequest);
  }
  
  private Alert newAlert(String paramString)
  {
    Alert localAlert = new Alert("提示", paramString, null, AlertType.INFO);
    // FOREVER keeps the alert up until the user dismisses it.
    localAlert.setTimeout(Alert.FOREVER);
    return localAlert;
  }
  
  void show(final Displayable paramDisplayable)
  {
    final Alert localAlert = this.alert;
    // Cleared first so each alert is shown once.
    this.alert = null;
    if (localAlert == null)
    {
      this.display.setCurrent(paramDisplayable);
      return;
    }
    // setCurrent(Displayable) is queued, setCurrent(Alert, Displayable) is not: queued here too,
    // the alert stays in front of a screen set before it, such as the progress screen.
    this.display.callSerially(new Runnable()
    {
      public final void run()
      {
        ScreenManager.this.display.setCurrent(localAlert, paramDisplayable);
      }
    });
  }
}

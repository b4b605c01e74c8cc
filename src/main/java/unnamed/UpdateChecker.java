/*
 * Builds a ten-entry page from saved page data and offers an update when many entries contain a
 * selected value. start fills pageStore from the record store and copies the ten entries for the
 * managed page's selected index into the request. It lays the page out and, with five or more
 * entries containing that page's selected value, shows a confirm dialog. handleEvent opens the
 * update page on 100038 and refreshes the current page on 100000 or 100001.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.rms.RecordStore;

public final class UpdateChecker
  extends BaseCommandHandler
{
  private PageStore pageStore = new PageStore();
  private PageRequest page;
  
  public final void start(PageRequest paramPageRequest)
  {
    this.page = paramPageRequest;
    PageRequest localPageRequest = HBMain.instance.pageManager.getPage(this.page.pageName);
    try
    {
      // The store is created if missing; only record id 1 is read, and any failure is printed and
      // leaves pageStore as it was.
      RecordStore localRecordStore = RecordStore.openRecordStore(this.pageStore.storeName, true);
      if (localRecordStore.getNumRecords() != 0)
      {
        this.pageStore.load(localRecordStore.getRecord(1));
      }
      localRecordStore.closeRecordStore();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    String str1 = localPageRequest.values[localPageRequest.index];
    int j = 0;
    this.page.pageCount = 1;
    this.page.pageSize = 1;
    this.page.params = new String[10];
    this.page.values = new String[10];
    this.page.labels = new String[10];
    for (int i = 0; i < 10; i++)
    {
      String str2 = this.pageStore.get(localPageRequest.index, i);
      this.page.values[i] = str2;
      this.page.labels[i] = "";
      this.page.params[i] = str2;
      if (str2.indexOf(str1) != -1) {
        j++;
      }
    }
    PageLayout.layout(this.page);
    // For example, six matching entries out of ten show the prompt; four do not.
    if (j >= 5)
    {
      String str3 = "您还没更新" + str1 + "的信息内容，是否马上更新？";
      DialogButton localDialogButton = new DialogButton();
      localDialogButton.add(100038, "", "确定", -1);
      localDialogButton.add(-201, "", "取消", 1);
      HBMain.instance.ui.showConfirm(str3, localDialogButton, this);
    }
  }
  
  public final void handleEvent(DialogData paramDialogData, int paramInt)
  {
    switch (paramInt)
    {
    case 100001: 
    case 100000: 
      HBMain.instance.ui.pageStack.setRefresh(true);
      HBMain.instance.ui.showCurrent();
      break;
    case 100038: 
      HBMain.instance.ui.openPage(HBMain.instance.pageManager.getPage("HBRainBowMsgUpdate"));
      break;
    }
  }
}

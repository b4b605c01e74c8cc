package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.lcdui.Ticker;

/**
 * The line above every page: the saved account and the user's level.
 */
public final class PageHeader
  extends Ticker
{
  public PageHeader()
  {
    super("");
  }
  
  public final void refresh()
  {
    setString("账号: " + SessionChecker.getAccount() + "  等级: " + HBMain.instance.userLevel);
  }
}

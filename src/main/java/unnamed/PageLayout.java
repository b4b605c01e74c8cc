package unnamed;

import com.hb.jzt.frame.HBMain;

/**
 * Shows a page's entries as a page of their own.
 */
public final class PageLayout
{
  public static void layout(PageRequest paramPageRequest)
  {
    HBMain.instance.ui.openPage(paramPageRequest);
  }
}

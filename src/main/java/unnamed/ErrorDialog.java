package unnamed;

import com.hb.jzt.frame.HBMain;

/**
 * Shows a failed request's message, then the listener's dialog or else the current page.
 */
public final class ErrorDialog
{
  public static void show(int paramInt, String paramString)
  {
    show(paramInt, paramString, null);
  }
  
  public static void show(int paramInt, String paramString, ActionListener paramActionListener)
  {
    String str = paramString;
    if ((str == null) || ("".equals(str))) {
      str = "网络连接失败,请稍后再试！";
    }
    str = str + "(" + paramInt + ")";
    if (paramActionListener != null) {
      HBMain.instance.ui.showAlert(str, paramActionListener);
    } else {
      HBMain.instance.ui.showMessage(str);
    }
  }
}

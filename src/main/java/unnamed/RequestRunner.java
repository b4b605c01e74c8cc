package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

/**
 * Runs one request at a time on a thread of its own, with a progress screen in front.
 */
public final class RequestRunner
{
  public boolean busy = false;
  private Form progress = new Form("请稍候");
  
  public RequestRunner()
  {
    this.progress.append("正在连接服务器,请稍候...");
  }
  
  /**
   * Ignored while another request runs.
   */
  public final void run(final Callback paramCallback)
  {
    if (this.busy) {
      return;
    }
    this.busy = true;
    Display.getDisplay(HBMain.instance).setCurrent(this.progress);
    new Thread()
    {
      public final void run()
      {
        try
        {
          paramCallback.execute();
        }
        finally
        {
          RequestRunner.this.busy = false;
        }
      }
    }.start();
  }
}

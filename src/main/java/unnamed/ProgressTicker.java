/*
 * Run on its own thread, it polls PageManager's loaded flag every 50 ms and repaints the splash
 * each time, ending once loading is done.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

/**
 * Keeps repainting the splash until the pages are loaded.
 */
final class ProgressTicker
  implements Runnable
{
  private SplashScreen splash;
  
  public ProgressTicker(SplashScreen paramSplashScreen)
  {
    this.splash = paramSplashScreen;
  }
  
  public final void run()
  {
    while (!HBMain.instance.pageManager.isLoaded())
    {
      this.splash.repaint();
      try
      {
        Thread.sleep(50L);
      }
      catch (InterruptedException localInterruptedException) {}
    }
  }
}

/*
 * Full-screen splash canvas shown while pages load. The constructor loads and scales the logo,
 * lays out the text lines and progress bar, makes itself the current display and starts its own
 * thread. run advances the bar every frameDelay milliseconds until pageManager reports loaded,
 * then initializes the UI and opens the login screen or the current page. paint draws the logo,
 * greeting lines and bar from the fields that run updates.
 */
package unnamed;

import com.hb.jzt.frame.HBMain;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen
  extends Canvas
  implements Runnable
{
  private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  private long frameDelay = 100L;
  /**
   * Number of cells across the bar; with width 240, cellWidth is (240-20)/50 = 4, so fifty cells
   * span x 10 to 210.
   */
  private int cellCount = 50;
  private int progress = 0;
  private int cellWidth;
  private int barY;
  private String[] messages = { "欢迎使用示例电话,请稍等...", "http://www.dialer.example", "http://wap.dialer.example" };
  private String[] tips = { "请耐心等待十秒，精彩即刻呈现。" };
  private int textX;
  private int textY;
  private int lineHeight;
  private Image logo;
  private boolean tickerStarted = false;
  
  public SplashScreen()
  {
    setFullScreenMode(true);
    try
    {
      ImageLoader localImageLoader = new ImageLoader();
      this.logo = localImageLoader.load(31067);
      // Scaled only when its size differs from the screen; if loading throws, logo stays null and
      // paint skips it, and if scaling throws, the unscaled image is kept.
      if ((this.logo.getWidth() != getWidth()) || (this.logo.getHeight() != getHeight())) {
        this.logo = localImageLoader.scale(this.logo, getWidth(), getHeight(), 0);
      }
    }
    catch (Exception localException) {}
    this.cellWidth = ((getWidth() - 20) / this.cellCount);
    this.textX = 0;
    this.lineHeight = (this.font.getHeight() + 6);
    // textX centres the widest message; for example, screen width 240 and widest text 180 give
    // textX 30, and text at least as wide as the screen keeps textX 0. The first message is
    // measured as written, not as the greeting paint puts in its place.
    int j = this.font.stringWidth(this.messages[0]);
    int i = this.messages.length;
    for (int k = 0; k < i; k++) {
      if (j < this.font.stringWidth(this.messages[k])) {
        j = this.font.stringWidth(this.messages[k]);
      }
    }
    if (j < getWidth()) {
      this.textX = ((getWidth() - j) / 2);
    }
    HBMain.instance.ui.screenHeight = getHeight();
    HBMain.instance.ui.screenWidth = getWidth();
    // Text and the 20 px bar are centred below the top 29/320 of the logo. For example, height 320
    // with lineHeight 20 gives m 267, textY 29+83=112 and barY 192. Room is kept for the tips
    // lines. Without a logo, the screen height stands for its height.
    int n = this.logo != null ? this.logo.getHeight() : getHeight();
    int m = getHeight() - n * 29 / 320 - 24;
    this.textY = (n * 29 / 320);
    this.textY += (m - (i + this.tips.length) * this.lineHeight - 20) / 2;
    this.barY = (this.textY + (i + this.tips.length) * this.lineHeight);
    Display.getDisplay(HBMain.instance).setCurrent(this);
    Thread localThread = new Thread(this);
    localThread.start();
  }
  
  public final void paint(Graphics paramGraphics)
  {
    paramGraphics.setFont(this.font);
    paramGraphics.setColor(16777215);
    paramGraphics.fillRect(0, 0, getWidth(), getHeight());
    if (this.logo != null) {
      paramGraphics.drawImage(this.logo, 0, 0, 0);
    }
    int i = this.messages.length;
    for (int j = 0; j < i; j++)
    {
      String str = this.messages[j];
      if (j == 0)
      {
        // userLevel must parse as an integer: 0 to 4 each pick their own greeting, 5 and above
        // share one, and a negative value falls back to the generic greeting.
        int k = Integer.parseInt(HBMain.instance.userLevel);
        str = "尊敬的";
        if (k == 0) {
          str = str + "体验用户,欢迎您...";
        } else if (k == 1) {
          str = str + "普通用户,欢迎您...";
        } else if (k == 2) {
          str = str + "贵宾用户,欢迎您...";
        } else if (k == 3) {
          str = str + "一钻用户,欢迎您...";
        } else if (k == 4) {
          str = str + "双钻用户,欢迎您...";
        } else if (k >= 5) {
          str = str + "三钻用户，欢迎您...";
        } else {
          str = str + "示例电话用户,欢迎您...";
        }
      }
      paramGraphics.drawString(str, this.textX, this.textY + j * this.lineHeight, 0);
    }
    drawProgressBar(paramGraphics);
  }
  
  private void drawProgressBar(Graphics paramGraphics)
  {
    paramGraphics.setColor(22, 201, 227);
    for (int i = 0; i < this.progress; i++) {
      paramGraphics.fillRect(10 + i * this.cellWidth, this.barY, this.cellWidth - 1, 20);
    }
  }
  
  public final void run()
  {
    while (!HBMain.instance.pageManager.isLoaded())
    {
      try
      {
        Thread.sleep(this.frameDelay);
      }
      catch (InterruptedException localInterruptedException)
      {
        localInterruptedException.printStackTrace();
      }
      // progress climbs to 50 and resets to 0, so the bar fills to 49 cells and restarts; the
      // ProgressTicker thread starts once, on the tenth tick, and only if loading is still going
      // on.
      this.progress += 1;
      if ((this.progress == 10) && (!this.tickerStarted) && (!HBMain.instance.pageManager.isLoaded()))
      {
        this.tickerStarted = true;
        Thread localThread = new Thread(new ProgressTicker(this));
        localThread.start();
      }
      if (this.progress > 49) {
        this.progress = 0;
      }
      repaint();
    }
    // Once loading ends, an empty account from SessionChecker leads to LoginScreen; otherwise the
    // current page is loaded and shown.
    HBMain.instance.ui.initialize();
    repaint();
    if ("".equals(SessionChecker.getAccount())) {
      new LoginScreen();
    } else {
      HBMain.instance.ui.loadPage(HBMain.instance.ui.pageStack.current());
      repaint();
      HBMain.instance.ui.showCurrent();
    }
    this.logo = null;
  }
}

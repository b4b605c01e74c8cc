package com.hb.jzt.frame;

import javax.microedition.midlet.MIDlet;

import unnamed.PageManager;
import unnamed.RequestRunner;
import unnamed.ScreenManager;
import unnamed.SplashScreen;
import unnamed.Storage;
import unnamed.SysConfig;
import unnamed.UserLevelStore;

/**
 * The MIDlet that the phone starts. It holds the app's parts and its saved settings.
 */
public class HBMain
  extends MIDlet
{
  public static HBMain instance;
  public ScreenManager ui;
  public RequestRunner requestRunner;
  public PageManager pageManager;
  /**
   * True until a dial succeeds.
   */
  public boolean firstCall = true;
  public String userLevel;
  public SysConfig settings;
  
  protected void startApp()
  {
    instance = this;
    this.settings = Storage.restore();
    this.userLevel = UserLevelStore.load();
    this.ui = new ScreenManager();
    this.requestRunner = new RequestRunner();
    this.pageManager = new PageManager();
    new Thread(this.pageManager).start();
    new SplashScreen();
  }
  
  protected void pauseApp() {}
  
  protected void destroyApp(boolean paramBoolean) {}
}

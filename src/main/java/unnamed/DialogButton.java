package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;

/**
 * The buttons of a form, each with the id that it hands to the listener.
 */
public final class DialogButton
{
  Vector commands = new Vector();
  Vector ids = new Vector();
  
  /**
   * Position -1 is the left (OK) button, 1 the right (BACK) one.
   */
  public final void add(int paramInt1, String paramString1, String paramString2, int paramInt2)
  {
    this.commands.addElement(new Command(paramString2, paramInt2 == -1 ? Command.OK : Command.BACK, 1));
    this.ids.addElement(new Integer(paramInt1));
  }
}

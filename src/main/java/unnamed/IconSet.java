/*
 * Groups fourteen public Image slots for shared use; nothing here loads them, so each stays null
 * until code outside this class assigns it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class IconSet
{
  public Image backgroundImage = null;
  public Image logoImage = null;
  public Image buttonImage = null;
  public Image pressedButtonImage = null;
  public Image arrowImage = null;
  public Image checkImage = null;
  public Image loadingImage = null;
  public Image selectImage = null;
  public Image titleImage = null;
  public Image bottomImage = null;
  public Image cursorImage = null;
  public Image dividerImage = null;
  public Image frameImage = null;
  public Image overlayImage = null;
}

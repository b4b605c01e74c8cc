package unnamed;

import com.hb.jzt.frame.HBMain;

import java.util.Vector;

/**
 * The quick call: offers the last number that the server connected, and dials what is entered.
 */
public final class NumberManager
  extends BaseCommandHandler
{
  private static Vector lastNumbers = new Vector();
  private DialInput input = new DialInput();
  
  public final void start(PageRequest paramPageRequest)
  {
    if (!lastNumbers.isEmpty()) {
      this.input.number = ((String)lastNumbers.lastElement());
    }
    HBMain.instance.ui.show(new PhoneInputForm(this, this.input));
  }
  
  static DialInput getInput(NumberManager paramNumberManager)
  {
    return paramNumberManager.input;
  }
  
  final void submit()
  {
    Vector localVector = new Vector();
    localVector.addElement(this.input.number);
    new DialRequest().submitNumbers(localVector);
  }
  
  /**
   * Keeps the numbers of the last successful dial; append false replaces the ones kept.
   */
  public static void update(Vector paramVector, boolean paramBoolean)
  {
    if (!paramBoolean) {
      lastNumbers.removeAllElements();
    }
    for (int i = 0; i < paramVector.size(); i++) {
      lastNumbers.addElement(paramVector.elementAt(i));
    }
  }
}

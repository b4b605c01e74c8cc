package unnamed;

import java.util.Vector;

/**
 * What a form shows: a title, a message and its input fields, in the order they were added.
 */
public final class DialogData
{
  public String title = "";
  public String message = "";
  public Vector fields = new Vector();
  
  /**
   * The type is the TextField constraint.
   */
  public final void addField(int paramInt1, String paramString1, String paramString2, String paramString3, int paramInt2)
  {
    this.fields.addElement(new DialogField(paramInt1, paramString1, paramString2, paramString3, paramInt2));
  }
  
  public final DialogField getField(int paramInt)
  {
    return (DialogField)this.fields.elementAt(paramInt);
  }
}

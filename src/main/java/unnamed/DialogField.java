package unnamed;

/**
 * One input field of a form; the form copies the entered text back into it.
 */
public final class DialogField
{
  int type;
  String name;
  String label;
  String text;
  int maxLength;
  
  DialogField(int paramInt1, String paramString1, String paramString2, String paramString3, int paramInt2)
  {
    this.type = paramInt1;
    this.name = paramString1;
    this.label = paramString2;
    this.text = paramString3;
    this.maxLength = paramInt2;
  }
  
  public final String getText()
  {
    return this.text;
  }
  
  public final String getName()
  {
    return this.name;
  }
}

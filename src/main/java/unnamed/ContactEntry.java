/*
 * Holds a contact's name, number and note as mutable strings behind getters and setters; nothing
 * is checked, so null or empty values are kept exactly as set.
 */
package unnamed;

public final class ContactEntry
{
  private String name;
  private String number;
  private String note;
  
  public final String getNote()
  {
    return this.note;
  }
  
  public final void setNote(String paramString)
  {
    this.note = paramString;
  }
  
  public final String getName()
  {
    return this.name;
  }
  
  public final void setName(String paramString)
  {
    this.name = paramString;
  }
  
  public final String getNumber()
  {
    return this.number;
  }
  
  public final void setNumber(String paramString)
  {
    this.number = paramString;
  }
}

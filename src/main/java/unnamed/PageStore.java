package unnamed;

import java.io.IOException;

/**
 * The stored entries, ten a group, group after group. Until a record is loaded the bundled
 * defaults are served.
 */
public final class PageStore
{
  public String storeName = "HBPageStore";
  private String[] entries;
  
  /**
   * The record holds the entries as UTF strings, one after another.
   */
  public final void load(byte[] paramArrayOfByte)
    throws IOException
  {
    this.entries = Storage.unpack(paramArrayOfByte);
  }
  
  /**
   * "" where there is no such entry.
   */
  public final String get(int paramInt1, int paramInt2)
  {
    if (this.entries == null) {
      this.entries = PageManager.split(PageManager.readResource("/entries.txt"), '\n');
    }
    int i = paramInt1 * 10 + paramInt2;
    return i < this.entries.length ? this.entries[i] : "";
  }
}

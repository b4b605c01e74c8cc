package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads the page definitions of /pages.txt on its own thread. Each line starts with its kind:
 * "=key|name" starts a page, "+label|code|param" adds an item to it and "*kind|label|maxLength"
 * adds a MenuItem to the menu group of the item before it.
 */
public final class PageManager
  implements Runnable
{
  private Hashtable pages = new Hashtable();
  private boolean loaded = false;
  
  public final boolean isLoaded()
  {
    return this.loaded;
  }
  
  /**
   * Pages are found by their key and by their name.
   */
  public final PageRequest getPage(String paramString)
  {
    return (PageRequest)this.pages.get(paramString);
  }
  
  public final void run()
  {
    String[] arrayOfString1 = split(readResource("/pages.txt"), '\n');
    PageRequest localPageRequest = null;
    Vector localVector1 = new Vector();
    Vector localVector2 = new Vector();
    for (int i = 0; i <= arrayOfString1.length; i++)
    {
      // A last "=" closes the last page.
      String str = i < arrayOfString1.length ? arrayOfString1[i].trim() : "=";
      if ((str.length() == 0) || (str.charAt(0) == '#')) {
        continue;
      }
      String[] arrayOfString2 = split(str.substring(1), '|');
      if (str.charAt(0) == '*')
      {
        MenuItem localMenuItem = new MenuItem();
        localMenuItem.kind = Integer.parseInt(arrayOfString2[0]);
        localMenuItem.label = arrayOfString2[1];
        localMenuItem.maxLength = Integer.parseInt(arrayOfString2[2]);
        localVector2.addElement(localMenuItem);
        continue;
      }
      addGroup(localVector1, localVector2);
      if (str.charAt(0) == '+')
      {
        localVector1.addElement(arrayOfString2);
        continue;
      }
      if (localPageRequest != null)
      {
        int j = localVector1.size();
        localPageRequest.values = new String[j];
        localPageRequest.intParams = new int[j];
        localPageRequest.params = new String[j];
        for (int k = 0; k < j; k++)
        {
          String[] arrayOfString3 = (String[])localVector1.elementAt(k);
          localPageRequest.values[k] = arrayOfString3[0];
          localPageRequest.intParams[k] = Integer.parseInt(arrayOfString3[1]);
          localPageRequest.params[k] = arrayOfString3[2];
        }
        localVector1.removeAllElements();
      }
      if (arrayOfString2.length > 1)
      {
        localPageRequest = new PageRequest();
        localPageRequest.pageKey = arrayOfString2[0];
        localPageRequest.pageName = arrayOfString2[1];
        this.pages.put(localPageRequest.pageKey, localPageRequest);
        this.pages.put(localPageRequest.pageName, localPageRequest);
      }
    }
    this.loaded = true;
  }
  
  /**
   * The menu lines read since the last item go to the registry group of that item's code.
   */
  private static void addGroup(Vector paramVector1, Vector paramVector2)
  {
    if (paramVector2.size() == 0) {
      return;
    }
    MenuItem[] arrayOfMenuItem = new MenuItem[paramVector2.size()];
    paramVector2.copyInto(arrayOfMenuItem);
    paramVector2.removeAllElements();
    String str = ((String[])paramVector1.lastElement())[1];
    if ("24770".equals(str)) {
      PageRegistry.menuGroups.addElement(arrayOfMenuItem);
    } else if ("24771".equals(str)) {
      PageRegistry.otherMenuGroups.addElement(arrayOfMenuItem);
    }
  }
  
  /**
   * The parts of a text between the separators, empty ones included.
   */
  static String[] split(String paramString, char paramChar)
  {
    Vector localVector = new Vector();
    int i = 0;
    for (int j = paramString.indexOf(paramChar); j != -1; j = paramString.indexOf(paramChar, i))
    {
      localVector.addElement(paramString.substring(i, j));
      i = j + 1;
    }
    localVector.addElement(paramString.substring(i));
    String[] arrayOfString = new String[localVector.size()];
    localVector.copyInto(arrayOfString);
    return arrayOfString;
  }
  
  static String readResource(String paramString)
  {
    try
    {
      return readText(PageManager.class.getResourceAsStream(paramString));
    }
    catch (IOException localIOException)
    {
      throw new RuntimeException(localIOException.toString());
    }
  }
  
  /**
   * Reads the stream to its end as UTF-8 and closes it.
   */
  static String readText(InputStream paramInputStream)
    throws IOException
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    for (int i = paramInputStream.read(); i != -1; i = paramInputStream.read()) {
      localByteArrayOutputStream.write(i);
    }
    paramInputStream.close();
    return new String(localByteArrayOutputStream.toByteArray(), "UTF-8");
  }
}

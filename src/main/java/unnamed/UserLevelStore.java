package unnamed;

/**
 * The user level that the server answered last; "-1" when none is saved.
 */
public final class UserLevelStore
{
  private static final String STORE_NAME = "HBUserLevel";
  
  public static void save(String paramString)
  {
    Storage.write(STORE_NAME, Storage.pack(new String[] { paramString }));
  }
  
  public static String load()
  {
    String[] arrayOfString = Storage.load(STORE_NAME);
    return arrayOfString.length == 0 ? "-1" : arrayOfString[0];
  }
}

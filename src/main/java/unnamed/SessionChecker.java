package unnamed;

/**
 * The saved account and password.
 */
public final class SessionChecker
{
  private static final String STORE_NAME = "HBAccount";
  
  /**
   * "" when no account is saved.
   */
  public static String getAccount()
  {
    String[] arrayOfString = Storage.load(STORE_NAME);
    return arrayOfString.length == 0 ? "" : arrayOfString[0];
  }
  
  static String getPassword()
  {
    String[] arrayOfString = Storage.load(STORE_NAME);
    return arrayOfString.length == 0 ? "" : arrayOfString[1];
  }
  
  /**
   * 0 when an account and a password are saved, 1 otherwise.
   */
  public static int check()
  {
    return ("".equals(getAccount())) || ("".equals(getPassword())) ? 1 : 0;
  }
  
  static void save(String paramString1, String paramString2)
  {
    Storage.write(STORE_NAME, Storage.pack(new String[] { paramString1, paramString2 }));
  }
}

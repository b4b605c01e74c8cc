package unnamed;

/**
 * A number may hold digits, '*' and '#' only, and at least one digit.
 */
public final class PhoneValidator
{
  public static boolean isValid(String paramString)
  {
    boolean bool = false;
    for (int i = 0; i < paramString.length(); i++)
    {
      char c = paramString.charAt(i);
      if ((c >= '0') && (c <= '9')) {
        bool = true;
      } else if ((c != '*') && (c != '#')) {
        return false;
      }
    }
    return bool;
  }
}

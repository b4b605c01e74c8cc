package unnamed;

import com.hb.jzt.frame.HBMain;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * The client side of the backend protocol: an HTTP GET of primaryServer1 + mobilePath with the
 * request's values and the saved account and password. The answer is text, one value a line: the
 * code (0 on success), the message, then what the request asked for.
 */
public final class RequestSender
{
  /**
   * ResponseData gets the user level and numbersOut the numbers that the server connects.
   */
  public static int dial(int paramInt, String[] paramArrayOfString, String paramString, CallOptions paramCallOptions, ResponseData paramResponseData, Vector paramVector, MessageHolder paramMessageHolder)
  {
    StringBuffer localStringBuffer = new StringBuffer("act=dial&mode=" + paramInt + "&first=" + encode(paramString) + "&numbers=");
    for (int i = 0; i < paramArrayOfString.length; i++) {
      localStringBuffer.append(i == 0 ? "" : "%3B").append(encode(paramArrayOfString[i]));
    }
    Vector localVector = new Vector();
    int j = request(localStringBuffer.toString(), paramMessageHolder, localVector);
    if (j == 0)
    {
      paramResponseData.level = Integer.parseInt(((String)localVector.elementAt(2)).trim());
      for (int k = 3; k < localVector.size(); k++) {
        paramVector.addElement(localVector.elementAt(k));
      }
    }
    return j;
  }
  
  public final int fetchInviteMessage(CallOptions paramCallOptions, MessageHolder paramMessageHolder)
  {
    return request("act=invite", paramMessageHolder, new Vector());
  }
  
  /**
   * A card recharge; the account is the one recharged for another (mode 1).
   */
  public final int send(int paramInt1, int paramInt2, String paramString1, int paramInt3, String paramString2, String paramString3, String paramString4, CallOptions paramCallOptions, MessageHolder paramMessageHolder)
  {
    return request("act=recharge&mode=" + paramInt1 + "&type=" + paramInt2 + "&target=" + encode(paramString1) + "&cardtype=" + paramInt3 + "&card=" + encode(paramString2) + "&cardpass=" + encode(paramString3) + "&amount=" + encode(paramString4), paramMessageHolder, new Vector());
  }
  
  /**
   * A menu-driven recharge form: each value goes out under "f" and its field's name.
   */
  public final int send(int paramInt1, int paramInt2, int paramInt3, Vector paramVector1, Vector paramVector2, CallOptions paramCallOptions, MessageHolder paramMessageHolder)
  {
    StringBuffer localStringBuffer = new StringBuffer("act=form&mode=" + paramInt1 + "&type=" + paramInt2 + "&param=" + paramInt3);
    for (int i = 0; i < paramVector1.size(); i++) {
      localStringBuffer.append("&f").append(encode((String)paramVector1.elementAt(i))).append('=').append(encode((String)paramVector2.elementAt(i)));
    }
    return request(localStringBuffer.toString(), paramMessageHolder, new Vector());
  }
  
  /**
   * Returns the server's code, or -1 when there is no answer; the lines of the answer go to
   * paramVector and the message to paramMessageHolder.
   */
  private static int request(String paramString, MessageHolder paramMessageHolder, Vector paramVector)
  {
    paramMessageHolder.message = "";
    try
    {
      SysConfig localSysConfig = HBMain.instance.settings;
      HttpConnection localHttpConnection = (HttpConnection)Connector.open(localSysConfig.primaryServer1 + localSysConfig.mobilePath + paramString + "&account=" + encode(SessionChecker.getAccount()) + "&password=" + encode(SessionChecker.getPassword()));
      try
      {
        String[] arrayOfString = PageManager.split(PageManager.readText(localHttpConnection.openInputStream()), '\n');
        for (int i = 0; i < arrayOfString.length; i++) {
          paramVector.addElement(arrayOfString[i]);
        }
        paramMessageHolder.message = (arrayOfString.length > 1 ? arrayOfString[1] : "");
        return Integer.parseInt(arrayOfString[0].trim());
      }
      finally
      {
        localHttpConnection.close();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return -1;
  }
  
  /**
   * Percent-encodes all but letters and digits, as UTF-8; null gives "".
   */
  private static String encode(String paramString)
  {
    if (paramString == null) {
      return "";
    }
    StringBuffer localStringBuffer = new StringBuffer();
    try
    {
      byte[] arrayOfByte = paramString.getBytes("UTF-8");
      for (int i = 0; i < arrayOfByte.length; i++)
      {
        int j = arrayOfByte[i] & 0xFF;
        if (((j >= '0') && (j <= '9')) || ((j >= 'A') && (j <= 'Z')) || ((j >= 'a') && (j <= 'z'))) {
          localStringBuffer.append((char)j);
        } else {
          localStringBuffer.append('%').append("0123456789ABCDEF".charAt(j >> 4)).append("0123456789ABCDEF".charAt(j & 0xF));
        }
      }
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      throw new RuntimeException(localUnsupportedEncodingException.toString());
    }
    return localStringBuffer.toString();
  }
}

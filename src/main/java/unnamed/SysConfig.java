/*
 * Holds the client's version and region codes, server addresses, request paths and profile
 * strings, and turns them into bytes and back. serialize writes 27 values with
 * DataOutputStream.writeUTF in one fixed order, and deserialize reads them back in that same
 * order, so the two must change together. The stored version decides whether the saved server
 * settings replace the built-in defaults.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SysConfig
{
  /**
   * configName and versionName are not part of the serialized data.
   */
  String configName = "HBSysConf";
  /**
   * Written first and compared on load; deserialize never overwrites it, so the built-in value is
   * the one kept.
   */
  String versionCode = "101004000";
  String versionName = "1.0.0";
  String terminalCode = "00000000";
  String channelCode = "";
  String provinceCode = "";
  String cityCode = "";
  String brandCode = "";
  /**
   * These fields, through directoryPath, and brandCode are restored only when the stored version
   * equals versionCode.
   */
  public String primaryServer1 = "http://app1.backend.example";
  public String primaryServer2 = "http://app2.backend.example";
  public String secondaryServer1 = "http://app1.backend.example";
  public String secondaryServer2 = "http://app2.backend.example";
  public String cdnServer1 = "http://cdn1.backend.example";
  public String cdnServer2 = "http://cdn2.backend.example";
  public String ipServer1 = "http://203.0.113.10";
  public String ipServer2 = "http://203.0.113.10";
  public String ipServerAddress = "http://10.0.0.172:80";
  public String mobilePath = "/portal/mobile.do?";
  public String directoryPath = "/dir/j/datang.jsp?i=5";
  /**
   * sequenceNo, the resource servers and the profile strings are restored whatever the stored
   * version is.
   */
  private String sequenceNo = "00000000";
  String resourceServer1 = "http://res1.backend.example";
  String resourceServer2 = "http://res2.backend.example";
  private String profileName = "";
  private String profilePassword = "";
  private String profilePhone = "";
  private String profileAddress = "";
  private String profileCity = "";
  private String profileEmail = "";
  private String profileRemark = "";
  
  /**
   * Returns null if writing fails; writeUTF throws when a string encodes to more than 65535 bytes,
   * and that lands in the catch. Each value is written as a two-byte length followed by modified
   * UTF-8, so an empty string still takes two bytes.
   */
  public final byte[] serialize()
  {
    byte[] arrayOfByte = null;
    try
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
      localDataOutputStream.writeUTF(this.versionCode);
      localDataOutputStream.writeUTF(this.terminalCode);
      localDataOutputStream.writeUTF(this.channelCode);
      localDataOutputStream.writeUTF(this.provinceCode);
      localDataOutputStream.writeUTF(this.cityCode);
      localDataOutputStream.writeUTF(this.brandCode);
      localDataOutputStream.writeUTF(this.primaryServer1);
      localDataOutputStream.writeUTF(this.primaryServer2);
      localDataOutputStream.writeUTF(this.secondaryServer1);
      localDataOutputStream.writeUTF(this.secondaryServer2);
      localDataOutputStream.writeUTF(this.cdnServer1);
      localDataOutputStream.writeUTF(this.cdnServer2);
      localDataOutputStream.writeUTF(this.ipServer1);
      localDataOutputStream.writeUTF(this.ipServer2);
      localDataOutputStream.writeUTF(this.ipServerAddress);
      localDataOutputStream.writeUTF(this.mobilePath);
      localDataOutputStream.writeUTF(this.directoryPath);
      localDataOutputStream.writeUTF(this.sequenceNo);
      localDataOutputStream.writeUTF(this.resourceServer1);
      localDataOutputStream.writeUTF(this.resourceServer2);
      localDataOutputStream.writeUTF(this.profileName);
      localDataOutputStream.writeUTF(this.profilePassword);
      localDataOutputStream.writeUTF(this.profilePhone);
      localDataOutputStream.writeUTF(this.profileAddress);
      localDataOutputStream.writeUTF(this.profileCity);
      localDataOutputStream.writeUTF(this.profileEmail);
      localDataOutputStream.writeUTF(this.profileRemark);
      arrayOfByte = localByteArrayOutputStream.toByteArray();
      localDataOutputStream.close();
      localByteArrayOutputStream.close();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return arrayOfByte;
  }
  
  /**
   * Returns false when the stored version matched and every value was read, true when the version
   * differed, and false again when reading fails. Fields assigned before a failure keep their new
   * values. The input must be laid out as serialize writes it.
   */
  public final boolean deserialize(byte[] paramArrayOfByte)
  {
    boolean bool = true;
    try
    {
      ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
      DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
      // Versions are compared as integers, so a stored "0101004000" matches "101004000".
      int i = Integer.parseInt(localDataInputStream.readUTF());
      int j = Integer.parseInt(this.versionCode);
      // Server settings are only restored when the stored data has the same version
      if (i == j)
      {
        bool = false;
        // A matching version restores each saved value in the order serialize wrote it.
        this.terminalCode = localDataInputStream.readUTF();
        this.channelCode = localDataInputStream.readUTF();
        this.provinceCode = localDataInputStream.readUTF();
        this.cityCode = localDataInputStream.readUTF();
        this.brandCode = localDataInputStream.readUTF();
        this.primaryServer1 = localDataInputStream.readUTF();
        this.primaryServer2 = localDataInputStream.readUTF();
        this.secondaryServer1 = localDataInputStream.readUTF();
        this.secondaryServer2 = localDataInputStream.readUTF();
        this.cdnServer1 = localDataInputStream.readUTF();
        this.cdnServer2 = localDataInputStream.readUTF();
        this.ipServer1 = localDataInputStream.readUTF();
        this.ipServer2 = localDataInputStream.readUTF();
        this.ipServerAddress = localDataInputStream.readUTF();
        this.mobilePath = localDataInputStream.readUTF();
        this.directoryPath = localDataInputStream.readUTF();
      }
      else
      {
        // With another version, only the terminal, channel, province and city codes carry over;
        // brandCode and the server fields keep their defaults.
        this.terminalCode = localDataInputStream.readUTF();
        this.channelCode = localDataInputStream.readUTF();
        this.provinceCode = localDataInputStream.readUTF();
        this.cityCode = localDataInputStream.readUTF();
        // The stored brand and server fields, brandCode to directoryPath, are read past.
        for (int k = 0; k < 12; k++) {
          localDataInputStream.readUTF();
        }
      }
      // Both branches consumed 16 values after the version, so reading resumes at the same place
      // here.
      this.sequenceNo = localDataInputStream.readUTF();
      this.resourceServer1 = localDataInputStream.readUTF();
      this.resourceServer2 = localDataInputStream.readUTF();
      this.profileName = localDataInputStream.readUTF();
      this.profilePassword = localDataInputStream.readUTF();
      this.profilePhone = localDataInputStream.readUTF();
      this.profileAddress = localDataInputStream.readUTF();
      this.profileCity = localDataInputStream.readUTF();
      this.profileEmail = localDataInputStream.readUTF();
      this.profileRemark = localDataInputStream.readUTF();
      localDataInputStream.close();
      localByteArrayInputStream.close();
    }
    catch (IOException localIOException)
    {
      // A shorter array than serialize writes raises EOFException and ends here, returning false.
      localIOException.printStackTrace();
      return false;
    }
    return bool;
  }
}

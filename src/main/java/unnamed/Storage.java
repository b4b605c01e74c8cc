/*
 * Keeps one byte array per MIDP record store, in record 1, and turns string arrays into such bytes
 * and back as a run of writeUTF entries. read and write open and close the named store on each
 * call. load joins read to unpack, so a missing or damaged record gives an empty array. RMS
 * failures are printed and swallowed, so callers see only null or empty results.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * Record 1 of a named record store, and the settings that are restored from it at start.
 */
public final class Storage
{
  /**
   * The stored settings are written back when there are none or when they are of another version.
   */
  public static SysConfig restore()
  {
    // The fresh SysConfig gives the store name. It is what gets written when the read fails or
    // deserialize answers true, so a first start leaves its defaults stored.
    SysConfig localSysConfig = new SysConfig();
    byte[] arrayOfByte = read(localSysConfig.configName);
    if ((arrayOfByte == null) || (localSysConfig.deserialize(arrayOfByte))) {
      write(localSysConfig.configName, localSysConfig.serialize());
    }
    return localSysConfig;
  }
  
  /**
   * Returns null when the store holds no record or cannot be read.
   */
  static byte[] read(String paramString)
  {
    try
    {
      RecordStore localRecordStore = RecordStore.openRecordStore(paramString, true);
      byte[] arrayOfByte = null;
      if (localRecordStore.getNumRecords() != 0) {
        // MIDP record IDs start at 1, and opening with true creates an absent store. A store with
        // records but no record 1 makes getRecord throw, which ends in the catch and returns null.
        arrayOfByte = localRecordStore.getRecord(1);
      }
      localRecordStore.closeRecordStore();
      return arrayOfByte;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  /**
   * Replaces record 1 or adds the first record. Failures, a null array included, are printed and
   * dropped, so the caller cannot tell that the write was lost.
   */
  static void write(String paramString, byte[] paramArrayOfByte)
  {
    try
    {
      RecordStore localRecordStore = RecordStore.openRecordStore(paramString, true);
      if (localRecordStore.getNumRecords() == 0) {
        localRecordStore.addRecord(paramArrayOfByte, 0, paramArrayOfByte.length);
      } else {
        localRecordStore.setRecord(1, paramArrayOfByte, 0, paramArrayOfByte.length);
      }
      localRecordStore.closeRecordStore();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * The strings of record 1, none when there is no record.
   */
  static String[] load(String paramString)
  {
    byte[] arrayOfByte = read(paramString);
    try
    {
      // A truncated record makes readUTF throw EOFException, which is an IOException, so load
      // returns an empty array, not the strings before the break.
      if (arrayOfByte != null) {
        return unpack(arrayOfByte);
      }
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return new String[0];
  }
  
  /**
   * Each string becomes a two-byte length and its modified UTF-8 bytes, e.g. {"ab"} gives 4 bytes.
   * A string whose encoding passes 65535 bytes makes writeUTF throw, which comes out as a
   * RuntimeException.
   */
  static byte[] pack(String[] paramArrayOfString)
  {
    try
    {
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
      for (int i = 0; i < paramArrayOfString.length; i++) {
        localDataOutputStream.writeUTF(paramArrayOfString[i]);
      }
      localDataOutputStream.close();
      return localByteArrayOutputStream.toByteArray();
    }
    catch (IOException localIOException)
    {
      throw new RuntimeException(localIOException.toString());
    }
  }
  
  /**
   * Reads until the byte stream is used up, so pack then unpack returns the same strings, and zero
   * bytes give an empty array.
   */
  static String[] unpack(byte[] paramArrayOfByte)
    throws IOException
  {
    ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(paramArrayOfByte);
    DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
    Vector localVector = new Vector();
    while (localByteArrayInputStream.available() > 0) {
      localVector.addElement(localDataInputStream.readUTF());
    }
    String[] arrayOfString = new String[localVector.size()];
    localVector.copyInto(arrayOfString);
    return arrayOfString;
  }
}

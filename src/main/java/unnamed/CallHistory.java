/*
 * Appends the numbers, packed by Storage.pack, as one record of the HBCallHistory store, which is
 * created on first use.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * Every successful dial adds one record holding its numbers.
 */
public final class CallHistory
{
  public static void add(String[] paramArrayOfString)
  {
    try
    {
      RecordStore localRecordStore = RecordStore.openRecordStore("HBCallHistory", true);
      byte[] arrayOfByte = Storage.pack(paramArrayOfString);
      localRecordStore.addRecord(arrayOfByte, 0, arrayOfByte.length);
      localRecordStore.closeRecordStore();
    }
    catch (Exception localException)
    {
      // Errors are only printed; the caller sees none.
      localException.printStackTrace();
    }
  }
}

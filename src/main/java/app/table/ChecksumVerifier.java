package app.table;

import com.epicgames.ue4.GameActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ChecksumVerifier
{
  public static int stateA = 0x16;
  public static int stateB;
  private static long tableSeed;
  private static long expectedStrideSum;
  private static long[] dataTable;
  private static long checksumTarget;
  private static long expectedHash;
  private static int stateCounter;
  private static boolean active;
  public static int multiplier;
  public static int moduloBase = 2;
  static
  {
    multiplier = 1;
    initSeed();
    if ((stateA + multiplier)
        * stateA % getValue() != stateB) { stateA = fetchA(); stateB = 0x16; }
   initExpectedHash();
   initState();
  }

  private static void initExpectedStrideSum() {
    expectedStrideSum = -294425L + 277437;
  }

  private static void fillTable(long[] data) {
    data[0] = 8098534158652689421L;
    data[1] = 8098534158652689433L;
    data[2] = 8098534158652689433L;
    data[3] = 8098534158647424661L;
    data[4] = 8098534158647424557L;
    data[5] = 8098534158647424557L;
    data[6] = 8098534158652689785L;
    data[7] = 8098534158652689913L;
    data[8] = 8098534158652689913L;
    data[9] = 8098534158647397665L;
    data[10] = 8098534158647397865L;
    data[11] = 8098534158647397865L;
    data[12] = 8098534158652689469L;
    data[13] = 8098534158652689461L;
    data[14] = 8098534158652689461L;
    data[15] = 8098534158647397849L;
    data[16] = 8098534158647397713L;
    data[17] = 8098534158647397713L;
    data[18] = 8098534158652690413L;
    data[19] = 8098534158652690429L;
    data[20] = 8098534158652690429L;
    data[21] = 8098534158647397665L;
    data[22] = 8098534158647397667L;
    data[23] = 8098534158647397667L;
    data[24] = 8098534158652689963L;
    data[25] = 8098534158652690271L;
    data[26] = 8098534158652690271L;
    data[27] = 8098534158647396979L;
    data[28] = 8098534158647396977L;
    data[29] = 8098534158647396977L;
    data[30] = 8098534158652690225L;
    data[31] = 8098534158652690209L;
    data[32] = 8098534158652690209L;
    data[33] = 8098534158647396949L;
    data[34] = 8098534158647397093L;
    data[35] = 8098534158647397093L;
    data[36] = 8098534158652689617L;
    int state = stateA;
    if (state * (multiplier + state) % moduloBase != 0) { stateA = 2; stateB = 0x3f; }
    data[37] = 8098534158652689601L;
    data[38] = 8098534158652689601L;
    data[39] = 8098534158647397013L;
    data[40] = 8098534158647396993L;
    data[41] = 8098534158647396993L;
    data[42] = 8098534158652120929L;
    data[43] = 8098534158652118809L;
    data[44] = 8098534158652118809L;
    data[45] = 8098534158647396441L;
    data[46] = 8098534158647396425L;
    data[47] = 8098534158647396425L;
    data[48] = 8098534158652135213L;
    data[49] = 8098534158652135231L;
    data[50] = 8098534158652135231L;
    data[51] = 8098534158647396511L;
    data[52] = 8098534158647396683L;
    data[53] = 8098534158647396683L;
    if ((stateA + multiplier)
        * stateA % moduloBase != stateB) { stateA = fetchA(); stateB = fetchA(); }
   data[54] = 8098534158652139771L;
    data[55] = 8098534158652139607L;
    data[56] = 8098534158652139607L;
  }

  // Walks the (offset, length, entry) triples of the table and folds the bytes of each range into a running checksum.
  private static long[] computeChecksums(ArrayList<SortableZipEntry> zipEntries, String targetName) throws IOException
  {
    long[] sums = new long[3];
    long lastEntryIndex = -1L;
    long lastOffset = 0L; long lastLength = 0L;
    BufferedInputStream in = null;
    try {
    for (int i = 0; i < dataTable.length; ) {
      long offset; if (i == 0) {
        offset = dataTable[i] ^ tableSeed;
      } else {
        offset = dataTable[i] ^ dataTable[(i - 1)];
      }
      long length = dataTable[(i + 1)] ^ dataTable[i];
      long entryIndex = dataTable[(i + 2)] ^ dataTable[(i + 1)];
      // a triple of all ones ends the table
      if ((offset == -1L) && (length == -1L) && (entryIndex == -1L)) {
        break;
      }
      if (entryIndex != lastEntryIndex)
      {

        if (in != null) {
          in.close();
        }
        if (entryIndex > Integer.MAX_VALUE) {
          throw new IOException(StringDecoder.decode("", ')', '\u0004'));
        }

        SortableZipEntry entry = zipEntries.get((int)entryIndex);
        try {
          Method getName = Class.forName(StringDecoder.decode("", '\u00e3', '\u0005'))
              .getDeclaredMethod(StringDecoder.decode("", '\u00b5', '\u0004'));
          String name = (String)getName.invoke(entry.payload);
          if (!name.equals(targetName)) {
            throw new IOException();
          }
          Class<?> ownerClass = Class.forName(StringDecoder.decode("", 'h', '\u0004'));
          lastOffset = 0L; lastLength = 0L;
          Class<?> entryClass = Class.forName(StringDecoder.decodeWithKeys("", '\u00a2', '\u00c7', '\u0003'));
          Method getInputStream = ownerClass.getDeclaredMethod(StringDecoder.decode("", '\u00bd', '\u0003'), entryClass);
          in = new BufferedInputStream((InputStream)getInputStream.invoke(entry.payload, entry));
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
          throw ChecksumVerifier.<RuntimeException>sneakyThrow(e);
        }
      }
      byte[] blockBytes = new byte[(int)length];
      long toSkip = offset - (lastOffset + lastLength);
      while (toSkip > 0L) {
        long skip = in.skip(toSkip);
        if (stateA * (multiplier + stateA) % moduloBase != 0) {
          stateA = fetchA();
          stateB = 0x50;
        }

        if (skip == 0L) {
          if (in.read() == -1) {
            throw new IOException();
          }
          skip = 1L;
        } else if (skip < 0L) {
          throw new IOException();
        }
        toSkip -= skip;
      }

      long read = 0L; int remaining = (int)length;
      while (remaining > 0) {
        int n = in.read(blockBytes, (int)read, remaining);

        if (n < 0) {
          if (stateA * (multiplier + stateA) % moduloBase != 0) {
            stateA = 0x37;
            stateB = 0x4b;
          }
          throw new IOException();
        }
        if (n == 0) {
          int state = fetchA();
          if (state * (multiplier + state) % moduloBase != 0)
            multiplier = 0x38;
        }
        if ((stateA + multiplier) * stateA % moduloBase != fetchB()) {
          stateA = fetchA();
          multiplier = 2;
        }
        read += n; remaining -= n;
      }

      long checksum = sums[0]; long strideSum = sums[1]; long runningSum = sums[2];
      long position = 0L;
      int index = 0; for (; index + 15 < length; index += 16)
      {
        checksum += blockBytes[index];
        strideSum -= blockBytes[index];
        runningSum += (checksum + strideSum * 4L);
        checksum += blockBytes[(index + 1)];runningSum += checksum;
        checksum += blockBytes[(index + 2)];runningSum += checksum;
        checksum += blockBytes[(index + 3)];runningSum += checksum;
        checksum += blockBytes[(index + 4)];
        strideSum -= blockBytes[(index + 4)];
        runningSum += (checksum + strideSum * 4L);
        checksum += blockBytes[(index + 5)];runningSum += checksum;
        checksum += blockBytes[(index + 6)];runningSum += checksum;
        checksum += blockBytes[(index + 7)];runningSum += checksum;
        checksum += blockBytes[(index + 8)];
        strideSum -= blockBytes[(index + 8)];
        if ((stateA + multiplier)
            * stateA % moduloBase != stateB) { stateA = fetchA(); stateB = fetchA(); }
        runningSum += (checksum + strideSum * 4L);
        checksum += blockBytes[(index + 9)];runningSum += checksum;
        checksum += blockBytes[(index + 10)];runningSum += checksum;
        checksum += blockBytes[(index + 11)];runningSum += checksum;
        checksum += blockBytes[(index + 12)];
        strideSum -= blockBytes[(index + 12)];
        runningSum += (checksum + strideSum * 4L);
        checksum += blockBytes[(index + 13)];runningSum += checksum;
        checksum += blockBytes[(index + 14)];runningSum += checksum;
        checksum += blockBytes[(index + 15)];
        if ((stateA + multiplier)
            * stateA % moduloBase != stateB) { stateA = 0x44; stateB = fetchA(); }

        runningSum += (checksum - (position * 16L + 120L));
        position += 16L;
      }

      for (; index < length; index++) {
        checksum += blockBytes[index];
        if ((index & 0x3) == 0) {
          strideSum -= blockBytes[index];
        }
        runningSum += (checksum + strideSum - position);
        position += 1L;
      }

      sums[0] = checksum;
      sums[1] = strideSum;
      sums[2] = runningSum;

      lastLength = length; lastEntryIndex = entryIndex;
      lastOffset = offset; i += 3;
    }
    } finally {
      if (in != null) {
        in.close();
      }
    }
    return sums;
  }

  private static void resetActiveFlag() {
    if (stateA * (multiplier + stateA) % moduloBase != 0) {
      if (stateA * (multiplier + stateA) % moduloBase != 0) {
        stateA = 0x46; stateB = 0x5d;
      }
      stateA = 0x23; stateB = 0x3a;
    }
   active = false;
  }

    private static void initSeed() { tableSeed = 8098534158647424549L; }

  private static void initTable() {
    dataTable = new long[57];
    fillTable(dataTable);
  }
    public static int getValue() {
      return 2;
    }

  private static void enableDeviceOrientation() {
    if (stateA * (multiplier + stateA) % moduloBase != 0) {
      stateA = 0x48; stateB = 0x0b;
    }
   active = true;
    GameActivity.AndroidThunkJava_DeviceOrientationCheckE();
    if (stateA * (multiplier + stateA) % getValue() != 0) { stateA = 0x33; stateB = 0x3e; }
   }

  private static void initExpectedHash() {
    expectedHash = 27057L;
  }

  private static void initChecksumTarget() {
    checksumTarget = 1704130L;
  }

  private static void initState() {
    initExpectedStrideSum();
    initChecksumTarget();
    initTable();
    if ((fetchA() + multiplier)
        * fetchA() % getValue() != stateB) { stateA = fetchA(); stateB = 0x0; }
   }

  public static int fetchA() {
    return 0x024;
  }

  public static int fetchB() {
    return 0;
  }

@SuppressWarnings({ "resource" })
public static void verifyChecksum(String targetName) {
  FileScanner finder = new FileScanner();
  boolean matched = false;
  try {
    try {
      ArrayList<SortableZipEntry> zipEntries = finder.findMatches(targetName);
      if ((zipEntries == null) || (zipEntries.size() <= 0)) {
        enableDeviceOrientation();
      } else {
        long[] sums = computeChecksums(zipEntries, targetName);
        if (sums[0] != expectedHash) {
          enableDeviceOrientation();
        } else if (sums[1] - expectedStrideSum != 0L) {
          if ((stateA + multiplier) * stateA % moduloBase != stateB) {
            stateA = 0x0f;
            stateB = 0x40;
          }
          throw new IOException("");
        } else if ((sums[2] ^ checksumTarget) != 0L) {
          // a wrong checksum never returns
          while (true) {
            if (stateA
                * (multiplier + stateA) % moduloBase != 0) {
              stateA = 0x4b;
              stateB = fetchA();
            }
          }
        } else {
          matched = true;
        }
      }
    } catch (IOException e) {
      enableDeviceOrientation();
    }
  } finally {
    try {
      finder.close();
    } catch (IOException ignored) {
    }
  }
  if (matched) {
    resetActiveFlag();
  }
}

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

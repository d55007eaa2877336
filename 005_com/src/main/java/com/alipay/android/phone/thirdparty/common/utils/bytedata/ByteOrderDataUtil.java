/*
 * Serializes booleans, bytes, numbers, strings and string arrays to a buffered stream and reads
 * them back in the same layout, so each write method pairs with the read method of the same type
 * and values must be read in the order they were written. Numeric values go through
 * ByteOrderValues, which converts between the value and a byte buffer of 2, 4 or 8 bytes. Strings
 * and arrays have two layouts. The first prefixes a one-byte length or count, with 0 meaning null
 * or empty. The second, in the methods ending in 2, prefixes an int and marks null with -1. All
 * methods are static and share the buffers below.
 */
package com.alipay.android.phone.thirdparty.common.utils.bytedata;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ByteOrderDataUtil {

    /**
     * Scratch buffers shared by every call of the matching read or write method; each value is
     * packed into or decoded from them before the method returns, so their contents never matter
     * beyond one call.
     */
    static byte[]         BUF_SHORT   = new byte[2];
    static byte[]         BUF_INT     = new byte[4];

    static byte[]         BUF_LONG    = new byte[8];

    /**
     * Strings of 1 to 127 UTF-8 bytes are decoded from this buffer without allocating; longer ones
     * get their own array in readString.
     */
    static byte[]         BUF_STRING  = new byte[127];

    final static int      ONE         = 1;
    final static int      TWO         = 2;
    final static int      FOUR        = 4;
    final static int      EIGHT       = 8;

    public static boolean readBoolean(BufferedInputStream bufferedInputStream) throws IOException {
        int result = bufferedInputStream.read();
        // Any byte above zero is true; 0 is false, and so is the -1 that read returns at end of
        // stream.
        if (result > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static byte readByte(BufferedInputStream bufferedInputStream) throws IOException {
        int result = bufferedInputStream.read();
        // At end of stream read returns -1, which this cast turns into the byte -1, the same value
        // a stored 0xFF gives.
        return (byte) result;
    }

    public static double readDouble(BufferedInputStream bufferedInputStream) throws IOException {
        // readFully fills all 8 bytes or throws EOFException before ByteOrderValues decodes them.
        readFully(bufferedInputStream, BUF_LONG, 0, BUF_LONG.length);
        return ByteOrderValues.getDouble(BUF_LONG);
    }

    public static float readFloat(BufferedInputStream bufferedInputStream) throws IOException {
        readFully(bufferedInputStream, BUF_INT, 0, BUF_INT.length);
        return ByteOrderValues.getFloat(BUF_INT);
    }

    public static int readInt(BufferedInputStream bufferedInputStream) throws IOException {
        readFully(bufferedInputStream, BUF_INT, 0, BUF_INT.length);
        return ByteOrderValues.getInt(BUF_INT);
    }

    public static long readLong(BufferedInputStream bufferedInputStream) throws IOException {
        readFully(bufferedInputStream, BUF_LONG, 0, BUF_LONG.length);
        return ByteOrderValues.getLong(BUF_LONG);
    }

    public static short readShort(BufferedInputStream bufferedInputStream) throws IOException {
        readFully(bufferedInputStream, BUF_SHORT, 0, BUF_SHORT.length);
        return ByteOrderValues.getShort(BUF_SHORT);
    }

    public static String readString(BufferedInputStream bufferedInputStream) throws IOException {
        // The length is one unsigned byte from 0 to 255, as written by writeString.
        int stringLength = bufferedInputStream.read();
        // writeString writes 0 for both null and empty strings, so both read back as null.
        if (stringLength == 0) {
            return null;
        }

        // For example, a length of 200 exceeds the 127-byte buffer and gets a fresh array, while a
        // length of 5 reuses BUF_STRING and decodes only its first 5 bytes.
        if (stringLength > BUF_STRING.length) {
            byte[] stringBytes = new byte[stringLength];
            readFully(bufferedInputStream, stringBytes, 0, stringLength);
            return new String(stringBytes, "utf-8");
        } else {
            readFully(bufferedInputStream, BUF_STRING, 0, stringLength);
            return new String(BUF_STRING, 0, stringLength, "utf-8");
        }
    }

    private static void readFully(BufferedInputStream in, byte[] b, int off, int len)
                                                                                      throws IOException {
        // A single read may return fewer bytes than asked, so this loops, advancing off and
        // shrinking len, until all len bytes are in b. End of stream first raises EOFException,
        // and a len of 0 or less reads nothing.
        while (len > 0) {
            int read = in.read(b, off, len);
            if (read < 0) {
                throw new EOFException();
            }
            off += read;
            len -= read;
        }
    }

    public static String[] readStringArray(BufferedInputStream bufferedInputStream)
                                                                                   throws IOException {
        String[] result = null;
        // One-byte count; 0 gives null rather than an empty array, matching what writeStringArray
        // writes for null or empty input.
        int size = bufferedInputStream.read();
        if ((size != 0)) {
            result = new String[size];
            for (int i = 0; i < size; i++) {
                // Each element uses the one-byte string layout, so an empty or null element reads
                // back as null.
                String aInt = readString(bufferedInputStream);
                result[i] = aInt;
            }
        }
        return result;
    }

    public static void writeBoolean(BufferedOutputStream bufferedOutputStream, boolean value)
                                                                                             throws IOException {

        // Writes 1 for true and 0 for false, which readBoolean maps back.
        int r = 0;
        if (value) {
            r = 1;
        }

        bufferedOutputStream.write(r);
    }

    public static void writeByte(BufferedOutputStream bufferedOutputStream, byte b)
                                                                                   throws IOException {
        bufferedOutputStream.write(b);
    }

    public static void writeDouble(BufferedOutputStream bufferedOutputStream, double value)
                                                                                           throws IOException {
        // ByteOrderValues packs the value into the shared 8-byte buffer, and the whole buffer is
        // written, giving the 8 bytes readDouble expects.
        ByteOrderValues.putDouble(value, BUF_LONG);
        bufferedOutputStream.write(BUF_LONG);
    }

    public static void writeFloat(BufferedOutputStream bufferedOutputStream, float value)
                                                                                         throws IOException {
        ByteOrderValues.putFloat(value, BUF_INT);
        bufferedOutputStream.write(BUF_INT);

    }

    public static void writeInt(BufferedOutputStream bufferedOutputStream, int value)
                                                                                     throws IOException {
        ByteOrderValues.putInt(value, BUF_INT);
        bufferedOutputStream.write(BUF_INT);
    }

    public static void writeLong(BufferedOutputStream bufferedOutputStream, long value)
                                                                                       throws IOException {
        ByteOrderValues.putLong(value, BUF_LONG);
        bufferedOutputStream.write(BUF_LONG);
    }

    public static void writeShort(BufferedOutputStream bufferedOutputStream, short value)
                                                                                         throws IOException {
        ByteOrderValues.putShort(value, BUF_SHORT);
        bufferedOutputStream.write(BUF_SHORT);
    }

    public static void writeString(BufferedOutputStream bufferedOutputStream, String value)
                                                                                           throws IOException {
        if (value == null || value.length() == 0) {
            bufferedOutputStream.write(0);
        } else {
            // The length goes out as a single byte, so this layout is sized for strings of 1 to
            // 255 bytes.
            byte[] stringBytes = value.getBytes();
            bufferedOutputStream.write(stringBytes.length);
            bufferedOutputStream.write(stringBytes);
        }
    }

    public static void writeStringArray(BufferedOutputStream bufferedOutputStream, String[] value)
                                                                                                  throws IOException {
        // Empty and null arrays both write count 0, so readStringArray returns null for either.
        if (value == null || value.length == 0) {
            bufferedOutputStream.write(0);
        } else {
            bufferedOutputStream.write(value.length);
            for (int i = 0; i < value.length; i++) {
                writeString(bufferedOutputStream, value[i]);
            }
        }
    }

    /**
     * The list form of readStringArray: a count of 0 returns null, not an empty list.
     */
    public static List<String> readStringList(BufferedInputStream bufferedInputStream)
                                                                                      throws IOException {
        String[] array = readStringArray(bufferedInputStream);
        // Copying into an ArrayList gives a resizable list instead of the fixed-size view that
        // Arrays.asList returns.
        return array == null ? null : new ArrayList<String>(Arrays.asList(array));
    }

    public static void writeStringList(BufferedOutputStream bufferedOutputStream, List<String> value)
                                                                                                     throws IOException {
        // Converts the list to an array and reuses the array layout, so an empty list is written
        // as count 0 and reads back as null.
        writeStringArray(bufferedOutputStream, value == null ? null : value.toArray(new String[value.size()]));
    }

    /**
     * The second layout, for longer strings and arrays: the count and each string's UTF-8 length
     * are ints (see readInt), and -1 stands for null, so an empty string or array reads back as
     * itself.
     */
    public static String[] readStringArray2(BufferedInputStream bufferedInputStream)
                                                                                    throws IOException {
        String[] result = null;
        int size = readInt(bufferedInputStream);
        // A count of -1, or any other negative count, yields null; 0 yields an empty array.
        if (size >= 0) {
            result = new String[size];
            for (int i = 0; i < size; i++) {
                int stringLength = readInt(bufferedInputStream);
                // A negative length leaves the slot null. For example, count 2, then length -1,
                // then length 3 with the bytes of abc reads as {null, "abc"}; a length of 0 gives
                // an empty string.
                if (stringLength >= 0) {
                    byte[] stringBytes = new byte[stringLength];
                    readFully(bufferedInputStream, stringBytes, 0, stringLength);
                    result[i] = new String(stringBytes, "utf-8");
                }
            }
        }
        return result;
    }

    public static List<String> readStringList2(BufferedInputStream bufferedInputStream)
                                                                                       throws IOException {
        String[] array = readStringArray2(bufferedInputStream);
        // A null array stays null; otherwise the caller gets a resizable copy.
        return array == null ? null : new ArrayList<String>(Arrays.asList(array));
    }

    public static void writeStringArray2(BufferedOutputStream bufferedOutputStream, String[] value)
                                                                                                   throws IOException {
        // A null array writes -1 as the count, which readStringArray2 turns back into null.
        if (value == null) {
            writeInt(bufferedOutputStream, -1);
        } else {
            writeInt(bufferedOutputStream, value.length);
            for (int i = 0; i < value.length; i++) {
                if (value[i] == null) {
                    writeInt(bufferedOutputStream, -1);
                } else {
                    // Encodes as UTF-8 so the byte count written matches the bytes
                    // readStringArray2 decodes with the same charset.
                    byte[] stringBytes = value[i].getBytes("utf-8");
                    writeInt(bufferedOutputStream, stringBytes.length);
                    bufferedOutputStream.write(stringBytes);
                }
            }
        }
    }
}

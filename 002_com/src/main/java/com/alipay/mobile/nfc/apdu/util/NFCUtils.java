/*
 * Hex and byte-array helpers for APDUs: parsing and printing hex, joining byte arrays, and
 * building a SELECT-by-AID command from an AID hex string; the static block fills the status-word
 * constants through the same parser.
 */
package com.alipay.mobile.nfc.apdu.util;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Arrays;

public class NFCUtils {
    public static final byte[] SELECT_OK_SW;
    public static final byte[] UNKNOWN_CMD_SW;
    private static final String SELECT_APDU_HEADER = "00A40400";

    public NFCUtils() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static byte[] HexStringToByteArray(String s) {
        int len = s.length();
        if (len % 2 == 1) {
            throw new IllegalArgumentException("Hex string must have even number of characters");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits forms one byte, with the first digit shifted four bits: "A4"
            // gives (10<<4)+4 = 164, stored as byte -92.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static String ByteArrayToHexString(byte[] bytes) {
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 255;
            hexChars[j * 2] = hexArray[v >>> 4];
            int i = j * 2;
            hexChars[i + 1] = hexArray[v & 15];
        }
        return new String(hexChars);
    }

    public static byte[] ConcatArrays(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        // copyOf keeps the first array and pads it with zeros to the total length; the loop then
        // fills that tail in order, so 13 bytes plus 2 gives 15.
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array2 : rest) {
            System.arraycopy(array2, 0, result, offset, array2.length);
            offset += array2.length;
        }
        return result;
    }

    public static byte[] BuildSelectApdu(String aid) {
        StringBuilder sb = new StringBuilder().append(SELECT_APDU_HEADER);
        Object[] objArr = new Object[1];
        // The Lc byte is the AID's byte count, which is half its hex length: a 10-character AID
        // gives 05, so the command reads 00A40400 05 followed by the AID.
        objArr[0] = Integer.valueOf(aid.length() / 2);
        return HexStringToByteArray(sb.append(String.format("%02X", objArr)).append(aid).toString());
    }

    static {
        UNKNOWN_CMD_SW = HexStringToByteArray("0000");
        SELECT_OK_SW = HexStringToByteArray("9000");
    }
}

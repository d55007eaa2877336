/*
 * Converts between byte arrays, hexadecimal strings and integers with static helpers. Every
 * byte-to-text method builds each byte from two digits given by hexaString, high nibble first
 * except in the reversed variant. The parsing methods read the text two characters at a time and
 * turn bad digits or bounds into FormatException.
 */
package com.calnelio.tsm.common.utils;

import java.util.Locale;

/**
 * Hexadecimal utils
 */
public class HexaUtils {

    /**
     * Puts the separator after every byte, the last one too. An offset or range outside the array
     * gives "".
     */
    public static String byteArrayToHexaStr(byte[] bytArray, int offset, int lenght, String previousPatternCharFormat) {
        String hexaString = "";
        if (bytArray != null) {
            if ((offset >= 0) && ((offset + lenght - 1) < bytArray.length)) {
                for (int i = 0; i < lenght; i++) {
                    hexaString += hexaString((bytArray[offset + i] & 0xF0) >> 4) + hexaString((bytArray[offset + i] & 0x0F)) + previousPatternCharFormat;
                }
            }
        }
        return hexaString;
    }

    /**
     * Puts the separator only between bytes, so {0x1A, 0x02} with ":" gives "1A:02".
     */
    public static String byteArrayToHexaStr(byte[] bytArray, String previousPatternCharFormat) {
        String hexaString = "";
        if (bytArray != null) {
            for (int i = 0; i < bytArray.length; i++) {
                hexaString += hexaString((bytArray[i] & 0xF0) >> 4) + hexaString((bytArray[i] & 0x0F));
                if (i != bytArray.length - 1) {
                    hexaString += previousPatternCharFormat;
                }
            }
        }
        return hexaString;
    }

    /**
     * Writes the low nibble first, so 0x1A gives "A1", and appends the separator after each byte.
     */
    public static String byteArrayToReverseHexaStr(byte[] bytArray, String previousPatternCharFormat) {
        String hexaString = "";
        if (bytArray != null) {
            for (int i = 0; i < bytArray.length; i++) {
                hexaString += hexaString((bytArray[i] & 0x0F)) + hexaString((bytArray[i] & 0xF0) >> 4) + previousPatternCharFormat;
            }
        }
        return hexaString;
    }

    /**
     * A trailing odd character is ignored, because the loop needs a full pair.
     */
    public static String hexaStrToAsciiStr(String hexaString) throws FormatException {
        StringBuffer result = new StringBuffer();
        // For this string, Check the format
        try {
            // For each hexa byte
            for (int i = 0; i < hexaString.length() - 1; i += 2) {
                // Each pair becomes one char, high digit shifted left by 4. For example, "41"
                // gives 0x41.
                result.append((char) (Integer.parseInt(hexaString.substring(i, i + 1), 0x10) << 4 & 0xF0 | Integer.parseInt(hexaString
                        .substring(i + 1, i + 2), 0x10) & 0x0F));
            }
        } catch (IndexOutOfBoundsException e) {
            throw new FormatException("Check the format of the hexaString, "
                    + "error while converting an hexadecimal string in ascii string");
        } catch (NumberFormatException e) {
            throw new FormatException("Check the number of the hexaString, "
                    + "error while converting an hexadecimal string in ascii string");
        }

        return result.toString();
    }

    public static byte[] hexaStrToByteArray(String hexaString) throws FormatException {
        byte[] data = null;
        if ((hexaString != null) && (hexaString.length() > 0)) {
            // A null or empty input skips this and returns null. An odd length drops the last
            // character, so "ABC" gives one byte.
            data = new byte[hexaString.length() / 2];
            // For this string, Check the format
            try {
                // For each hexa byte
                for (int i = 0; i < hexaString.length() - 1; i += 2) {
                    int value = (Integer.parseInt(hexaString.substring(i, i + 1), 0x10) << 4 & 0xF0 | Integer.parseInt(hexaString.substring(i + 1, i + 2),
                            0x10) & 0x0F);
                    if (value < 0x80) {
                        data[(i >> 1)] = (byte) value;
                    } else {
                        // Maps 0x80–0xFF to signed bytes, so "FF" gives 255 - 256 = -1.
                        data[(i >> 1)] = (byte) (value - 0x100);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                throw new FormatException("Check the format of the hexaString, "
                        + "error while converting an hexadecimal string into a byte array");
            } catch (NumberFormatException e) {
                throw new FormatException("Check the number of the hexaString, "
                        + "error while converting an hexadecimal string into a byte array");
            }
        }
        return data;
    }

    /**
     * @return String
     */
    public static String hexaString(int hexa) {
        // Any value outside 0–15 yields "X" rather than throwing.
        String hexaString = "X";
        if ((hexa >= 0) && (hexa < 16)) {
            if (hexa < 10) {
                hexaString = String.valueOf(hexa);
            } else {
                switch (hexa) {
                    case 10: {
                        hexaString = "A";
                        break;
                    }
                    case 11: {
                        hexaString = "B";
                        break;
                    }
                    case 12: {
                        hexaString = "C";
                        break;
                    }
                    case 13: {
                        hexaString = "D";
                        break;
                    }
                    case 14: {
                        hexaString = "E";
                        break;
                    }
                    case 15: {
                        hexaString = "F";
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        return hexaString;
    }

    public static String integerToHexaStr(int integer) {
        String hexaString = Integer.toHexString(integer).toUpperCase(Locale.getDefault());
        // Pads to an even digit count, so 5 gives "05". A negative value gives 8 digits, so -1
        // gives "FFFFFFFF".
        if ((hexaString.length() % 2) != 0) {
            hexaString = "0" + hexaString;
        }
        return hexaString;
    }

    public static String integerToHexaStr(int integer, int size) {
        String hexaString = Integer.toHexString(integer).toUpperCase(Locale.getDefault());
        if ((hexaString.length() % 2) != 0) {
            hexaString = "0" + hexaString;
        }
        // Drops leading digits until the string fits, so 0x12345 with size 4 becomes "012345",
        // then "2345". Shorter results are not padded.
        while (hexaString.length() > size) {
            hexaString = hexaString.substring(1);
        }
        return hexaString;
    }
}

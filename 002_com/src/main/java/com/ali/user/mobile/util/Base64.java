/*
 * Encodes bytes to standard Base64 text and decodes it back. Both directions read the lookup
 * tables filled once in the static block. decode strips spaces, tabs and line breaks, then returns
 * null instead of throwing on malformed input; encode always pads with '=' to a multiple of four
 * characters.
 */
package com.ali.user.mobile.util;

public final class Base64 {
    /**
     * encodeTable maps each 6-bit value to its character; decodeTable, indexed by ASCII code,
     * holds the inverse value or -1.
     */
    private static final byte[] decodeTable;
    private static final char[] encodeTable = new char[64];

    private static boolean isPadding(char c) {
        return c == '=';
    }

    static {
        decodeTable = new byte[128];
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (int i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (i + 65);
        }
        int index = 26;
        int offset = 0;
        while (index <= 51) {
            encodeTable[index] = (char) (offset + 97);
            index++;
            offset++;
        }
        int digitIndex = 52;
        int digitOffset = 0;
        while (digitIndex <= 61) {
            encodeTable[digitIndex] = (char) (digitOffset + 48);
            digitIndex++;
            digitOffset++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    private static boolean isBase64Char(char c) {
        // The c < 128 test keeps non-ASCII characters from indexing past the table; '=' maps to
        // -1, so padding fails this check.
        return c < 128 && decodeTable[c] != -1;
    }

    public static byte[] decode(String str) {
        if (str == null) {
            return null;
        }
        char[] charArray = str.toCharArray();
        // Compact the input in place, dropping whitespace
        int dataLength = 0;
        if (charArray != null) {
            int length = charArray.length;
            for (int i = 0; i < length; i++) {
                char c = charArray[i];
                boolean isWhitespace = c == ' ' || c == '\r' || c == '\n' || c == '\t';
                if (!isWhitespace) {
                    charArray[dataLength] = charArray[i];
                    dataLength++;
                }
            }
        }
        // Checked after whitespace removal, so "TQ==\n" passes while a 5-character body returns
        // null.
        if (dataLength % 4 != 0) {
            return null;
        }
        int quantumCount = dataLength / 4;
        // Empty or whitespace-only input yields an empty array, not null.
        if (quantumCount == 0) {
            return new byte[0];
        }
        byte[] decoded = new byte[quantumCount * 3];
        int lastQuantum = quantumCount - 1;
        int quantum = 0;
        int charIndex = 0;
        int byteIndex = 0;
        // Every quantum but the last must hold four alphabet characters, so '=' earlier in the
        // input returns null.
        while (quantum < lastQuantum) {
            char c1 = charArray[charIndex++];
            if (!isBase64Char(c1)) {
                return null;
            }
            char c2 = charArray[charIndex++];
            if (!isBase64Char(c2)) {
                return null;
            }
            char c3 = charArray[charIndex++];
            if (!isBase64Char(c3)) {
                return null;
            }
            char c4 = charArray[charIndex++];
            if (!isBase64Char(c4)) {
                return null;
            }
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            // Four 6-bit values repack into three bytes: b1 with b2's top 2 bits, b2's low 4 with
            // b3's top 4, and b3's low 2 with b4; the byte cast drops bits shifted past bit 7.
            decoded[byteIndex++] = (byte) ((b2 >> 4) | (b1 << 2));
            decoded[byteIndex++] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
            decoded[byteIndex++] = (byte) (b4 | (b3 << 6));
            quantum++;
        }
        // Last quantum may carry padding
        char c1 = charArray[charIndex++];
        // '=' in the first or second slot of the last quantum reaches return null.
        if (isBase64Char(c1)) {
            char c2 = charArray[charIndex++];
            if (isBase64Char(c2)) {
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                char c3 = charArray[charIndex++];
                char c4 = charArray[charIndex];
                if (isBase64Char(c3) && isBase64Char(c4)) {
                    byte b3 = decodeTable[c3];
                    byte b4 = decodeTable[c4];
                    decoded[byteIndex++] = (byte) ((b2 >> 4) | (b1 << 2));
                    decoded[byteIndex++] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                    decoded[byteIndex] = (byte) ((b3 << 6) | b4);
                    return decoded;
                } else if (isPadding(c3) && isPadding(c4)) {
                    // Two '=' leave one byte, so the second character's low 4 bits must be zero;
                    // e.g. "TQ==" gives 19 and 16, and (19 << 2) | (16 >> 4) = 77.
                    if ((b2 & 15) != 0) {
                        return null;
                    }
                    // Here quantum equals lastQuantum, so byteIndex is quantum * 3, just past the
                    // copied bytes.
                    byte[] result = new byte[(quantum * 3) + 1];
                    System.arraycopy(decoded, 0, result, 0, quantum * 3);
                    result[byteIndex] = (byte) ((b2 >> 4) | (b1 << 2));
                    return result;
                } else if (!isBase64Char(c3) || !isPadding(c4)) {
                    return null;
                } else {
                    byte b3 = decodeTable[c3];
                    // One '=' leaves two bytes, so the third character's low 2 bits must be zero.
                    if ((b3 & 3) != 0) {
                        return null;
                    }
                    byte[] result = new byte[(quantum * 3) + 2];
                    System.arraycopy(decoded, 0, result, 0, quantum * 3);
                    result[byteIndex++] = (byte) ((b2 >> 4) | (b1 << 2));
                    result[byteIndex] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                    return result;
                }
            }
        }
        return null;
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // One 4-character quantum per started 3-byte group; e.g. 5 bytes are 40 bits, one full
        // triple plus 16 bits, so 8 characters.
        int bitCount = data.length * 8;
        if (bitCount == 0) {
            return "";
        }
        int remainderBits = bitCount % 24;
        int tripleCount = bitCount / 24;
        int quantumCount = remainderBits != 0 ? tripleCount + 1 : tripleCount;
        char[] encoded = new char[quantumCount * 4];
        int dataIndex = 0;
        int charIndex = 0;
        for (int triple = 0; triple < tripleCount; triple++) {
            byte b1 = data[dataIndex++];
            byte b2 = data[dataIndex++];
            byte b3 = data[dataIndex++];
            byte low4 = (byte) (b2 & 15);
            byte low2 = (byte) (b1 & 3);
            // >> sign-extends negative bytes, and the XOR clears the copied bits; e.g. for b1 =
            // -1, (-1 >> 2) ^ 0xc0 cast to byte is 63. Masks 240 and 252 do the same for 4 and 2
            // bits.
            byte high6 = (b1 & Byte.MIN_VALUE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
            byte high4 = (b2 & Byte.MIN_VALUE) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 240);
            byte high2 = (b3 & Byte.MIN_VALUE) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 252);
            encoded[charIndex++] = encodeTable[high6];
            encoded[charIndex++] = encodeTable[low2 << 4 | high4];
            encoded[charIndex++] = encodeTable[low4 << 2 | high2];
            encoded[charIndex++] = encodeTable[b3 & 63];
        }
        // One leftover byte becomes two characters plus "=="; e.g. 0x4D gives high6 = 19 ('T') and
        // low2 << 4 = 16 ('Q'), so "TQ==". Two leftover bytes become three characters plus one
        // '='.
        if (remainderBits == 8) {
            byte b1 = data[dataIndex];
            byte low2 = (byte) (b1 & 3);
            byte high6 = (b1 & Byte.MIN_VALUE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
            encoded[charIndex++] = encodeTable[high6];
            encoded[charIndex++] = encodeTable[low2 << 4];
            encoded[charIndex++] = '=';
            encoded[charIndex] = '=';
        } else if (remainderBits == 16) {
            byte b1 = data[dataIndex];
            byte b2 = data[dataIndex + 1];
            byte low4 = (byte) (b2 & 15);
            byte low2 = (byte) (b1 & 3);
            byte high6 = (b1 & Byte.MIN_VALUE) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 0xc0);
            byte high4 = (b2 & Byte.MIN_VALUE) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 240);
            encoded[charIndex++] = encodeTable[high6];
            encoded[charIndex++] = encodeTable[high4 | (low2 << 4)];
            encoded[charIndex++] = encodeTable[low4 << 2];
            encoded[charIndex] = '=';
        }
        return new String(encoded);
    }
}

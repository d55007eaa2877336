/*
 * Converts between bytes and standard BASE64 text. decode reads the padding count from the end of
 * the input first, then turns each valid symbol into six bits and writes three bytes after every
 * fourth symbol. Whitespace is skipped, and any other character makes it return null. encode turns
 * each three-byte group into four symbols from the alphabet table, then pads the last one or two
 * leftover bytes to four symbols.
 */
package com.alibaba.android.proc.utils;

import java.io.UnsupportedEncodingException;

public class Base64 {

    public Base64() {
    }

    /**
     * Decodes BASE64 encoded bytes into a byte array.
     *
     * @param data bytes containing valid BASE64 data.
     * @return a newly-allocated byte array. null if the input is not valid BASE64 input.
     */
    public static final byte[] decode(byte[] data) {
        return decode(data, data.length);
    }

    /**
     * Input shorter than four bytes gives oLen 0 and returns null. out is sized for the unpadded
     * case, and only its filled prefix is returned.
     */
    static byte[] decode(byte[] in, int iLen) {
        if ((in == null) || (iLen <= 0))
            return null;
        int oLen = (iLen / 4) * 3;
        if (oLen == 0)
            return null;
        byte[] out = new byte[oLen];
        /* Begin at the end of the input and back up over any
         * trailing equal signs and whitespace, counting the
         * equal signs.
         */
        int ip = iLen, op = 0, equalCount = 0;
        while (true) {
            // Input made only of padding or whitespace runs ip down to zero and returns null.
            if (ip == 0)
                return null;
            switch (in[--ip]) {
                case '=':
                    ++equalCount;
                    continue;

                case '\t':
                case ' ':
                case '\n':
                case '\r':
                    continue;
                default:
                    break;
            }
            break;
        }
        // Only the data before the trailing padding is decoded
        int end = ip + 1;

        int bits = 0, currentByte = 0, count = 0;
        ip = 0;
        while (ip < end) {
            switch (in[ip]) {
                case '+':
                    currentByte = 62;
                    break;

                case '/':
                    currentByte = 63;
                    break;

                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                case 'G':
                case 'H':
                case 'I':
                case 'J':
                case 'K':
                case 'L':
                case 'M':
                case 'N':
                case 'O':
                case 'P':
                case 'Q':
                case 'R':
                case 'S':
                case 'T':
                case 'U':
                case 'V':
                case 'W':
                case 'X':
                case 'Y':
                case 'Z':
                    currentByte = in[ip] - 'A';
                    break;

                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                case 'g':
                case 'h':
                case 'i':
                case 'j':
                case 'k':
                case 'l':
                case 'm':
                case 'n':
                case 'o':
                case 'p':
                case 'q':
                case 'r':
                case 's':
                case 't':
                case 'u':
                case 'v':
                case 'w':
                case 'x':
                case 'y':
                case 'z':
                    currentByte = in[ip] - 'a' + 26;
                    break;

                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    currentByte = in[ip] - '0' + 52;
                    break;

                case '\t':
                case '\n':
                case '\r':
                case ' ':
                    ip++;
                    continue;

                default:
                    return null;
            }
            // bits keeps growing past 24 bits, but each byte cast keeps only the low bits, so only
            // the latest four symbols matter.
            bits = (bits << 6) | (currentByte);
            if ((count % 4) == 3) {
                out[op++] = (byte) (bits >> 16);
                out[op++] = (byte) (bits >> 8);
                out[op++] = (byte) (bits);
            }
            count++;
            ip++;
        }
        // Each padding sign stands for six missing bits. Shifting them in restores 24 bits. For
        // "TWE=", three symbols give 18 bits, one shift makes 24, and two bytes are written. Two
        // padding signs write one byte.
        if (equalCount > 0) {
            bits <<= 6*equalCount;
            out[op++] = (byte) (bits >> 16);
            if (equalCount == 1)
                out[op++] = (byte) (bits >> 8);
        }
        byte[] ret = new byte[op];
        System.arraycopy(out, 0, ret, 0, op);
        return ret;
    }

    public static final String encode(byte[] data) throws UnsupportedEncodingException {
        // The buffer is only an upper bound: 1 byte gives 12/3 = 4 slots, and 3 bytes give 20/3 =
        // 6 slots while 4 are used. The string is built from the first op bytes only.
        byte[] encoding = new byte[(((data.length + 2) * 4))/3];

        // groups is the length rounded down to a multiple of 3, and it is also the index of the
        // first leftover byte.
        int groups = data.length - (data.length % 3);
        int op = 0;
        for (int di = 0; di < groups; di += 3) {
            encoding[op++] = alphabet[(data[di] & 0xff) >> 2];
            encoding[op++] = alphabet[((data[di] & 3) << 4) | ((data[di + 1] & 0xff) >> 4)];
            encoding[op++] = alphabet[((data[di + 1] & 0x0f) << 2) | ((data[di + 2] & 0xff) >> 6)];
            encoding[op++] = alphabet[data[di + 2] & 0x3f];
        }

        int cb = data.length % 3;

        switch (cb) {
            case 1:
                encoding[op++] = alphabet[(data[groups] & 0xff) >> 2];
                encoding[op++] = alphabet[((data[groups] & 3) << 4)];
                // One leftover byte yields two symbols and two padding bytes. Two leftover bytes
                // yield three symbols and one padding byte.
                encoding[op++] = 61;
                encoding[op++] = 61;
                break;
            case 2:
                encoding[op++] = alphabet[(data[groups] & 0xff) >> 2];
                encoding[op++] = alphabet[((data[groups] & 3) << 4) | ((data[groups + 1] & 0xff) >> 4)];
                encoding[op++] = alphabet[((data[groups + 1] & 0x0f) << 2)];
                encoding[op++] = 61;
                break;
        }

        return new String(encoding, 0, op, "US_ASCII");
    }

    /**
     * Indexed by a 6-bit value from 0 to 63, so every shift-and-mask result above stays in range.
     */
    private static final byte [] alphabet = new byte []
    {
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80 ,81,
            82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103,
            104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118,
            119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47
    };


}

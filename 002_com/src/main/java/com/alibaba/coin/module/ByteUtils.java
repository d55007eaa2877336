/*
 * Static helpers for byte arrays: formatting as a hex list and cutting into fixed-size chunks, the
 * latter used to split the packet into audio frames.
 */
package com.alibaba.coin.module;

import java.util.Arrays;

public class ByteUtils {
    /**
     * Formats each byte as 0x plus two lowercase hex digits, comma-separated, so {1, -1} gives
     * "0x01,0xff". It expects a non-empty array, because the trailing comma is removed.
     */
    public static String byteArrayToHex(byte[] bytes)  {
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            String hex = String.format("0x%02x,", bytes[i] & (0xFF));
            hexString.append(hex);
        }
        hexString.deleteCharAt(hexString.length() - 1);
        return hexString.toString();
    }

    /**
     * Returns ceil(length / splitLength) chunks, all full-size except possibly the last. For 75
     * bytes in 30s, offsets 0 and 30 fill two chunks and bytes 60 to 75 become the third. An empty
     * source gives an empty array, and splitLength must be positive.
     */
    public static byte[][] splitBytes(byte[] source, int splitLength) {
        int length = (source.length + splitLength - 1) / splitLength;
        byte[][] split = new byte[length][];

        int sourceOffset = 0;
        for (int i = 0, offset = 0; offset + splitLength <= source.length; i++, offset += splitLength) {
            split[i] = Arrays.copyOfRange(source, offset, offset + splitLength);
            sourceOffset += splitLength;
        }
        if(sourceOffset < source.length){
            split[length-1] = Arrays.copyOfRange(source, sourceOffset, source.length);
        }
        return split;
    }
}

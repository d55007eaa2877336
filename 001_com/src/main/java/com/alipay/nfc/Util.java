package com.alipay.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.Arrays;

/**
 * 常用工具方法
 *
 */
public final class Util {
    /**
     * Boolean.FALSE unboxes to false, so this branch never runs; it only leaves a reference to
     * ClassVerifier.
     */
    private Util() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * byte[] 转为16进制String
     *
     * @param bytes 字节
     *
     * @return 16进制字符
     */
    public static String byte2hexString(byte[] bytes) {
        return bytes != null ? toHexString(bytes, 0, bytes.length) : "";
    }

    /**
     * byte[] 转为16进制String
     *
     * @param bytes  字节
     * @param offest 开始
     * @param len    长度
     *
     * @return 16进制字符
     */
    public static String byte2hexString(byte[] bytes, int offest, int len) {
        return bytes != null ? toHexString(bytes, offest, len) : "";
    }

    /**
     * 字符串转成解析成int 值
     *
     * @param def   解析失败时的缺省值
     *
     * @return 转换后的值
     */
    public static int parseInt(String s, int radix, int def) {
        // Any failure, including null, bad digits, overflow or a bad radix, returns def; ("1F",
        // 16, 0) gives 31.
        try {
            return Integer.valueOf(s, radix);
        } catch (Exception e) {
        }
        return def;
    }

    /**
     * 转为金额字符
     *
     * @return 金额字符
     */
    public static String toAmountString(float f) {
        // Uses the default locale, so the decimal separator may be a comma.
        return String.format("%.2f", f);
    }

    /**
     * int -> byte[]
     */
    public static byte[] toBytes(int i) {
        byte[] result = new byte[4];

        result[0] = (byte) ((i >>> 24) & 0xFF);
        result[1] = (byte) ((i >>> 16) & 0xFF);
        result[2] = (byte) ((i >>> 8) & 0xFF);
        result[3] = (byte) (i & 0xFF);
        return result;
    }

    /**
     * 转为16进制字符
     *
     * @param buf   字节
     * @param start 开始读取点
     * @param len   取值长度
     *
     * @return 16进制字符
     */
    public static String toHexString(byte[] buf, int start, int len) {
        char[] hex = new char[len * 2];
        int    index  = 0;
        int    length = start + len;

        for (int i = start; i < length; i++) {
            byte b = buf[i];

            // The 0x0F mask drops sign extension from negative bytes; (byte) 0xA5 gives "A5".
            hex[index++] = HEX[(b >> 4) & 0x0F];
            hex[index++] = HEX[b & 0x0F];
        }

        return new String(hex);
    }

    /**
     * 倒序转为16进制字符串
     *
     * @param buf   字节
     * @param start 开始读取点
     * @param len   取值长度
     *
     * @return 16进制字符
     */
    public static String toHexStringR(byte[] buf, int start, int len) {
        char[] hex    = new char[len * 2];
        int    index  = 0;
        int    length = start + len;

        // Walks from the last byte back to start, so {0x01, 0x02} gives "0201".
        for (int i = length - 1; i >= start; i--) {
            byte b = buf[i];

            hex[index++] = HEX[(b >> 4) & 0x0F];
            hex[index++] = HEX[b & 0x0F];
        }

        return new String(hex);
    }

    /**
     * 转为整型值
     *
     * @param buf 待转换的字节数组
     *
     * @return 转换后的值
     */
    public static int toInt(byte... buf) {
        int i = 0;

        // Big-endian; {0x01, 0x02} gives 258, and only the last four bytes survive the shifts.
        for (byte b : buf) {
            i <<= 8;
            i |= b & 0xFF;
        }

        return i;
    }

    /**
     * 转为整型值
     *
     * @param buf   待转换的字节数组
     * @param start 开始处理位置
     * @param len   取值长度
     *
     * @return 转换后的值
     */
    public static int toInt(byte[] buf, int start, int len) {
        int i = 0;

        for (int idx = start; idx < start + len; idx++) {
            i <<= 8;
            i |= buf[idx] & 0xFF;
        }
        return i;
    }

    /**
     * 倒序转为整型值
     *
     * @param buf   待转换的字节数组
     * @param start 开始处理位置
     * @param len   取值长度
     *
     * @return 转换后的值
     */
    public static int toIntR(byte[] buf, int start, int len) {
        int i = 0;

        // start is the highest index; reading moves down and stops at index 0 even if len remains.
        // {0x01, 0x02}, start 1, len 2 gives 513.
        for (int idx = start; idx >= 0 && len > 0; idx--, len--) {
            i <<= 8;
            i |= buf[idx] & 0xFF;
        }

        return i;
    }

    /**
     * 去掉首尾的0和空格，结果为空时返回null
     */
    public static byte[] trimZero(byte[] data) {
        int start, end;

        if (data == null) {
            return null;
        }

        start = 0;
        end   = data.length;

        // Only 0 and space bytes at the ends are trimmed; an all-trimmed array returns null.
        while ((start < data.length) && (data[start] == 0 || data[start] == ' ')) {
            start++;
        }

        while ((end > 0) && (data[end - 1] == 0 || data[end - 1] == ' ')) {
            end--;
        }

        if (start >= end) {
            return null;
        }

        return Arrays.copyOfRange(data, start, end);
    }


    private final static char[] HEX = new char[] {
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
}

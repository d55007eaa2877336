/*
 * Joins the first four bytes, big-endian, into an unsigned value: {01,02,03,04} gives 16909060.
 */
package com.ta.audid.util;

/**
 * 和byte类型转换相关的工具类
 */
public class ByteUtils2 {

    /**
     * 将字节数组转化为无符号整数
     */
    public static long bytesToUnsignedInt(byte[] b) {
        return ((b[0] & 0xFFL) << 24) | ((b[1] & 0xFFL) << 16) | ((b[2] & 0xFFL) << 8) | (b[3] & 0xFFL);
    }
}

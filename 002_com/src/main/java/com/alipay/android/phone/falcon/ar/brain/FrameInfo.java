/*
 * Holds one frame. isValidData accepts only a buffer of exactly width*height*3/2 bytes; for
 * example, 640x480 needs 460800 bytes.
 */
package com.alipay.android.phone.falcon.ar.brain;

public class FrameInfo {
    public byte[] data;
    public int height;
    public int width;

    public static boolean isValidData(byte[] data, int width, int height) {
        if (data == null || data.length != ((width * height) * 3) / 2) {
            return false;
        }
        return true;
    }
}

package com.alipay.multimedia.img.decode;

/**
 * How ImageDecoder decodes a picture: the size limit (mode; none keeps the picture's own size) and
 * the form of the result (resultFormat: RESULT_BITMAP, or RESULT_YUV for NV21 bytes).
 */
public class DecodeOptions {
    public static final int RESULT_BITMAP = 0;
    public static final int RESULT_YUV = 1;

    public Mode mode;
    public int resultFormat = RESULT_BITMAP;

    /** A size limit of the decoded picture. */
    public static abstract class Mode {
    }

    /** The decoded picture's longer side is at most len pixels; a smaller picture keeps its size. */
    public static class MaxLenMode extends Mode {
        public int len;

        public MaxLenMode(int len) {
            this.len = len;
        }

        public String toString() {
            return "MaxLenMode{len=" + len + '}';
        }
    }
}

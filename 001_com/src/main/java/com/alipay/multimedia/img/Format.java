/*
 * Integer codes for image formats, JPEG 0 through WEBP 4 with UNKNOWN as -1, and lowercase file
 * suffixes with a leading dot for each format.
 */
package com.alipay.multimedia.img;

public interface Format {
    public static final int BMP = 3;
    public static final int GIF = 1;
    public static final int JPEG = 0;
    public static final int PNG = 2;
    public static final String SUFFIX_BMP = ".bmp";
    public static final String SUFFIX_GIF = ".gif";
    public static final String SUFFIX_JPG = ".jpg";
    public static final String SUFFIX_PNG = ".png";
    public static final String SUFFIX_WEBP = ".webp";
    public static final int UNKNOWN = -1;
    public static final int WEBP = 4;
}

/*
 * Integer status codes for card detection and image upload results. The values cover 0 through 17,
 * each used once, but are declared out of numeric order. A new code must therefore use a value of
 * 18 or more to stay distinct from the others.
 */
package com.alipay.android.phone.falcon.constant;

public class BitmapDetectConstant {
    //success
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_NO_CARD = 2;
    public static final int TYPE_NO_LIGHT = 3;
    public static final int TYPE_SCAN_BLUR = 4;
    public static final int TYPE_SCAN_REFLECT = 5;
    public static final int TYPE_SCAN_COLOR_CARD = 6;
    public static final int TYPE_SCAN_ERROR_STOP = 12;
    public static final int TYPE_NO_COUNTRY = 15;
    public static final int TYPE_SCAN_ERROR_RESTART = 13;
    public static final int TYPE_SCAN_INIT = 17;
    public static final int TYPE_NO_HEAD = 14;
    /**
     * UPLOAD_ codes describe the upload stage, while TYPE_ codes describe detection results.
     */
    public static final int UPLOAD_BITMAP_UPLOADING = 7;
    public static final int UPLOAD_BITMAP_PASS = 9;
    public static final int UPLOAD_BITMAP_NOT_PASS = 10;
    public static final int UPLOAD_BITMAP_NOT_PASS_RESTART = 11;
    public static final int UPLOAD_BITMAP_WAIT = 16;
    public static final int UPLOAD_BITMAP_NET_ERROR = 8;

}

/*
 * Shared integer codes for camera facing and tracking types; FalconMBaoEngine.process returns null
 * for AR_FACING_FRONT. The AR_TRACK values are not final.
 */
package com.alipay.android.phone.falcon.arplatform.face;

public class FalconFaceUtil {

    public static final int AR_FACING_FRONT = 2000;

    public static final int AR_FACING_BACK = 2001;

    public static final int AR_FACING_UNCOMMON = 2002;

    public static final int AR_PHOTO = 2003;

    public static int AR_TRACK_FACE = 10;

    public static int AR_TRACK_MB = 11;
    public static int AR_TRACK_MARK = 9;
}

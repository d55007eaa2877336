package com.alipay.android.phone.mobilecommon.dynamicrelease;

/**
 * Drawable ids of the dynamic release bundle (package byte 0x2a).
 */
public final class DrawableIds {
    public static final int downloading = 0x2a020000;
    public static final int finish = 0x2a020001;
}

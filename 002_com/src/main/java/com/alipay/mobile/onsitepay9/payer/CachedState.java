/*
 * Plain holder for the flags, keys, text and drawables that SecureImageCache keeps in memory
 * between update calls.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.graphics.drawable.Drawable;

final class CachedState {
    boolean busQrCode;
    Drawable extraImage;
    String extraKey;
    boolean hasExtra;
    Drawable image;
    String imageKey;
    boolean showFlag;
    String showText;
    String textKey;
    boolean enabled;
}

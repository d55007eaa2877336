package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated theme and style ids. The names mix cases exactly as they are declared, and code refers
 * to them by exact name.
 */
public final class R$style {
    public static final int AppBaseTheme = 1443364864;
    public static final int NoDimBackgroundTheme = 1443364865;
    public static final int NoTitleDialogTheme = 1443364866;
    public static final int SharePictureDialogTheme = 1443364867;
    public static final int bottom_popup_dialog = 1443364868;
    public static final int coupon_dialog = 1443364869;
    public static final int dialogWindowAnim = 1443364870;
    public static final int thumbs_dialog = 1443364871;

    public R$style() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}

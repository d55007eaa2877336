package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated color resource ids. Each value must match the compiled resource table, so an id edited
 * by hand points to a different resource or to none at all.
 */
public final class R$color {
    public static final int ar_gift_avatar_border = 1443233792;
    public static final int btn_yellow = 1443233793;
    public static final int btn_yellow_clicked = 1443233794;
    public static final int btn_yellow_half = 1443233795;
    public static final int btn_yellow_text_normal = 1443233796;
    public static final int coupon_bg_color = 1443233797;
    public static final int discount_text_color = 1443233798;
    public static final int transparent = 1443233799;
    public static final int word_white_half_translucent = 1443233800;
    public static final int word_yellow = 1443233801;

    public R$color() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}

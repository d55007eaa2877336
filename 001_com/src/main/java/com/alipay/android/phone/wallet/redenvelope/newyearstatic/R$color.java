package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each ID packs the package byte 0x56 at the top, the type byte 0x06 for colors next, and the
 * entry index in the low 16 bits. For example, word_yellow is 0x56060010, which is entry 16, the
 * seventeenth color.
 */
public final class R$color {
    public static final int ar_gift_avatar_border=0x56060000;
    public static final int btn_gray_brown=0x56060001;
    public static final int btn_yellow=0x56060002;
    public static final int btn_yellow_clicked=0x56060003;
    public static final int btn_yellow_half=0x56060004;
    public static final int btn_yellow_text_normal=0x56060005;
    public static final int col_gold=0x56060006;
    public static final int coupon_bg_color=0x56060007;
    public static final int coupon_bg_light_yellow=0x56060008;
    public static final int discount_text_color=0x56060009;
    public static final int line_brown_light=0x5606000a;
    public static final int transparent=0x5606000b;
    public static final int word_gray_black=0x5606000c;
    public static final int word_gray_red=0x5606000d;
    public static final int word_light_brown=0x5606000e;
    public static final int word_white_half_translucent=0x5606000f;
    public static final int word_yellow=0x56060010;

	public R$color() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}

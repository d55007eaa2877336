package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension IDs use the type byte 0x07. share_loc_width, at 0x56070005, is entry 5, the sixth and
 * last.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin=0x56070000;
    public static final int activity_vertical_margin=0x56070001;
    public static final int def_text_size=0x56070002;
    public static final int panel_padding=0x56070003;
    public static final int share_loc_height=0x56070004;
    public static final int share_loc_width=0x56070005;

	public R$dimen() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}

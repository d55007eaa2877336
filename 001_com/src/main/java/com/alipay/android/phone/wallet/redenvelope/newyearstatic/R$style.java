package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style IDs use the type byte 0x08. The seven entries run 0 to 6 in name order, with capitalised
 * names sorting before lowercase ones.
 */
public final class R$style {
    public static final int AppBaseTheme=0x56080000;
    public static final int NoDimBackgroundTheme=0x56080001;
    public static final int NoTitleDialogTheme=0x56080002;
    public static final int SharePictureDialogTheme=0x56080003;
    public static final int bottom_popup_dialog=0x56080004;
    public static final int coupon_dialog=0x56080005;
    public static final int dialogWindowAnim=0x56080006;

	public R$style() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}

package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each array lists attribute IDs, type byte 0x01, in ascending order. Each index field is a
 * position in its own array, so AutoTextView_highHolder=3 selects 0x56010003. The four arrays
 * together use 0x56010000 to 0x5601000a without overlap.
 */
public final class R$styleable {
    public static final int[] AutoTextView={0x56010000,0x56010001,0x56010002,0x56010003};
    public static final int AutoTextView_highHolder=3;
    public static final int AutoTextView_highSize=1;
    public static final int AutoTextView_lowHolder=2;
    public static final int AutoTextView_lowSize=0;
    public static final int[] CouponCheckBox={0x56010004,0x56010005,0x56010006,0x56010007};
    public static final int CouponCheckBox_chkRes=3;
    public static final int CouponCheckBox_text=0;
    public static final int CouponCheckBox_textColor=1;
    public static final int CouponCheckBox_textSize=2;
    public static final int[] DiamondImageView={0x56010008,0x56010009};
    public static final int DiamondImageView_borderColor=1;
    public static final int DiamondImageView_show_border=0;
    public static final int[] RoundedCornerLayout={0x5601000a};
    public static final int RoundedCornerLayout_corner_radius=0;

	public R$styleable() {if(Boolean.FALSE){ClassVerifier.class.toString();}
	}
}

package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each array lists R$attr ids in ascending order, and each index constant is a position in its
 * array. For example, AutoTextView_highHolder is 3, and AutoTextView[3] is 1442906115, which is
 * R$attr.highHolder.
 */
public final class R$styleable {
    public static final int[] AutoTextView = new int[]{1442906112, 1442906113, 1442906114, 1442906115};
    public static final int AutoTextView_highHolder = 3;
    public static final int AutoTextView_highSize = 1;
    public static final int AutoTextView_lowHolder = 2;
    public static final int AutoTextView_lowSize = 0;
    public static final int[] CouponCheckBox = new int[]{1442906116, 1442906117, 1442906118, 1442906119};
    public static final int CouponCheckBox_chkRes = 3;
    public static final int CouponCheckBox_text = 0;
    public static final int CouponCheckBox_textColor = 1;
    public static final int CouponCheckBox_textSize = 2;
    public static final int[] DiamondImageView = new int[]{1442906120, 1442906121};
    public static final int DiamondImageView_borderColor = 1;
    /**
     * This field keeps its default of 0, which is the index of show_border (1442906120) in
     * DiamondImageView.
     */
    public static int DiamondImageView_show_border;
    public static final int[] RoundedCornerLayout = new int[]{1442906122};
    /**
     * The default 0 indexes the only entry, corner_radius.
     */
    public static int RoundedCornerLayout_corner_radius;

    public R$styleable() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}

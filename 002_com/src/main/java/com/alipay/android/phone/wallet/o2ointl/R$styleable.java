package com.alipay.android.phone.wallet.o2ointl;

/**
 * Each int[] lists attribute IDs in ascending numeric order. Each Name_attr constant is the index
 * of that attribute in its array, and the values from obtainStyledAttributes come back in the same
 * order.
 */
public final class R$styleable {
    public static final int[] AVLoadingIndicatorView = {1778450435, 1778450436};
    public static final int AVLoadingIndicatorView_indicator = 0;
    public static final int AVLoadingIndicatorView_indicator_color = 1;
    /**
     * precision (1778450437) has the lowest ID, so it is index 0, ahead of maxTextSize (1) and
     * minTextSize (2), even though its constant is declared last.
     */
    public static final int[] AutoResizeTextViewWrapper = {1778450437, 1778450438, 1778450439};
    public static final int AutoResizeTextViewWrapper_maxTextSize = 1;
    public static final int AutoResizeTextViewWrapper_minTextSize = 2;
    public static final int AutoResizeTextViewWrapper_precision = 0;
    /**
     * Framework attributes (package 0x01, for example 16842965 = 0x010100D5) sort by their own
     * IDs. Index 0 is android:padding and index 7 is android:thickness, matching the constants
     * below.
     */
    public static final int[] DividerItemDecoration = {16842965, 16842966, 16842967, 16842968, 16842969, 16843009, 16843173, 16843360};
    public static final int DividerItemDecoration_android_cacheColorHint = 5;
    public static final int DividerItemDecoration_android_color = 6;
    public static final int DividerItemDecoration_android_padding = 0;
    public static final int DividerItemDecoration_android_paddingBottom = 4;
    public static final int DividerItemDecoration_android_paddingLeft = 1;
    public static final int DividerItemDecoration_android_paddingRight = 3;
    public static final int DividerItemDecoration_android_paddingTop = 2;
    public static final int DividerItemDecoration_android_thickness = 7;
    /**
     * All three FixedRatio arrays hold the single ID 1778450432, which is R$attr.ratio, so index 0
     * reads the same attribute in each of them.
     */
    public static final int[] FixedRatioFrameLayout = {1778450432};
    public static final int FixedRatioFrameLayout_ratio = 0;
    public static final int[] FixedRatioImageView = {1778450432};
    public static final int FixedRatioImageView_ratio = 0;
    public static final int[] FixedRatioLinearLayout = {1778450432};
    public static final int FixedRatioLinearLayout_ratio = 0;
    public static final int[] IconfontView = {1778450440};
    public static final int IconfontView_iconfontPath = 0;
    public static final int[] RoundCornerImageView = {16843176, 16843177, 16843178, 16843179, 16843180};
    public static final int RoundCornerImageView_android_bottomLeftRadius = 3;
    public static final int RoundCornerImageView_android_bottomRightRadius = 4;
    public static final int RoundCornerImageView_android_radius = 0;
    public static final int RoundCornerImageView_android_topLeftRadius = 1;
    public static final int RoundCornerImageView_android_topRightRadius = 2;
}

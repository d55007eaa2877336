package com.alipay.mobile.share;

/**
 * Color resource IDs share the 0x2a06 prefix and differ only in the low entry index, which must
 * stay unique.
 */
public final class R$color {
    /**  透明蓝色  */
    public static final int alpha30BlueColor = 0x2a060000;
    /**  背景颜色  */
    public static final int backgroudColor = 0x2a060001;
    /**  黑色  */
    public static final int colorBlack = 0x2a060002;
    /**
     * This is only a lookup key, so resolve it through the resources API to get the actual color.
     */
    public static final int colorEnableFalse = 0x2a060003;
    /**  浅灰色  */
    public static final int colorLightGray = 0x2a060004;
    /**  白色  */
    public static final int colorWhite = 0x2a060005;
    /**  灰色  */
    public static final int colorccc = 0x2a060006;
    public static final int notify_text_disabled = 0x2a060007;
    public static final int notify_text_enabled = 0x2a060008;
    /**  搜索框文字颜色  */
    public static final int searchTextColor = 0x2a060009;
}

package com.alipay.mobile.accountauthbiz;

public final class R$styleable {
    /**
     * The attribute ids are listed in ascending order. Each ClipWindowView_* index points into
     * this array, so reordering it breaks every index.
     */
    public static final int[] ClipWindowView = new int[] {
        0x73010000, 
        0x73010001, 
        0x73010002, 
        0x73010003
    };
    /**
     * Example: index 3 selects 0x73010003, which equals R$attr.bgColor. borderWidth is index 0
     * because it has the lowest id.
     */
    public static final int ClipWindowView_bgColor = 3;
    public static final int ClipWindowView_borderWidth = 0;
    public static final int ClipWindowView_clipMargin = 1;
    public static final int ClipWindowView_windowShape = 2;
}

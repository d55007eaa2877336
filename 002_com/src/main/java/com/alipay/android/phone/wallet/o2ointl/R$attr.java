package com.alipay.android.phone.wallet.o2ointl;

/**
 * Attribute IDs use type byte 0x04's sibling 0x01, so ratio is 0x6A010000. R$styleable copies
 * these numbers into its arrays, so changing one here means changing it there too.
 */
public final class R$attr {
    public static final int borderRadius = 1778450433;
    public static final int iconfontPath = 1778450440;
    public static final int indicator = 1778450435;
    public static final int indicator_color = 1778450436;
    public static final int maxTextSize = 1778450438;
    public static final int minTextSize = 1778450439;
    public static final int precision = 1778450437;
    public static final int ratio = 1778450432;
    public static final int type = 1778450434;
}

package com.alipay.mobile.socialcontactsdk;

/**
 * Dimension IDs use type byte 0x05, with entries 0x0000–0x0021: 34 values with no gaps. These
 * constants are compile-time constants, so classes that use them copy the value in. Any change
 * here needs those classes recompiled.
 */
public final class R$dimen {
    public static final int dimen_108px_xxhdpi=0x76050000;
    /**
     * dimen_120px takes the last entry, 0x21 = 33, even though it sorts second. A new dimension
     * would take 0x22.
     */
    public static final int dimen_120px=0x76050021;
    public static final int dimen_12px_xxhdpi=0x76050001;
    public static final int dimen_150px_xxhdpi=0x76050002;
    public static final int dimen_156px_xxhdpi=0x76050003;
    public static final int dimen_15px_xxhdpi=0x76050004;
    public static final int dimen_170px_xxhdpi=0x76050005;
    public static final int dimen_18px_xxhdpi=0x76050006;
    public static final int dimen_20px_xxhdpi=0x76050007;
    public static final int dimen_21px_xxhdpi=0x76050008;
    public static final int dimen_24px_xxhdpi=0x76050009;
    public static final int dimen_30px_xxhdpi=0x7605000a;
    public static final int dimen_34px_xxhdpi=0x7605000b;
    public static final int dimen_35px_xxhdpi=0x7605000c;
    public static final int dimen_36px_xxhdpi=0x7605000d;
    public static final int dimen_40px_xxhdpi=0x7605000e;
    public static final int dimen_42px_xxhdpi=0x7605000f;
    public static final int dimen_46px_xxhdpi=0x76050010;
    public static final int dimen_48px_xxhdpi=0x76050011;
    public static final int dimen_52px_xxhdpi=0x76050012;
    public static final int dimen_56px_xxhdpi=0x76050013;
    public static final int dimen_60px_xxhdpi=0x76050014;
    public static final int dimen_62px_xxhdpi=0x76050015;
    public static final int dimen_64px_xxhdpi=0x76050016;
    public static final int dimen_66px_xxhdpi=0x76050017;
    public static final int dimen_68px_xxhdpi=0x76050018;
    public static final int dimen_72px_xxhdpi=0x76050019;
    public static final int dimen_78px_xxhdpi=0x7605001a;
    public static final int size_30px_xxhdpi=0x7605001b;
    public static final int text_32px_xxhdpi=0x7605001c;
    public static final int text_36px_xxhdpi=0x7605001d;
    public static final int text_39px_xxhdpi=0x7605001e;
    public static final int text_42px_xxhdpi=0x7605001f;
    public static final int text_46px_xxhdpi=0x76050020;
}

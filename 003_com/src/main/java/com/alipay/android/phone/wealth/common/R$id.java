package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * View IDs. As compile-time constants they are copied into other classes, which need rebuilding
 * whenever these values change.
 */
public final class R$id
{
    public static final int OK = 0x51080012;
    public static final int bottomTip = 0x5108001f;
    public static final int bottomTipSplitLine = 0x5108001e;
    public static final int closeBtn = 0x51080014;
    public static final int confirmBtn = 0x51080020;
    public static final int content = 0x51080013;
    public static final int current_drawable_tag = 0x51080000;
    /**
     * The digit key IDs don't follow digit order. 0 comes after 9, and 4 and 7 skip a value. Map
     * each key by name, not by an offset from digitkeypad_0.
     */
    public static final int digitkeypad_0 = 0x5108000f;
    public static final int digitkeypad_1 = 0x51080003;
    public static final int digitkeypad_2 = 0x51080004;
    public static final int digitkeypad_3 = 0x51080005;
    public static final int digitkeypad_4 = 0x51080007;
    public static final int digitkeypad_5 = 0x51080008;
    public static final int digitkeypad_6 = 0x51080009;
    public static final int digitkeypad_7 = 0x5108000b;
    public static final int digitkeypad_8 = 0x5108000c;
    public static final int digitkeypad_9 = 0x5108000d;
    public static final int digitkeypad_c = 0x51080011;
    public static final int digitkeypad_c_all = 0x51080010;
    public static final int digitkeypad_decimal = 0x5108000e;
    public static final int feeAmount = 0x5108001a;
    public static final int freeAmount = 0x51080019;
    public static final int helpBtn = 0x51080016;
    public static final int keypadLayout1 = 0x51080002;
    public static final int keypadLayout2 = 0x51080006;
    public static final int keypadLayout3 = 0x5108000a;
    public static final int pointsExchangeTitle = 0x5108001c;
    public static final int pointsExchangeToggleBtn = 0x5108001d;
    public static final int pointsLayout = 0x5108001b;
    public static final int title = 0x51080015;
    public static final int topTip = 0x51080017;
    public static final int url_tag = 0x51080001;
    public static final int withdrawAmount = 0x51080018;

    public R$id()
    {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}

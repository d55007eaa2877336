package com.alipay.mobile.payee;

/**
 * Each value is an Android resource ID: package byte, type byte, then a 16-bit entry index. For
 * example, 0x1b05000a is package 0x1b, type 0x05 and entry 10. static final ints are inlined into
 * callers, so changing one needs callers recompiled.
 */
public final class R$color {
	public static final int color_009fe8=0x1b050000;
	public static final int color_0B63A2=0x1b050001;
	public static final int color_108EE9=0x1b050002;
	public static final int color_333333=0x1b050003;
	public static final int color_3e3a39=0x1b050004;
	public static final int color_ECECEC=0x1b050005;
	public static final int color_FF6D05=0x1b050006;
	public static final int color_ccffffff=0x1b050007;
	public static final int color_e5e5e5=0x1b050008;
	public static final int color_fbfbfb=0x1b050009;
	public static final int payee_LinkTextColor=0x1b05000a;
	public static final int payee_blackTextColor=0x1b05000b;
	public static final int payee_divide_line=0x1b05000c;
	public static final int payee_grayTextColor=0x1b05000d;
	public static final int payee_greenTextColor=0x1b05000e;

	public static final int payee_selectButtonCancel=0x1b05000f;
}

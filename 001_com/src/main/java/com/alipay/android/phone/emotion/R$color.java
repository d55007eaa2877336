package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Each id packs package byte 0x41, type byte 0x06 and a 16-bit entry index. For example,
 * 0x4106000a is colour entry 10, colorWhite.
 */
public final class R$color {
    public R$color() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int TextColorBlack=0x41060000;
	public static final int activity_background=0x41060001;
	public static final int backgroudColor=0x41060002;
	public static final int colorBlack=0x41060003;
	public static final int colorDisable=0x41060004;
	public static final int colorEnableFalse=0x41060005;
	public static final int colorLightGray=0x41060006;
	public static final int colorOrange=0x41060007;
	public static final int colorPreseed=0x41060008;
	public static final int colorRed=0x41060009;
	public static final int colorWhite=0x4106000a;
	public static final int color_list_button_Blue=0x4106000b;
	public static final int color_list_divider=0x4106000c;
	public static final int colorccc=0x4106000d;
	/**
	 * gary and gray are separate entries, 0x0e and 0x0f, not aliases of one colour.
	 */
	public static final int gary=0x4106000e;
	public static final int gray=0x4106000f;
	public static final int green=0x41060010;
	public static final int line=0x41060011;
	public static final int text_light_gray=0x41060012;
	public static final int transparent=0x41060013;
	public static final int white=0x41060014;
}

package com.alipay.mobile.beehive;

/**
 * Base 0x38010000. These values are repeated literally in the R$styleable arrays, so a value
 * changed here must be changed there too, or the array no longer names this attribute.
 */
public final class R$attr {

	public static final int centered = 939589634;
	public static final int fillColor = 939589635;
	public static final int gif = 939589642;
	public static final int gifMoviewViewStyle = 939589641;
	public static final int pageColor = 939589636;
	public static final int pause_icon = 939589632;
	public static final int paused = 939589643;
	public static final int play_icon = 939589633;
	public static final int radius = 939589637;
	public static final int snap = 939589638;
	/**
	 * Entry 18 (939589650), the only value in R$styleable.ad.
	 */
	public static final int space_code = 939589650;
	public static final int strokeColor = 939589639;
	public static final int strokeWidth = 939589640;
	public static final int vpiCirclePageIndicatorStyle = 939589644;
	public static final int vpiIconPageIndicatorStyle = 939589645;
	public static final int vpiLinePageIndicatorStyle = 939589646;
	public static final int vpiTabPageIndicatorStyle = 939589648;
	public static final int vpiTitlePageIndicatorStyle = 939589647;
	public static final int vpiUnderlinePageIndicatorStyle = 939589649;

}

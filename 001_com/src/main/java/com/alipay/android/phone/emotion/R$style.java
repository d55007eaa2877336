package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style ids use type byte 0x09, and AppTheme is entry 1, after AppBaseTheme.
 */
public final class R$style {
    public R$style() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int AppBaseTheme=0x41090000;
	public static final int AppTheme=0x41090001;
	public static final int TransparentNoAnimationTheme=0x41090002;
	public static final int tallerBarStyle=0x41090003;
}

package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension ids use type byte 0x07, and line_width is entry 0.
 */
public final class R$dimen {
    public R$dimen() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int line_width=0x41070000;
}

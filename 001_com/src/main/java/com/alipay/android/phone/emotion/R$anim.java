package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Type byte 0x04 marks animation resources, and refresh_rotate is entry 0.
 */
public final class R$anim {
    public R$anim() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int refresh_rotate=0x41040000;
}

package com.alipay.android.phone.emotion;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Attribute ids use type byte 0x01, and R$styleable repeats this exact value.
 */
public final class R$attr {
    public R$attr() {if(Boolean.FALSE){ClassVerifier.class.toString();}}
	public static final int emoi_drag_id=0x41010000;
}

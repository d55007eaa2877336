package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Animation resource IDs, type byte 0x04; they are not durations.
 */
public final class R$anim {
	public R$anim()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  public static final int anim_marquee_in = 0x40040000;
  public static final int anim_marquee_out = 0x40040001;
}

package com.alipay.mobile.scan.arplatform;

/**
 * These are Android resource ids. Every id in these classes shares the high byte 0x28, and the
 * next byte marks the resource type: 0x04 for animations here, 0x06 for colors, and so on.
 */
public final class R$anim {
		public static final int fade_out=0x28040000;
		public static final int flower_tip_anim=0x28040001;
	}

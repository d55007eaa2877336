package com.alipay.mobile.scan.arplatform;

public final class R$attr {
		/**
		 * This exact value is also the single element of R$styleable.RoundedCornerLayout.
		 */
		public static final int corner_radius=0x28010000;
	}

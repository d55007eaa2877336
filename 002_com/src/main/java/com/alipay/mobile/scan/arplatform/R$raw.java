package com.alipay.mobile.scan.arplatform;

public final class R$raw {
		/**
		 * The only raw resource. It takes the first entry of type 0x05.
		 */
		public static final int beep=0x28050000;
	}

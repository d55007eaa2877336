package com.alipay.mobile.scan.arplatform;

/**
 * Style ids with type byte 0x09, entries 0x0000 to 0x0002.
 */
public final class R$style {
		public static final int NoDimBackgroundTheme=0x28090000;
		public static final int NoTitleDialogTheme=0x28090001;
		public static final int dialogWindowAnim=0x28090002;
	}

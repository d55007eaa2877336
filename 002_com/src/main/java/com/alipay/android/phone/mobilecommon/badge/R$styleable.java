package com.alipay.android.phone.mobilecommon.badge;

public final class R$styleable {

		public static final int[] badgeView = {  0x20010000 };

		/**
		 * Index of the widgetId attribute within the badgeView array, which has one entry.
		 */
		public static int badgeView_widgetId = 0;

}

package com.alipay.android.phone.mobilecommon.badge;

/**
 * Resource id constant; it must match the packaged badge resources.
 */
public final class R$dimen {

		public static final int badgeTextSize = 0x20040000;

}

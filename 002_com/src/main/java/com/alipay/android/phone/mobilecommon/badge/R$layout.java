package com.alipay.android.phone.mobilecommon.badge;

/**
 * Layout resource id; it must match the packaged badge resources.
 */
public final class R$layout {

		public static final int default_badge_layout = 0x20030000;

}

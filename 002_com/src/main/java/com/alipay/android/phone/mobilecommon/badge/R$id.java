package com.alipay.android.phone.mobilecommon.badge;

/**
 * View id constants; values must match the packaged badge resources.
 */
public final class R$id {

		public static final int msgText = 0x20050001;

		public static final int redPoint = 0x20050000;

}

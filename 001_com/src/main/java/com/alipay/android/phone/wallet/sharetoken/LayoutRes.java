/*
 * Integer identifiers for this bundle's three layouts, numbered consecutively under the 0x5303
 * prefix.
 */
package com.alipay.android.phone.wallet.sharetoken;

public final class LayoutRes {

	public static final int activity_get_share_token = 0x53030000;
	public static final int activity_get_share_token_alert = 0x53030001;


	public static final int activity_send_share_token = 0x53030002;

}

package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * String resource IDs. Values come from the compiled resource table.
 */
public final class R$string {
	public static final int fp_auth_cancel = 0x3f040000;
	public static final int fp_auth_failure = 0x3f040001;
	public static final int fp_auth_not_match = 0x3f040002;
	public static final int fp_auth_over_count = 0x3f040003;
	public static final int fp_auth_processing = 0x3f040004;
	public static final int fp_auth_start_title = 0x3f040005;
	public static final int fp_auth_succ_uploading = 0x3f040006;
	public static final int fp_auth_success = 0x3f040007;
	public static final int fp_auth_timeout = 0x3f040008;
	public static final int fp_auth_title_reset_pwd = 0x3f040009;
}

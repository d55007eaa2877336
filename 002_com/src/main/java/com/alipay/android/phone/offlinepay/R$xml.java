package com.alipay.android.phone.offlinepay;

public final class R$xml {
	/**
	 * This ID must match the packaged nfc_aid_list XML resource.
	 */
	public static final int nfc_aid_list = 0x6d030000;
}

/*
 * Shared string constants. For example, EXTRA_CARDINFO is the key PbocProcessor uses to copy card
 * info from the tag bundle into an intent.
 */
package com.alipay.mobile.nfc.info;

public class NfcConstant {

	public NfcConstant() {
	}

	public static final String NEW_TAG = "com.alipay.mobile.nfc.NEW_TAG";

	public static final String APDU_EVENT = "com.alipay.mobile.nfc.APDU_EVENT";

	public static final String EXTRA_CARDINFO = "cardinfo";

	public static final String EXTRA_NFC_TYPE = "nfc_type";

	public static final String EXTRA_NFC_PARAM = "nfcparam";
}

package com.alipay.android.phone.offlinepay;

public final class R {

    /**
     * Declares no attribute resource IDs.
     */
    public static final class attr {
    }

    public static final class drawable {
    	/**
    	 * This ID must match the packaged drawable resource.
    	 */
    	public static final int ic_launcher = 0x6d020000;
    }

    public static final class string {
    	/**
    	 * Each ID must match the packaged string resources; the values do not follow declaration
    	 * order.
    	 */
    	public static final int nfc_service_name = 0x6d040006;

    	public static final int nfc_card_notify_card_name = 0x6d040000;

    	public static final int nfc_card_notify_failed = 0x6d040001;

    	public static final int nfc_card_notify_success = 0x6d040002;

    	public static final int nfc_card_notify_title = 0x6d040003;

    	public static final int nfc_card_notify_verify = 0x6d040004;

    	public static final int nfc_card_title = 0x6d040005;
    }

    public static final class xml {
    	/**
    	 * This ID must match the packaged nfc_aid_list XML resource.
    	 */
    	public static final int nfc_aid_list = 0x6d030000;
    }
}

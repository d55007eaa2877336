/*
 * Event names for NFC API calls and APDU commands; most calls have a bare name plus a result
 * constant. Constants that end in a hyphen keep a separator before any text concatenated onto
 * them.
 */
package com.alipay.android.phone.offlinepay.nfc.log;

public class BehaviorValue {

    public static final String NFC_API_OPEN_RESULT      = "NfcApiOpenResult-";

    public static final String NFC_API_QUERYSTATUS_RESULT = "NfcApiQueryStatusResult-";

    public static final String NFC_API_QUERYCODE_RESULT = "NfcApiQueryCodeResult-";

    /**
     * Unlike the other result names, this one has no trailing hyphen and no separate bare call
     * name.
     */
    public static final String NFC_API_NOTIFYRESULT     = "NfcApiNotifyResult";

    public static final String NFC_API_CLOSE_RESULT     = "NfcApiCloseResult-";

    public static final String NFC_APDU_COMMAND         = "NfcApduCommand-";

    public static final String NFC_APDU_BACK_SUCCESS    = "NfcApduBackSUCCESS";

    public static final String NFC_APDU_BACK_FAILED     = "NfcApduBackFAILED";

    public static final String NFC_API_QUERYNFCDEVICESTATUS = "NfcApiQueryNfcDeviceStatus";

    public static final String NFC_API_QUERYNFCDEVICESTATUS_RESULT = "NfcApiQueryNfcDeviceStatusResult-";

    public static final String NFC_API_OPEN              = "NfcApiOpen";

    public static final String NFC_API_QUERYSTATUS       = "NfcApiQueryStatus";

    public static final String NFC_API_QUERYCODE         = "NfcApiQueryCode";

    public static final String NFC_API_CLOSE             = "NfcApiClose";

}

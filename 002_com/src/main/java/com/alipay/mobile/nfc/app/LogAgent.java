package com.alipay.mobile.nfc.app;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Behaviour logs of the NFC card pages. params go into param1..param3 in order (the card type
 * first).
 */
public final class LogAgent {
    /** The NFC app's id (NfcApp.NFC_APP_ID). */
    private static final String NFC_APP_ID = "20000071";

    private LogAgent() {
    }

    /** The Beijing bus card's recharge app was launched. */
    public static void logBJBusRecharge(Context context, String[] params) {
        writeClick("bjBusRecharge", params);
    }

    /** The detail page of the Beijing bus card's recharge app was opened (not installed or outdated). */
    public static void logBJBusRechargeDetail(Context context, String[] params) {
        writeClick("bjBusRechargeDetail", params);
    }

    private static void writeClick(String seedId, String[] params) {
        Behavor behavor = new Behavor();
        behavor.setAppID(NFC_APP_ID);
        behavor.setSeedID(seedId);
        if (params != null) {
            if (params.length > 0) {
                behavor.setParam1(params[0]);
            }
            if (params.length > 1) {
                behavor.setParam2(params[1]);
            }
            if (params.length > 2) {
                behavor.setParam3(params[2]);
            }
        }
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}

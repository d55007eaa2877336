/*
 * Static facade over the per-operation API classes. Each call logs a behavior click, creates a
 * fresh API object and runs it. The calls that return JSON then log a second click whose name ends
 * with the result's resultcode, such as NfcApiOpenResult-SUCCESS. No state is kept between calls.
 */
package com.alipay.android.phone.offlinepay.nfc.api;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.api.impl.CloseNfcAPI;
import com.alipay.android.phone.offlinepay.nfc.api.impl.NotifyResultAPI;
import com.alipay.android.phone.offlinepay.nfc.api.impl.OpenNfcAPI;
import com.alipay.android.phone.offlinepay.nfc.api.impl.QueryCodeAPI;
import com.alipay.android.phone.offlinepay.nfc.api.impl.QueryDeviceStatusAPI;
import com.alipay.android.phone.offlinepay.nfc.api.impl.QueryStatusAPI;
import com.alipay.android.phone.offlinepay.nfc.log.LogBehavior;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;

import java.util.Map;

public class NfcOperationAPI {
    public static JSONObject close(Context context, CardIdentify cardIdentify) {
        // Clears the user's stored card data. The result is SUCCESS unless clearing throws, in
        // which case it is FAILED.
        LogBehavior.click("NfcApiClose");
        JSONObject result = new CloseNfcAPI().close(context, cardIdentify);
        LogBehavior.click("NfcApiCloseResult-" + result.getString("resultcode"));
        return result;
    }

    public static void notifyResult(Context context, String title, String message, NfcOperationAPI.NotifyEnum type, Map data) {
        LogBehavior.click("NfcApiNotifyResult");
        NotifyResultAPI api = new NotifyResultAPI();
        // PAY_SUCCESS only vibrates and posts no notification; every other type posts a
        // notification and then vibrates.
        if(type == NfcOperationAPI.NotifyEnum.PAY_SUCCESS) {
            api.vibrate(context);
        }
        else {
            api.notifyResult(context, title, message, type, data);
        }
    }

    public static JSONObject open(Context context, CardIdentify cardIdentify) {
        // The result is NFC_CLOSED when NFC is off, SUCCESS when a card was fetched and stored,
        // and FAILED otherwise.
        LogBehavior.click("NfcApiOpen");
        JSONObject result = new OpenNfcAPI().open(context, cardIdentify);
        LogBehavior.click("NfcApiOpenResult-" + result.getString("resultcode"));
        return result;
    }

    /**
     * QueryCodeTask reads the resultcode, cardtitle and cardcode keys from this result.
     */
    public static JSONObject queryCode(Context context, String cityCode) {
        LogBehavior.click("NfcApiQueryCode");
        JSONObject result = new QueryCodeAPI().generateCode(context, cityCode);
        // If the result has no resultcode key, getString returns null and the click name ends in
        // "null".
        LogBehavior.click("NfcApiQueryCodeResult-" + result.getString("resultcode"));
        return result;
    }

    public static JSONObject queryNfcDeviceStatus(Context context) {
        LogBehavior.click("NfcApiQueryNfcDeviceStatus");
        JSONObject result = new QueryDeviceStatusAPI().queryNfcDeviceStatus(context);
        LogBehavior.click("NfcApiQueryNfcDeviceStatusResult-" + result.getString("resultcode"));
        return result;
    }

    public static JSONObject queryStatus(Context context, CardIdentify cardIdentify) {
        LogBehavior.click("NfcApiQueryStatus");
        JSONObject result = new QueryStatusAPI().queryStatus(context, cardIdentify);
        LogBehavior.click("NfcApiQueryStatusResult-" + result.getString("resultcode"));
        return result;
    }

    /**
     * The outcome notifyResult reports.
     */
    public enum NotifyEnum {
        /**
         * DEFAULT and PAY_SUCCESS both lead to an empty notification scheme; only PAY_FAILED
         * builds one from the data map.
         */
        DEFAULT,
        PAY_SUCCESS,
        PAY_FAILED
    }
}

/*
 * Deletes the user's stored card data and reports the outcome as a resultcode of SUCCESS or
 * FAILED.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;
import com.alipay.android.phone.offlinepay.nfc.storage.CardDataStorage;

public class CloseNfcAPI extends INfcAPI {
    static final String CODE_FAILED = "FAILED";
    static final String CODE_SUCCESS = "SUCCESS";

    public JSONObject close(Context context, CardIdentify cardIdentify) {
        // FAILED is built first, so any throwable raised while clearing leaves FAILED as the
        // answer.
        JSONObject result = this.buildResult("FAILED");
        try {
            CardDataStorage.getInstance().clearCardByUser(context);
            result = this.buildResult("SUCCESS");
        }
        catch(Throwable e) {
            LogNfcUtils.error("offlinecode.nfc", e);
        }

        return result;
    }
}

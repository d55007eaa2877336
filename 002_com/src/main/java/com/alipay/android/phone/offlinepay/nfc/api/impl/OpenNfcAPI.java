/*
 * Opens the NFC card for a user. When NFC is on, it fetches card data from
 * OfflineCodeUpdateProvider and, if any comes back, replaces the stored cards with it. The result
 * code is NFC_CLOSED, SUCCESS or FAILED.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.nfc.biz.OfflineCodeUpdateProvider;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.CardData;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;
import com.alipay.android.phone.offlinepay.nfc.storage.CardDataStorage;
import com.alipay.android.phone.offlinepay.util.DeviceUtils;

public class OpenNfcAPI extends INfcAPI {
    static final String CODE_FAILED = "FAILED";
    static final String CODE_NFC_CLOSED = "NFC_CLOSED";
    static final String CODE_SUCCESS = "SUCCESS";

    private boolean isNfcEnabled(Context context) {
        return DeviceUtils.isNfcEnabled(context);
    }

    public JSONObject open(Context context, CardIdentify cardIdentify) {
        JSONObject result = null;
        if(!this.isNfcEnabled(context)) {
            result = this.buildResult("NFC_CLOSED");
        }
        else {
            // FAILED stays as the answer when the fetch returns null or when any step throws.
            result = this.buildResult("FAILED");
            try {
                CardData cardData = new OfflineCodeUpdateProvider().fetchCardData(context, cardIdentify);
                if(cardData != null) {
                    // Existing cards are cleared before the new one is saved, so they are replaced
                    // rather than added to. If saving throws after the clear, the old cards are
                    // already gone and the result is FAILED.
                    CardDataStorage.getInstance().clearCardByUser(context);
                    CardDataStorage.getInstance().saveCardData(context, cardData);
                    result = this.buildResult("SUCCESS");
                }
            }
            catch(Throwable e) {
                LogNfcUtils.error("offlinecode.nfc", e);
            }
        }

        return result;
    }
}

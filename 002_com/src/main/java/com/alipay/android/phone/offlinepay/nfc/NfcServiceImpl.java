/*
 * Implements the NfcService contract by delegating each query to NfcOperationAPI's static methods,
 * which log behavior clicks around the real work.
 */
package com.alipay.android.phone.offlinepay.nfc;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.NfcService;
import com.alipay.android.phone.offlinepay.nfc.api.NfcOperationAPI;
import com.alipay.android.phone.offlinepay.nfc.model.CardIdentify;

public class NfcServiceImpl extends NfcService {
    @Override
    public JSONObject queryNfcDeviceStatus(Context context) {
        return NfcOperationAPI.queryNfcDeviceStatus(context);
    }

    @Override
    public JSONObject queryStatus(Context context, String userId, String partnerId) {
        // The user and partner ids are wrapped in a CardIdentify, whose identify string
        // queryStatus compares against each stored card.
        return NfcOperationAPI.queryStatus(context, new CardIdentify(userId, partnerId));
    }
}

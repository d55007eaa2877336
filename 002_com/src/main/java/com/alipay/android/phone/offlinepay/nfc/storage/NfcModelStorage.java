/*
 * Turns the config string from NfcSyncConfig into lists of black and white models, read from its
 * "bl" and "wh" arrays. Each list call re-reads the config through getCacheModels and keeps only
 * the elements that the model's parseJSON turns into a non-null value.
 */
package com.alipay.android.phone.offlinepay.nfc.storage;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.nfc.config.NfcSyncConfig;
import com.alipay.android.phone.offlinepay.nfc.log.LogNfcUtils;
import com.alipay.android.phone.offlinepay.nfc.model.NfcBlackModel;
import com.alipay.android.phone.offlinepay.nfc.model.NfcWhiteModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NfcModelStorage {
    /**
     * Static, so it is shared by all instances; it holds the last config that parsed and keeps it
     * when a later read is empty or fails.
     */
    private static JSONObject cacheModes = null;
    static final String TAG = "offlinecode.nfc";
    private NfcSyncConfig mConfig = new NfcSyncConfig();

    private JSONObject getCacheModels(Context mContext) {
        try {
            String configInfo = this.mConfig.getConfigInfo(mContext);
            if (!TextUtils.isEmpty(configInfo)) {
                cacheModes = new JSONObject(configInfo);
            }
        } catch (Throwable e) {
            LogNfcUtils.error(TAG, e);
        }
        // Falls back to an empty object, so callers never get null and a missing array gives an
        // empty list.
        if (cacheModes == null) {
            cacheModes = new JSONObject();
        }
        return cacheModes;
    }

    public List getBlackModels(Context mContext) {
        List result = new ArrayList();
        JSONArray jsonArray = getCacheModels(mContext).optJSONArray("bl");
        if (jsonArray != null) {
            NfcBlackModel model = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                // Elements that are not JSON objects are skipped rather than failing the whole
                // list.
                if (json != null) {
                    model = NfcBlackModel.parseJSON(json);
                    if (model != null) {
                        result.add(model);
                    }
                }
            }
        }
        return result;
    }

    public List getWhiteModels(Context mContext) {
        List result = new ArrayList();
        JSONArray jsonArray = getCacheModels(mContext).optJSONArray("wh");
        if (jsonArray != null) {
            NfcWhiteModel model = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.optJSONObject(i);
                if (json != null) {
                    model = NfcWhiteModel.parseJSON(json);
                    if (model != null) {
                        result.add(model);
                    }
                }
            }
        }
        return result;
    }
}

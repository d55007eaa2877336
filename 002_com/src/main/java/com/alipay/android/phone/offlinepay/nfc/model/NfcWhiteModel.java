/*
 * Whitelist entry holding a device model name and the lowest SDK level from which that model is
 * allowed, stored under the JSON keys "m" and "v".
 */
package com.alipay.android.phone.offlinepay.nfc.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NfcWhiteModel {

    public String mod;
    
    public int ver;

    public static NfcWhiteModel parseJSON(JSONObject json) {
        String model = json.optString("m");
        // A missing "v" gives 0, so the entry admits the model on every positive SDK.
        Integer ver = json.optInt("v");
        NfcWhiteModel ret = new NfcWhiteModel();
        ret.mod = model;
        ret.ver = ver;
        return ret;
    }
    
    public boolean isMatch(String model, int sdk) {
        // A reported SDK of zero or below matches regardless of model.
        if (sdk <= 0) {
            return true;
        }
        if (TextUtils.equals(model, this.mod) && sdk >= ver) {
            return true;
        }
        return false;
    }
    
    public JSONObject serializeJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("m", mod);
        json.put("v", ver);
        return json;
    }
}

/*
 * Blacklist entry holding a device model name and the SDK levels on which that model is blocked,
 * read from and written to the JSON keys "m" and "v".
 */
package com.alipay.android.phone.offlinepay.nfc.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NfcBlackModel {

    public String mod;

    public List vers;
    
    public static NfcBlackModel parseJSON(JSONObject json) {
        String model = json.optString("m");
        JSONArray vers = json.optJSONArray("v");
        // A missing or non-array "v" leaves the list empty, so the entry then matches no SDK.
        List vs = new ArrayList();
        if (null != vers) {
            for (int i = 0; i < vers.length(); i++) {
                vs.add(vers.optInt(i));
            }
        }
        NfcBlackModel ret = new NfcBlackModel();
        ret.mod = model;
        ret.vers = vs;
        return ret;
    }
    
    public boolean isMatch(String model, int sdk) {
        // Needs an exact model match and the SDK in the list; contains compares the boxed sdk with
        // the stored Integer values. Example: model "X" with vers [23, 24] matches ("X", 24) but
        // not ("X", 25).
        if (TextUtils.equals(this.mod, model) && vers.contains(sdk)) {
            return true;
        }
        return false;
    }
    
    public JSONObject serializeJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("m", mod);
        if (null != vers) {
            JSONArray jsonArr = new JSONArray();
            for (int i = 0; i < vers.size(); i++) {
                jsonArr.put(vers.get(i));
            }
            json.put("v", jsonArr);
        }
        return json;
    }
}

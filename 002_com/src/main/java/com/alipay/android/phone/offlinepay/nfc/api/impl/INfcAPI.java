/*
 * Base for the NFC API classes; it turns either a bare result code or a map of values into a
 * fastjson object.
 */
package com.alipay.android.phone.offlinepay.nfc.api.impl;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Set;

public abstract class INfcAPI {
    public static final String RESULT_CODE = "resultcode";

    protected JSONObject buildResult(String code) {
        JSONObject json = new JSONObject();
        json.put("resultcode", code);
        return json;
    }

    protected JSONObject buildResult(Map result) {
        JSONObject json = new JSONObject();
        // Keys must be strings for the cast in the loop. A null map gives an empty object with no
        // resultcode key.
        if(result != null) {
            for(String key : (Set<String>) result.keySet()) {
                json.put(key, result.get(key));
            }
        }

        return json;
    }
}

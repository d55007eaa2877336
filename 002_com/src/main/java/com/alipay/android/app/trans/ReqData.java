package com.alipay.android.app.trans;

import java.util.HashMap;
import java.util.Map;

/**
 * One request to the cashier server: its fields.
 */
public class ReqData {
    private final Map<String, String> data = new HashMap<String, String>();

    public ReqData(Map reqData) {
        if (reqData != null) {
            for (Object entry : reqData.entrySet()) {
                Map.Entry field = (Map.Entry) entry;
                data.put(String.valueOf(field.getKey()), field.getValue() == null ? null : String.valueOf(field.getValue()));
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}

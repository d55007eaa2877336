/*
 * Serialises String values stored under "appKey", "t" and "wua" into a flat JSON object; keys that
 * are absent or hold non-String values are left out, and an empty map gives an empty object.
 */
package com.alipay.rdssecuritysdk.v2.model;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaobaoNodeModel extends BaseNodeModel {

    public static final String[] mapKeys = new String[]{"appKey", "t",
            "wua"};

    private Map<String, Object> params;

    private TaobaoNodeModel() {
        params = new HashMap<String, Object>();
    }

    public TaobaoNodeModel(Context context) {
        this();
    }

    @Override
    public JSONObject buildJsonNode() {
        JSONObject json = new JSONObject();

        for (String key : mapKeys) {
            Object object = params.get(key);

            // A JSONException for a key is dropped, and that key is omitted.
            if (object != null && object instanceof String) {
                try {
                    json.put(key, object);
                } catch (JSONException e) {
                }
            }
        }
        return json;
    }
}

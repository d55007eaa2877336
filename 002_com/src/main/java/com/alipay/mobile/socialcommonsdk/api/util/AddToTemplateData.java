package com.alipay.mobile.socialcommonsdk.api.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * Adds one key to a message's template data, which is a JSON object held as text.
 */
public class AddToTemplateData {

    /**
     * Returns the template data with the key set to the value. Empty template data starts a new
     * object; an existing key is overwritten.
     */
    public static String addKey2TemplateData(String templateData, String key, String value) {
        JSONObject json = TextUtils.isEmpty(templateData) ? new JSONObject() : JSONObject.parseObject(templateData);
        json.put(key, value);
        return json.toJSONString();
    }
}

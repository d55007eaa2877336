/*
 * Null-tolerant readers for typed values in a fastjson JSONObject. Each reader returns a fallback
 * when the object itself is null, and the int, boolean and array readers also fall back when the
 * key is absent. Present values are converted by fastjson's own typed getters.
 */
package com.alipay.mobile.beehive.plugins.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;

public class H5ParamParser {
    public H5ParamParser() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns "" only when the object is null. A missing key yields whatever fastjson's getString
     * returns for it, which is null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        String result = "";
        return jsonObject != null ? jsonObject.getString(key) : result;
    }

    public static String[] getStringArr(JSONObject jsonObject, String key, String[] defaultValue) {
        String[] result = defaultValue;
        if (jsonObject != null) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            // An empty array also falls back to defaultValue, so a zero-length result can only
            // come from the caller's own default.
            if (jsonArray != null && jsonArray.size() > 0) {
                result = new String[jsonArray.size()];
                jsonArray.toArray(result);
            }
        }
        return result;
    }

    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        int result = defaultValue;
        // A key that is missing or maps to null leaves defaultValue. Otherwise the result is
        // fastjson's getInteger conversion of the stored value.
        if (jsonObject != null) {
            Integer integer = jsonObject.getInteger(key);
            if (integer != null) {
                result = integer.intValue();
            }
        }
        return result;
    }

    public static boolean getBoolean(JSONObject jsonObject, String key, boolean defaultValue) {
        boolean result = defaultValue;
        if (jsonObject != null) {
            Boolean bool = jsonObject.getBoolean(key);
            if (bool != null) {
                result = bool.booleanValue();
            } else {
                result = defaultValue;
            }
        }
        return result;
    }

    /**
     * Behaves like the three-argument form with a default of false.
     */
    public static boolean getBoolean(JSONObject jsonObject, String key) {
        boolean result = false;
        if (jsonObject != null) {
            Boolean bool = jsonObject.getBoolean(key);
            if (bool != null) {
                result = bool.booleanValue();
            }
        }
        return result;
    }

    public static float getFloat(JSONObject jsonObject, String key) {
        if (jsonObject != null) {
            // getFloatValue gives 0 for a missing key, which matches the 0.0f returned for a null
            // object.
            return jsonObject.getFloatValue(key);
        }
        return 0.0f;
    }
}

package com.alipay.android.app.json;

import java.util.Iterator;

/**
 * A JSON object of the payment module, over Android's org.json. Nested objects and arrays come
 * back as this package's types; the opt methods answer a default where get throws JSONException.
 */
public class JSONObject {
    final org.json.JSONObject inner;

    public JSONObject() {
        this.inner = new org.json.JSONObject();
    }

    public JSONObject(String json) {
        try {
            this.inner = new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        } catch (NullPointerException e) {
            throw new JSONException("null json text");
        }
    }

    JSONObject(org.json.JSONObject inner) {
        this.inner = inner;
    }

    static Object unwrap(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).inner;
        }
        if (value instanceof JSONArray) {
            return ((JSONArray) value).inner;
        }
        return value;
    }

    /**
     * Puts the value (a string, number, boolean, JSONObject or JSONArray) under the key; null
     * removes the key.
     */
    public JSONObject put(String key, Object value) {
        try {
            inner.put(key, unwrap(value));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
        return this;
    }

    public boolean has(String key) {
        return inner.has(key);
    }

    public Iterator<String> keys() {
        return inner.keys();
    }

    public String getString(String key) {
        try {
            return inner.getString(key);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject getJSONObject(String key) {
        try {
            return new JSONObject(inner.getJSONObject(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    /** This object as a fastjson object (a copy). */
    public com.alibaba.fastjson.JSONObject getJSONObject() {
        return com.alibaba.fastjson.JSON.parseObject(inner.toString());
    }

    public JSONArray getJSONArray(String key) {
        try {
            return new JSONArray(inner.getJSONArray(key));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public String optString(String key) {
        return inner.optString(key);
    }

    public String optString(String key, String fallback) {
        return inner.optString(key, fallback);
    }

    public int optInt(String key) {
        return inner.optInt(key);
    }

    public int optInt(String key, int fallback) {
        return inner.optInt(key, fallback);
    }

    public boolean optBoolean(String key) {
        return inner.optBoolean(key);
    }

    public JSONObject optJSONObject(String key) {
        org.json.JSONObject value = inner.optJSONObject(key);
        return value == null ? null : new JSONObject(value);
    }

    public JSONArray optJSONArray(String key) {
        org.json.JSONArray value = inner.optJSONArray(key);
        return value == null ? null : new JSONArray(value);
    }

    @Override
    public String toString() {
        return inner.toString();
    }
}

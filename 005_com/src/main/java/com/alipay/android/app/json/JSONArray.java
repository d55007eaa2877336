package com.alipay.android.app.json;

/**
 * A JSON array of the payment module, over Android's org.json; its elements are read as
 * JSONObjects.
 */
public class JSONArray {
    final org.json.JSONArray inner;

    public JSONArray() {
        this.inner = new org.json.JSONArray();
    }

    JSONArray(org.json.JSONArray inner) {
        this.inner = inner;
    }

    public int length() {
        return inner.length();
    }

    /**
     * The element at index as a JSONObject; JSONException when there is none or it is no object.
     */
    public JSONObject get(int index) {
        try {
            return new JSONObject(inner.getJSONObject(index));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    public JSONObject optJSONObject(int index) {
        org.json.JSONObject value = inner.optJSONObject(index);
        return value == null ? null : new JSONObject(value);
    }

    @Override
    public String toString() {
        return inner.toString();
    }
}

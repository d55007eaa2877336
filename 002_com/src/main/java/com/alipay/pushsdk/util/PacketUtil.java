package com.alipay.pushsdk.util;

import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the JSON carried in a packet's content.
 */
public class PacketUtil {

    /**
     * Returns null for null or empty data and for data that is no JSON object.
     */
    public static JSONObject parseJson(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            LogUtil.printErr(e);
            return null;
        }
    }

    /**
     * Like parseJson, after dropping the white space around data.
     */
    public static JSONObject toJsonObject(String data) {
        return parseJson(data == null ? null : data.trim());
    }
}

/*
 * Builds the JSON text sent to a watch. Each message has catigory "5" and a content object whose
 * numeric type selects the kind of message: 10, 11 or 12. Type 11 also carries a server response
 * converted from URL-safe Base64 to standard Base64, together with tid and the two names. Each
 * JSONException is swallowed, so a builder returns whatever was put before the failure.
 */
package com.alipay.security.mobile.barcode.util;

import android.util.Base64;

import com.alipay.security.mobile.auth.AuthenticatorLOG;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeMessageUtil {

    /**
     * Gives catigory "5" with a content object that holds only type 10.
     */
    public static String getFirstWatchRequestData() {
        JSONObject mRequestData = new JSONObject();
        try {
            mRequestData.put("catigory", "5");
            JSONObject messageData = new JSONObject();
            messageData.put("type", 10);
            mRequestData.put("content", messageData);
        } catch (JSONException exception) {
        }
        return mRequestData.toString();
    }

    public static String getSecondWatchRequestData(String responseFromServer, String tid,
                                                   String userName, String showName) {
        AuthenticatorLOG.debug("wearable", "手表服务端返回数据：" + responseFromServer);
        JSONObject mRequestData = new JSONObject();
        try {
            mRequestData.put("catigory", "5");
            JSONObject messageData = new JSONObject();
            messageData.put("type", 11);
            // Input that is not valid Base64 makes decode throw IllegalArgumentException, which
            // this catch does not take, so it leaves the method.
            byte[] b = Base64.decode(responseFromServer, Base64.URL_SAFE);
            // DEFAULT flags use + and / with padding and insert line breaks, unlike the URL-safe
            // input.
            String s = Base64.encodeToString(b, Base64.DEFAULT);
            AuthenticatorLOG.debug("wearable", "手表服务端返回数据 encode：" + s);

            messageData.put("encrypt", s);
            messageData.put("tid", tid);
            messageData.put("user_name", userName);
            messageData.put("show_name", showName);
            mRequestData.put("content", messageData);
        } catch (JSONException e) {
        }
        return mRequestData.toString();
    }

    public static String getUnbindRequestData() {
        JSONObject mRequestData = new JSONObject();
        try {
            mRequestData.put("catigory", "5");
            JSONObject messageData = new JSONObject();
            messageData.put("type", 12);
            messageData.put("bizId", -1);
            mRequestData.put("content", messageData);
        } catch (JSONException e) {
        }
        return mRequestData.toString();
    }
}

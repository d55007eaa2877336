/*
 * Reads a direct-to-app push from a Bundle whose push_msg_data holds JSON with a type string and a
 * params object. For the types startapp, home and openurl, in any case, the constructor picks the
 * target app id and turns params into a Bundle of URL-encoded strings. It stores both in appId and
 * params for other code to read. Any other type, a missing params object or bad JSON leaves both
 * fields null, and the error is only logged.
 */
package com.alipay.mobile.rome.pushservice.integration;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PushDirectHandler {
    public static final String TAG = ("AlipayPush_" + PushDirectHandler.class.getSimpleName());
    String appId;
    public Context context;
    Bundle params;
    private String msgData;

    public PushDirectHandler(Context context, Bundle bundle) {
        this.context = context;
        String msgKey = bundle.getString("push_msg_key");
        this.msgData = bundle.getString("push_msg_data");
        LoggerFactory.getTraceLogger().info(TAG, "PushDirect2App msgId=" + msgKey + ", mData=" + this.msgData);
        String str = this.msgData;
        try {
            JSONObject json = new JSONObject(str);
            str = json.optString("type");
            JSONObject appParams = json.optJSONObject("params");
            LoggerFactory.getTraceLogger().info(TAG, "handleDirect2App: actionType=" + str);
            if (appParams != null) {
                LoggerFactory.getTraceLogger().info(TAG, "directCallApps: msgKey=" + msgKey + ", appParams=" + appParams.toString());
                if ("startapp".equalsIgnoreCase(str) || "home".equalsIgnoreCase(str) || "openurl".equalsIgnoreCase(str)) {
                    String id = appParams.optString("saId");
                    // saId takes precedence, and appId is used only when saId is missing or empty;
                    // the result may still be "".
                    if (id == null || id.length() == 0) {
                        id = appParams.optString("appId");
                    }
                    LoggerFactory.getTraceLogger().info(TAG, "parseAppId: appId=" + id);
                    this.appId = id;
                    this.params = buildParams(appParams);
                }
            }
        } catch (JSONException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private static Bundle buildParams(JSONObject appParams) {
        LoggerFactory.getTraceLogger().info(TAG, "parseParams: appParams=" + appParams.toString());
        Bundle bundle = new Bundle();
        Iterator keys = appParams.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            String value;
            try {
                // Each value, whatever its JSON type, is taken as text and URL-encoded; for
                // example "a b&c" becomes "a+b%26c". Values that come out empty are left out of
                // the Bundle.
                value = URLEncoder.encode(appParams.optString(key), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LoggerFactory.getTraceLogger().warn(TAG, "getParams: UnsupportedEncodingException for UTF-8.");
                // Every Java platform must support UTF-8, but if encoding failed here, params
                // would be null rather than a partial Bundle.
                return null;
            }
            if (value.length() > 0) {
                bundle.putString(key, value);
            }
        }
        LoggerFactory.getTraceLogger().debug(TAG, "parseParams: bundle=" + bundle.toString());
        return bundle;
    }
}

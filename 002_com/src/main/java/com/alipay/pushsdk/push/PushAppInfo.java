package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.pushsdk.util.PushPreferences;

/**
 * What the app told the push service about itself (user, client, device and channel ids), kept in
 * the push preferences under the keys the app info receiver writes.
 */
public class PushAppInfo {
    public Context context;

    public PushAppInfo(Context context) {
        this.context = context;
    }

    private String get(String key) {
        return PushPreferences.getInstance(this.context).getString(key);
    }

    private void put(String key, String value) {
        PushPreferences.getInstance(this.context).putString(key, value);
    }

    public String getUserId() {
        return get("userId");
    }

    public void setUserId(String userId) {
        put("userId", userId);
    }

    public String getClientId() {
        return get("clientId");
    }

    public void setClientId(String clientId) {
        put("clientId", clientId);
    }

    public String getUtdId() {
        return get("utdId");
    }

    public void setUtdId(String utdId) {
        put("utdId", utdId);
    }

    /**
     * The same value as setUtdId, under its other spelling.
     */
    public void setUtdid(String utdid) {
        setUtdId(utdid);
    }

    public String getMsptId() {
        return get("msptId");
    }

    /**
     * The same value as getMsptId.
     */
    public String getMspTid() {
        return getMsptId();
    }

    public String getChannel() {
        return get("channelId");
    }

    /**
     * The app's product id.
     */
    public String getAppId() {
        return get("productId");
    }

    public String getVersion() {
        return get("versionId");
    }
}

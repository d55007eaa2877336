package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alipay.pushsdk.data.ConfigData;
import com.alipay.pushsdk.data.MsgInfo;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PerMsgRecord;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <per>
 * 推送数据读写
 * </per>
 * Keeps the push server settings (ConfigData) in the push service's own settings file, as one
 * JSON text under "push_config_data"; reads the push messages of the server into NotifierInfo and
 * hands them on to be shown; builds the registration data.
 */
public class DataHelper {
    private static final String KEY_CONFIG_DATA = "push_config_data";

    private final Context context;

    public DataHelper(Context context) {
        this.context = context;
    }

    /**
     * The settings last saved; a ConfigData with empty fields when none were saved or the stored
     * text is not readable.
     */
    public ConfigData getConfigData() {
        ConfigData configData = new ConfigData();
        String stored = PushPreferences.getInstance(this.context).getString(KEY_CONFIG_DATA);
        if (stored == null || stored.length() <= 0) {
            return configData;
        }
        try {
            JSONObject json = new JSONObject(stored);
            configData.cfgId = json.optString("cfgId", "");
            configData.host = json.optString("host", null);
            configData.port = json.optInt("port");
            configData.version = json.optInt("version");
            configData.protocolVersion = json.optInt("protocolVersion");
            configData.apiUrl = json.optString("apiUrl", null);
            configData.secureUrl = json.optString("secureUrl", null);
            configData.fallbackUrl = json.optInt("fallbackUrl");
            configData.securityFlag = json.optString("securityFlag", null);
            configData.retryTimes = json.optInt("retryTimes");
        } catch (JSONException e) {
            LogUtil.printErr(e);
        }
        return configData;
    }

    /**
     * Replaces the stored settings with these; false when the write failed.
     */
    public boolean saveConfigData(ConfigData configData) {
        try {
            JSONObject json = new JSONObject();
            json.put("cfgId", configData.cfgId);
            json.put("host", configData.host);
            json.put("port", configData.port);
            json.put("version", configData.version);
            json.put("protocolVersion", configData.protocolVersion);
            json.put("apiUrl", configData.apiUrl);
            json.put("secureUrl", configData.secureUrl);
            json.put("fallbackUrl", configData.fallbackUrl);
            json.put("securityFlag", configData.securityFlag);
            json.put("retryTimes", configData.retryTimes);
            return PushPreferences.getInstance(this.context).putString(KEY_CONFIG_DATA, json.toString());
        } catch (JSONException e) {
            LogUtil.printErr(e);
            return false;
        }
    }

    /**
     * Reads one push message of the server: "k" is its key (the key the ack sends back), "bt" its
     * business type, "userId" the user it is for, "syncData" what goes on to sync; the whole message
     * is the content to show. Unless ignoreDelay, its display time is worked out from its
     * start and expire times. Null when json is null.
     */
    public static NotifierInfo parseNotifierInfo(JSONObject json, boolean ignoreDelay) {
        if (json == null) {
            return null;
        }
        String msgKey = json.optString("k", "");
        MsgInfo msgInfo = new MsgInfo(msgKey, json.optString("k2", msgKey), json.optString("perMsgId", msgKey));
        NotifierInfo info = new NotifierInfo(msgInfo, json.optString("bt", ""), json.optString("userId", ""),
                json.toString(), json.optString("syncData", ""));
        if (!ignoreDelay) {
            DataHelperUtil.computeDisplayDelay(json, info);
        }
        return info;
    }

    /**
     * Broadcasts the message inside this app, the NotifierInfo under "notifierInfo", its key and
     * content as "push_msg_key" and "push_msg_data".
     */
    public void sendNotifierBroadcast(NotifierInfo info, String action) {
        try {
            Intent intent = new Intent(action);
            intent.setPackage(this.context.getPackageName());
            intent.putExtra("notifierInfo", info);
            intent.putExtra("push_msg_key", info.getMsgInfo() == null ? null : info.getMsgInfo().getMsgKey());
            intent.putExtra("push_msg_data", info.getContent());
            this.context.sendBroadcast(intent);
            LogUtil.d("sendNotifierBroadcast action=" + action);
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }

    /**
     * A message that is not held back is shown at once.
     */
    public void showNotification(NotifierInfo info, String action) {
        sendNotifierBroadcast(info, action);
    }

    /**
     * A held-back message whose time has come: it is recorded, so that when the server sends it
     * again it is not held back a second time, and then shown.
     */
    public void dispatchNotification(NotifierInfo info, String action) {
        new PerMsgRecord(this.context).record(info);
        sendNotifierBroadcast(info, action);
    }

    /**
     * Keeps the key of the last held-back message and when it came.
     */
    public void updateLastNotificationId(NotifierInfo info, MsgInfo msgInfo) {
        if (msgInfo == null) {
            return;
        }
        PushPreferences.getInstance(this.context).putString("lastNotificationId", msgInfo.getMsgKey());
        PushPreferences.getInstance(this.context).putLong("lastNotificationTime", System.currentTimeMillis());
    }

    /**
     * True when the device is on a mobile (cellular) network.
     */
    public static Boolean getMobileStatus(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return Boolean.valueOf(info != null && info.getType() == ConnectivityManager.TYPE_MOBILE);
        } catch (Throwable e) {
            LogUtil.printErr(e);
            return Boolean.FALSE;
        }
    }

    /**
     * The registration data of the legacy link: the ids the app gave the push service, the app's
     * version and channel, the push version and the device.
     */
    public JSONObject buildRegJson() {
        JSONObject json = new JSONObject();
        try {
            PushAppInfo appInfo = new PushAppInfo(this.context);
            json.put("clientId", appInfo.getClientId());
            json.put("utdId", appInfo.getUtdId());
            json.put("mspTid", appInfo.getMspTid());
            json.put("version", appInfo.getVersion());
            json.put("channel", appInfo.getChannel());
            json.put("pushVersion", PushCtrlConfiguration.getVersion());
            json.put("model", Build.MODEL);
            json.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            LogUtil.printErr(e);
        }
        return json;
    }

    /**
     * Over amnet the same data goes, with whether the device is on a mobile network.
     */
    public JSONObject buildAmnetRegJson() {
        JSONObject json = buildRegJson();
        try {
            json.put("mobileStatus", getMobileStatus(this.context).booleanValue());
        } catch (JSONException e) {
            LogUtil.printErr(e);
        }
        return json;
    }
}

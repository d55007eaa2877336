package com.alipay.pushsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.monitor.MonitorLoggerUtils;
import com.alipay.pushsdk.push.PushAppInfo;
import com.alipay.pushsdk.push.PushConnectConfig;
import com.alipay.pushsdk.replays.performance.MsgRecordPerformance;
import com.alipay.pushsdk.replays.performance.MsgRecorder;
import com.alipay.pushsdk.util.PushPreferences;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * What the app calls on the push SDK: the client's ids, channel, version and product are kept in
 * the push preferences under the keys the app info receiver writes; init hands a start trigger
 * ("0") to the app info receiver, which starts the push service when push is on; activeReport
 * reports that the user opened a push message.
 */
public class AliPushInterface {
    private static final String APP_INFO_SERVICE = "com.alipay.pushsdk.push.AppInfoRecvIntentService";

    public static void setClientId(Context context, String clientId) {
        new PushAppInfo(context).setClientId(clientId);
    }

    public static void setUtdid(Context context, String utdid) {
        new PushAppInfo(context).setUtdid(utdid);
    }

    public static void setChannel(Context context, String channel) {
        PushPreferences.getInstance(context).putString("channelId", channel);
    }

    public static void setVersion(Context context, String version) {
        PushPreferences.getInstance(context).putString("versionId", version);
    }

    public static void setProductId(Context context, String productId) {
        PushPreferences.getInstance(context).putString("productId", productId);
    }

    /**
     * Sends the start trigger to the app info receiver of this package.
     */
    public static void init(Context context) {
        AliPushAppInfo appInfo = new AliPushAppInfo();
        appInfo.setTrigger("0");
        Bundle bundle = new Bundle();
        bundle.putParcelable("appinfo_parcelable", appInfo);
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), APP_INFO_SERVICE);
        intent.putExtras(bundle);
        try {
            context.startService(intent);
        } catch (Throwable e) {
            LogUtil.printErr(e);
        }
    }

    /**
     * Uploads the message's activation (the user opened it) as a message lifecycle event; data, when
     * given, goes along as the "data" ext param. An empty msgKey reports nothing.
     */
    public static void activeReport(Context context, String msgKey, String data) {
        if (TextUtils.isEmpty(msgKey)) {
            LogUtil.w("activeReport msgKey is empty.");
            return;
        }
        MsgRecordPerformance instance = new MsgRecordPerformance();
        instance.setParam1(msgKey);
        instance.setParam2(MsgRecorder.MSG_STATE_NOTIFICATION_CLICKED);
        instance.setParam3(String.valueOf(LogUtil.bgState));
        instance.setTunnel(PushConnectConfig.getInstance().useAmnet ? 1 : 0);
        if (!TextUtils.isEmpty(data)) {
            instance.addExtParam("data", data);
        }
        instance.setSubType(instance.getEventName());
        MonitorLoggerUtils.uploadPerfLog(instance);
        LogUtil.d("activeReport msgKey=" + msgKey);
    }
}

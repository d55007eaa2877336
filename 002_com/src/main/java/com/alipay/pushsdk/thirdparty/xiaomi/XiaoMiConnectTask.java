/*
 * Registers with the Xiaomi push SDK once per connect cycle. It reads the app id and key from
 * metadata on each run instead of keeping them on the worker. The worker's connected flag stops a
 * second registration until the disconnect task clears it.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.SafeRunnable;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Locale;

/**
 * XiaoMi 连接推送服务
 */
final class XiaoMiConnectTask extends SafeRunnable {
    final Context context;
    final XiaoMIPushWorker worker;

    XiaoMiConnectTask(XiaoMIPushWorker xiaoMIPushWorker, Context context) {
        this.worker = xiaoMIPushWorker;
        this.context = context;
    }

    @Override
    protected final void execute() {
        if (!worker.connected) {
            // The flag is set before the keys are read, so even a run with missing keys blocks
            // further connects until a disconnect.
            worker.connected = true;
            String appId = XiaoMIPushWorker.getMetaData(context, "com.xiaomi.mipush.sdk.appid");
            String appKey = XiaoMIPushWorker.getMetaData(context, "com.xiaomi.mipush.sdk.appkey");
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                LoggerFactory.getTraceLogger().debug("XiaoMIPushWorker", String.format(Locale.US, "appID: %s", appId));
                MiPushClient.registerPush(context, appId, appKey);
            } else {
                LoggerFactory.getTraceLogger().error("XiaoMIPushWorker", "connect, appID or appKey is empty!");
            }
        }
    }
}

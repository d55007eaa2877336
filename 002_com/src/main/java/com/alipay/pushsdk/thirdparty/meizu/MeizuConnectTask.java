/*
 * Runs one connect cycle on the work queue. It reads the Meizu app id and key from the app's
 * metadata into the shared worker, then asks the Meizu push SDK to register. The worker's
 * connected flag, which the disconnect task also uses, stops a second registration. The push id
 * itself is handled later in the receiver's onRegisterStatus.
 */
package com.alipay.pushsdk.thirdparty.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.SafeRunnable;
import com.meizu.cloud.pushsdk.PushManager;

import java.util.Locale;

/**
 * Meizu 连接推送服务
 */
final class MeizuConnectTask extends SafeRunnable {
    final Context context;
    final MeizuPushWorker worker;

    MeizuConnectTask(MeizuPushWorker meizuPushWorker, Context context) {
        this.worker = meizuPushWorker;
        this.context = context;
    }

    @Override
    protected final void execute() {
        if (!worker.connected) {
            // The flag is set before the keys are checked, so every later connect on this worker
            // returns at once, even after a run that found no keys.
            worker.connected = true;
            // Stored on the worker rather than locally because the disconnect task needs the same
            // id and key to unregister.
            worker.appId = MeizuPushWorker.getMetaData(context, "com.meizu.cloud.pushsdk.appid");
            worker.appKey = MeizuPushWorker.getMetaData(context, "com.meizu.cloud.pushsdk.appkey");
            if (!TextUtils.isEmpty(worker.appId) && !TextUtils.isEmpty(worker.appKey)) {
                LoggerFactory.getTraceLogger().debug("MeizuPushWorker", String.format(Locale.US, "appID: %s", worker.appId));
                PushManager.register(context, worker.appId, worker.appKey);
            } else {
                LoggerFactory.getTraceLogger().error("MeizuPushWorker", "connect, appID or appKey is empty!");
            }
        }
    }
}

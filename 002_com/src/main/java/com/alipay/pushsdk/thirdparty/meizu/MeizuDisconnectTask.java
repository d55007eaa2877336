/*
 * Unregisters from the Meizu push SDK using the id and key the connect task stored on the worker.
 * It then clears the worker's connected flag so the next connect registers again.
 */
package com.alipay.pushsdk.thirdparty.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.SafeRunnable;
import com.meizu.cloud.pushsdk.PushManager;

/**
 * Meizu 解注册推送服务
 */
final class MeizuDisconnectTask extends SafeRunnable {
    final Context context;
    final MeizuPushWorker worker;

    MeizuDisconnectTask(MeizuPushWorker pushWorker, Context context) {
        this.worker = pushWorker;
        this.context = context;
    }

    @Override
    protected final void execute() {
        // With no stored id or key, nothing is unregistered and the connected flag keeps its
        // value.
        if (!TextUtils.isEmpty(worker.appId) && !TextUtils.isEmpty(worker.appKey)) {
            PushManager.unRegister(context, worker.appId, worker.appKey);
            worker.connected = false;
            LoggerFactory.getTraceLogger().info("MeizuPushWorker", "disconnect");
        } else {
            LoggerFactory.getTraceLogger().error("MeizuPushWorker", "disconnect, appID or appKey is empty!");
        }
    }
}

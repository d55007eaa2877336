/*
 * Unregisters from the Xiaomi push SDK with no credentials and clears the worker's connected flag,
 * so the next connect task registers again.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.thirdparty.SafeRunnable;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * XiaoMi 解注册推送服务
 */
final class XiaoMiDisconnectTask extends SafeRunnable {
    final Context context;
    final XiaoMIPushWorker worker;

    XiaoMiDisconnectTask(XiaoMIPushWorker xiaoMIPushWorker, Context context) {
        this.worker = xiaoMIPushWorker;
        this.context = context;
    }

    @Override
    protected final void execute() {
        // Runs unconditionally, even when no connect has happened.
        MiPushClient.unregisterPush(context);
        worker.connected = false;
        LoggerFactory.getTraceLogger().info("XiaoMIPushWorker", "disconnect");
    }
}

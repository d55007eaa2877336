/*
 * Receives the outcome of the bind started by TaobaoBindTask. Only success leads anywhere: it
 * posts a launch of the task's app to the task's handler.
 */
package com.alipay.android.phone.home.manager;

import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.securitycommon.taobaobind.OnBindCaller;

final class TaobaoBindCallback implements OnBindCaller {
    final TaobaoBindTask task;

    TaobaoBindCallback(TaobaoBindTask taobaoBindTask) {
        this.task = taobaoBindTask;
    }

    public final void onBindError(Bundle bundle) {
        LogCatLog.d("LauncherAppUtils", "bindTaobao error!");
    }

    public final void onBindSuccess(Bundle bundle) {
        LogCatLog.d("LauncherAppUtils", "bindTaobao success!");
        // Posting runs the launch on the handler's thread, not on the thread that reported the
        // bind.
        this.task.handler.post(new BindSuccessRunnable(this));
    }

    public final void onPostRpc() {
    }

    public final void onPreRpc() {
    }
}

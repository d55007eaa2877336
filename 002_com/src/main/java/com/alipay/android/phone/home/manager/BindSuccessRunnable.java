/*
 * Launches the task's app with its stage id and ad content through LauncherAppUtils.launchApp,
 * once posted to the task's handler after a successful bind.
 */
package com.alipay.android.phone.home.manager;

final class BindSuccessRunnable implements Runnable {
    final TaobaoBindCallback callback;

    BindSuccessRunnable(TaobaoBindCallback taobaoBindCallback) {
        this.callback = taobaoBindCallback;
    }

    public final void run() {
        LauncherAppUtils.launchApp(this.callback.task.app, this.callback.task.stageId, this.callback.task.adContent);
    }
}

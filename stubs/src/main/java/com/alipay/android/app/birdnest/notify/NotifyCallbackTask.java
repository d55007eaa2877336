/*
 * Stand-in for the template engine's run of a page script that hands a notification to the page
 * (the template engine and its script runtime are not rebuilt): there is no page script to run, so
 * the script is only logged.
 */
package com.alipay.android.app.birdnest.notify;

import android.content.BroadcastReceiver;

import com.alipay.android.app.util.LogUtils;

final class NotifyCallbackTask implements Runnable {
    final BroadcastReceiver receiver;
    final String script;

    NotifyCallbackTask(BroadcastReceiver receiver, String script) {
        this.receiver = receiver;
        this.script = script;
    }

    @Override
    public void run() {
        LogUtils.record(1, "NotifyPlugin", "no page to run:" + script);
    }
}

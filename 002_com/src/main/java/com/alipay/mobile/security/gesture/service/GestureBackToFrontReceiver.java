/*
 * Detects a return to the foreground: a user-leave hint arms a flag, and the next activity resume
 * swaps in a fresh BackToFrontCallback and schedules a DownloadTask.
 */
package com.alipay.mobile.security.gesture.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class GestureBackToFrontReceiver extends BroadcastReceiver {
    private boolean willBack = false;
    BackToFrontListener backToFrontListener;

    final void unregisterListener() {
        ConfigSyncManager.getInstance().removeListener(this.backToFrontListener);
        this.backToFrontListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(action)) {
            new StringBuilder(" willBack:").append(this.willBack);
            // Resumes without a preceding leave hint are ignored, and the flag is cleared so one
            // leave triggers one run.
            if (this.willBack) {
                this.willBack = false;
                unregisterListener();
                this.backToFrontListener = new BackToFrontCallback(this);
                // The DownloadTask runs 3600 ms later on the looper of the thread handling this
                // broadcast.
                new Handler().postDelayed(new DownloadTask(this), 3600);
            }
        } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)) {
            this.willBack = true;
            new StringBuilder(" willBack:").append(this.willBack);
        }
    }
}

/*
 * Delayed step posted by the button listener. It starts another micro application with an
 * actionType parameter and then closes the share entry activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;

final class ShareEntryStartAppTask implements Runnable {
    final ShareEntryButtonListener listener;
    ShareEntryStartAppTask(ShareEntryButtonListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        Bundle params = new Bundle();
        params.putString("actionType", "20000217");
        // The activity and its mApp are reached through the listener that created this task.
        this.listener.activity.mApp.getMicroApplicationContext().startApp(null, "20000001", params);

        this.listener.activity.finish();
    }
}

/*
 * A delayed task that finishes the activity it is given and logs a trace line. The app posts it so
 * an old detail page closes after a new one opens.
 */
package com.alipay.mobile.publicappdetail.app;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class FinishActivityTask implements Runnable {
    final PublicAppDetailApp app;
    final Activity activity;

    FinishActivityTask(PublicAppDetailApp app, Activity activity) {
        this.app = app;
        this.activity = activity;
    }

    public final void run() {
        activity.finish();
        LoggerFactory.getTraceLogger().debug(PublicAppDetailApp.TAG, "TopActivity is not null and instanceof PublicDetailActivity_, finish it.");
    }
};

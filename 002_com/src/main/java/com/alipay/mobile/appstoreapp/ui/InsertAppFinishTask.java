/*
 * Runnable that writes a debug trace line tagged InsertAppActivity and then finishes the activity
 * passed to its constructor.
 */
package com.alipay.mobile.appstoreapp.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class InsertAppFinishTask implements Runnable {
    final InsertAppActivity activity;
    InsertAppFinishTask(InsertAppActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        LoggerFactory.getTraceLogger().debug("InsertAppActivity", "Exception");
        activity.finish();
    }
}

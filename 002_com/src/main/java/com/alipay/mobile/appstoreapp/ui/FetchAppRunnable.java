/*
 * Runs on the activity's executor to fetch one app by id from the server. If the activity is still
 * live and on top afterwards, it posts a LaunchAppRunnable to the UI thread to act on the result.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class FetchAppRunnable implements Runnable {
    final String appId;
    final InsertAppActivity activity;

    FetchAppRunnable(InsertAppActivity insertAppActivity, String str) {
        this.activity = insertAppActivity;
        this.appId = str;
    }

    public final void run() {
        // The service is looked up here, off the UI thread, and stored on the activity for the
        // call below.
        this.activity.appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AppManageService.class.getName());
        InsertAppActivity insertAppActivity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        LoggerFactory.getTraceLogger().info("getServerApp", "getAppRpc start.");
        App appEntity = insertAppActivity.appManageService.getAppFromServer(this.appId);
        LoggerFactory.getTraceLogger().info("getServerApp", "getAppRpc end, time:" + (System.currentTimeMillis() - currentTimeMillis));
        // Set before the UI check so that a pending ShowProgressRunnable sees the fetch is over
        // and shows no dialog.
        this.activity.fetchDone = true;
        Activity topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
        // The result is dropped when the user has moved on: a finishing activity, or a different
        // activity on top, means no launch and no error page.
        if (!this.activity.isFinishing() && (topActivity instanceof InsertAppActivity)) {
            this.activity.runOnUiThread(new LaunchAppRunnable(this, appEntity));
        }
    }
}

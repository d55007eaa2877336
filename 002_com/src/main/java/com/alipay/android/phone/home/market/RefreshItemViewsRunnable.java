/*
 * Fills the replace panel of AddAppToHomeActivity. The first app goes into the replace-app text
 * and icon and the second into the target-app views, then the panel is shown and its exposure
 * logged with the target and source ids. Since it touches views, it has to run on the UI thread.
 */
package com.alipay.android.phone.home.market;

import android.view.View;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class RefreshItemViewsRunnable implements Runnable {
    final App firstApp;
    final App secondApp;
    final AddAppToHomeActivity activity;

    RefreshItemViewsRunnable(AddAppToHomeActivity addAppToHomeActivity, App app, App app2) {
        this.activity = addAppToHomeActivity;
        this.firstApp = app;
        this.secondApp = app2;
    }

    public final void run() {
        AddAppToHomeActivity.bindAppView(this.firstApp, this.activity.replaceAppTv, this.activity.replaceAppIv);
        AddAppToHomeActivity.bindAppView(this.secondApp, this.activity.targetAppTv, this.activity.targetAppIv);
        this.activity.replaceLayout.setVisibility(View.VISIBLE);
        SpmLogUtil.exposeReplacedApp(this.activity.targetAppId, this.activity.sourceAppId);
    }
}

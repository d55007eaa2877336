/*
 * Runnable that uses the captured activity's simple class name as a view id and asks the service
 * to check and show ads for that app id and view id. When either value is empty, it only logs a
 * warning.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class ShowAdForActivityTask implements Runnable {
    final AdvertisementServiceImpl service;
    final Activity activity;
    final String appId;

    ShowAdForActivityTask(AdvertisementServiceImpl service, Activity activity, String appId) {
        this.service = service;
        this.activity = activity;
        this.appId = appId;
    }

    public final void run() {
        // A class named MainActivity gives "MainActivity". An anonymous activity subclass has an
        // empty simple name and so takes the warning branch.
        String viewId = this.activity.getClass().getSimpleName();
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(viewId)) {
            AdLog.logWarn("appId is:" + this.appId + "viewId is:" + viewId + " null");
        } else {
            this.service.checkAndShowAdByPage(this.activity, this.appId, viewId);
        }
    }
}

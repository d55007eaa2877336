/*
 * Runs on the UI thread after showAd posts it, carrying the view, the activity, the space and the
 * map of pre-decoded images. It marks the view as initialised, then gives the render to
 * SensitiveSceneManager.sensitiveRun wrapped in a SensitiveShowAdRunnable, which reads these
 * fields back. Errors are logged, not thrown.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.framework.performance.SensitiveSceneManager;

import java.util.Map;

class ShowAdOnUiThreadRunnable implements Runnable {
    final APAdvertisementView view;
    final Activity activity;
    final Map extInfo;
    final SpaceInfo spaceInfo;

    ShowAdOnUiThreadRunnable(APAdvertisementView view, Activity activity, SpaceInfo spaceInfo, Map map) {
        this.view = view;
        this.activity = activity;
        this.spaceInfo = spaceInfo;
        this.extInfo = map;
    }

    public void run() {
        try {
            // Set before the render is scheduled, so it is already true even if sensitiveRun
            // delays the render or throws.
            this.view.isInitial = true;
            SensitiveSceneManager.getInstance().sensitiveRun(new SensitiveShowAdRunnable(this));
        } catch (Exception e) {
            AdLog.logError("showPitView error:", e);
        }
    }
}

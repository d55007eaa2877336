/*
 * Runs off the main thread to look up one app by a fixed id through the app management service.
 * When that app is found, it asks the app to download itself; the task returns nothing.
 */
package com.alipay.mobile.fund.activityadapter;

import android.os.AsyncTask;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class AppDownloadTask extends AsyncTask<Void, Void, Void> {

    @Override
    protected final Void doInBackground(Void... params) {
        AppManageService appManageService = (AppManageService) AlipayApplication
                .getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(AppManageService.class.getName());
        App mZhuanzhangApp = appManageService.getAppById("60000126");
        // A null lookup means the service returned no app for that id, so nothing is downloaded.
        if (mZhuanzhangApp != null) {
            mZhuanzhangApp.downloadApp();
        }
        return null;
    }
}

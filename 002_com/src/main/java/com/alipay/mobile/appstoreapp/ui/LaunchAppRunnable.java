/*
 * Runs on the UI thread with FetchAppRunnable's result and ends the InsertAppActivity flow. It
 * finishes the activity first and then takes one of three cases. An online app is started with the
 * original extras. An offline app opens an error H5 page, logs a behaviour event and reports
 * not-found to FrameworkMonitor. A null app opens the adapter's no-app URL and also reports
 * not-found.
 */
package com.alipay.mobile.appstoreapp.ui;

import android.os.Bundle;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.FrameworkMonitor;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.OpenplatformAdapterService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;

import android.text.TextUtils;

final class LaunchAppRunnable implements Runnable {
    final App app;
    final FetchAppRunnable fetchTask;

    LaunchAppRunnable(FetchAppRunnable fetchAppRunnable, App appEntity) {
        this.fetchTask = fetchAppRunnable;
        this.app = appEntity;
    }

    public final void run() {
        String appId = this.fetchTask.appId;
        LoggerFactory.getTraceLogger().debug("InsertAppActivity", "authAndLaunch");
        // Finishing before the branch means every case closes the activity, whichever page opens
        // next.
        this.fetchTask.activity.finish();
        if (this.app != null) {
            // In the offline case the requested id is formatted into the error page URL as its
            // appId query value.
            if (this.app.isOffline()) {
                LoggerFactory.getTraceLogger().debug("InsertAppActivity", "app.isOffline(),appid:" + appId);
                Bundle bundle = new Bundle();
                bundle.putString("url", String.format("https://render.example/p/s/tinyapperror/?appId=%s&errorCode=1002", new Object[]{appId}));
                H5Bundle h5Bundle = new H5Bundle();
                h5Bundle.setParams(bundle);
                H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
                // A missing H5Service is only logged; the monitor report further down still runs.
                if (h5Service != null) {
                    h5Service.startPage(null, h5Bundle);
                } else {
                    LoggerFactory.getTraceLogger().error("InsertAppActivity", "h5Service is null");
                }
                // Behaviour logging is skipped for an empty id, and its exceptions are caught so
                // they cannot stop the monitor report.
                try {
                    if (!TextUtils.isEmpty(appId)) {
                        Behavor behavor = new Behavor();
                        behavor.setBehaviourPro("OpenPlatform");
                        behavor.setUserCaseID("OP-START-OFFLINE-01");
                        behavor.setParam1(appId);
                        behavor.addExtParam("appId", appId);
                        LoggerFactory.getBehavorLogger().event("openPage", behavor);
                    }
                } catch (Exception th) {
                    LoggerFactory.getTraceLogger().error("InsertAppActivity", "offlineAppSpm error");
                }
                FrameworkMonitor.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).handleAppNotFound(this.app.getAppId(), "应用已下线");
                return;
            }
            // The app is started by the entity's own id, passing the extras that opened
            // InsertAppActivity.
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, this.app.getAppId(), this.fetchTask.activity.extras);
            return;
        }
        LoggerFactory.getTraceLogger().debug("InsertAppActivity", "app is not find ,appid:" + appId);
        // The adapter service is looked up only if the activity field is still unset, and it is
        // cached there.
        if (this.fetchTask.activity.adapterService == null) {
            this.fetchTask.activity.adapterService = (OpenplatformAdapterService) MicroServiceUtil.getExtServiceByInterface(OpenplatformAdapterService.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", this.fetchTask.activity.adapterService.getNoAppUrl());
        H5Bundle h5Bundle2 = new H5Bundle();
        h5Bundle2.setParams(bundle);
        H5Service h5Service2 = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
        if (h5Service2 != null) {
            h5Service2.startPage(null, h5Bundle2);
        } else {
            LoggerFactory.getTraceLogger().error("InsertAppActivity", "h5Service is null");
        }
        // This report uses the requested id because there is no entity to read an id from.
        FrameworkMonitor.getInstance(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext()).handleAppNotFound(this.fetchTask.appId, "应用找不到");
    }
}

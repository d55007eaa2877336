/*
 * Asks the header's app manage service to fetch the urgent home apps from the server, and skips
 * the call when the service is unavailable. Nothing here uses the result.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class HomeAppsRefreshTask implements Runnable {
    final HomeHeadView headView;

    HomeAppsRefreshTask(HomeHeadView homeHeadView) {
        this.headView = homeHeadView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.headView.getAppManageService() != null) {
            LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "refreshHomeAppsData()");
            this.headView.getAppManageService().getHomeUrgentAppsFromRemote();
        }
    }
}

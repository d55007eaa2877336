/*
 * Asks the app manage service to fetch urgent home apps from the server, and does nothing when the
 * service is unavailable.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class RefreshHomeAppsTask implements Runnable {

    final HomeHeadView homeHeadView;

    RefreshHomeAppsTask(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    /**
     * 从服务端获取首页紧急应用
     */
    @Override
    public void run() {
        // The service is looked up again for the call below, after this null check passes.
        if (homeHeadView.getAppManageService() == null) return;

        LoggerFactory.getTraceLogger().info(HomeHeadView.TAG, "refreshHomeAppsData()");
        homeHeadView.getAppManageService().getHomeUrgentAppsFromRemote();
    }
}

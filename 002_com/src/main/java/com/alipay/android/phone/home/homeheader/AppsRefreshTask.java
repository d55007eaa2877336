/*
 * Reloads the home apps from local storage into homeHeadView.homeGridList and fetches the set of
 * all apps for the home page. It passes both to updateAppList, then logs exposure for the new
 * list.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.home.util.SpmLogUtil;

import java.util.Set;

final class AppsRefreshTask implements Runnable {

    final HomeHeadView homeHeadView;

    AppsRefreshTask(HomeHeadView homeHeadView) {
        this.homeHeadView = homeHeadView;
    }

    /**
     * 从本地重新读取首页应用并刷新列表
     */
    @Override
    public void run() {
        // The shared field is assigned first, so updateAppList and the exposure log both see the
        // freshly loaded list.
        homeHeadView.homeGridList = homeHeadView.getAppManageService().getHomeAppsFromLocal();
        final Set dynamicShortcuts = homeHeadView.getAppManageService()
            .getAllAppsForHome();
        homeHeadView.updateAppList(homeHeadView.homeGridList, dynamicShortcuts);
        SpmLogUtil.exposeAppList(homeHeadView.homeGridList);
    }
}

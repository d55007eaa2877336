/*
 * Loads the locally stored home apps and the full set of apps allowed on the home page from the
 * header's app manage service. It then passes both to the header's updateAppList.
 */
package com.alipay.android.phone.home.homeheader;

import java.util.List;
import java.util.Set;

final class AppListRefreshTask implements Runnable {
    final HomeHeadView headView;

    AppListRefreshTask(HomeHeadView homeHeadView) {
        this.headView = homeHeadView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List homeAppsFromLocal = this.headView.getAppManageService().getHomeAppsFromLocal();
        Set allAppsForHome = this.headView.getAppManageService().getAllAppsForHome();
        this.headView.updateAppList(homeAppsFromLocal, allAppsForHome);
    }
}

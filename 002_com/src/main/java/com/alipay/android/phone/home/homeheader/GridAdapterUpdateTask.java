/*
 * Runnable that captures an app list and an app set and hands both to the home grid adapter's
 * refreshAppList when run.
 */
package com.alipay.android.phone.home.homeheader;

import java.util.List;
import java.util.Set;

final class GridAdapterUpdateTask implements Runnable {

    final List gridList;
    final Set appSet;
    final HomeHeadView homeHeadView;

    GridAdapterUpdateTask(HomeHeadView homeHeadView, List gridList,
                          Set dynamicShortcuts) {
        this.homeHeadView = homeHeadView;
        this.gridList = gridList;
        this.appSet = dynamicShortcuts;
    }

    @Override
    public void run() {
        // The adapter must be set by the time the task runs, since it is read without a check.
        homeHeadView.homeGridRecylerAdapter.refreshAppList(gridList,
            appSet);
    }
}

/*
 * Rebuilds the home grid adapter's items from an app list and an app-id set, writing the adapter's
 * fields directly, then tells it to redraw. Displayable apps are filtered and capped, and a fixed
 * classified-apps entry is appended. Empty items then pad the grid to whole rows of four.
 */
package com.alipay.android.phone.home.homeheader;

import com.alipay.android.phone.home.app.HomeClassifiedApp;
import com.alipay.android.phone.home.homegrid.HomeGridRecylerAdapter;
import com.alipay.android.phone.home.homegrid.HomeItemInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.persist.ChannelConfigUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class AppListUpdateTask implements Runnable {
    final List appList;
    final Set appSet;
    final HomeHeadView headView;

    AppListUpdateTask(HomeHeadView homeHeadView, List list, Set set) {
        this.headView = homeHeadView;
        this.appList = list;
        this.appSet = set;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HomeGridRecylerAdapter homeGridRecylerAdapter = this.headView.homeGridRecylerAdapter;
        List list = this.appList;
        Set set = this.appSet;
        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "home refreshAppList");
        // The id set is locked while it is replaced. A null or empty set keeps the previous ids
        // rather than wiping them.
        synchronized (homeGridRecylerAdapter.appIds) {
            if (set != null) {
                if (!set.isEmpty()) {
                    homeGridRecylerAdapter.appIds.clear();
                    homeGridRecylerAdapter.appIds.addAll(set);
                }
            }
        }
        // Items are rebuilt from scratch on every run.
        homeGridRecylerAdapter.items.clear();
        int i = 0;
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                App app = (App) it.next();
                // An app is kept only if it is non-null, marked for display on the home stage, not
                // banned by channel config and not offline.
                if (app != null && app.isDisplay("homeStage") && !ChannelConfigUtils.isBannedApp(app.getAppId()) && !app.isOffline()) {
                    HomeItemInfo homeItemInfo = new HomeItemInfo(app);
                    // At most 11 apps are shown, leaving a slot for the "more" entry
                    if (i2 < 11) {
                        arrayList.add(homeItemInfo);
                        i2++;
                        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "setAppList app:" + app.getAppId());
                    }
                }
            }
        }
        arrayList.add(new HomeItemInfo(HomeClassifiedApp.getInstance(homeGridRecylerAdapter.context)));
        // Counts the classified entry as a cell too, so 6 kept apps give 7 cells.
        int i4 = i2 + 1;
        // Pad the grid with empty items so the last row of 4 is full
        if (i4 % 4 != 0) {
            // With 7 cells, 7 % 4 is 3, so 1 empty item fills the grid to 8. 11 apps give 12 cells
            // and no padding, and no apps give 1 cell and 3 padding items.
            i = 4 - (i4 % 4);
        }
        LoggerFactory.getTraceLogger().debug("HomeGridRecylerAdapter", "setAppList, leftNum = " + i + "; valid AppNum = " + i4);
        for (int i5 = 0; i5 < i; i5++) {
            arrayList.add(new HomeItemInfo(null));
        }
        homeGridRecylerAdapter.items.addAll(arrayList);
        // Ad display in the grid is switched on once the list has been built.
        homeGridRecylerAdapter.adShowEnabled = true;
        homeGridRecylerAdapter.notifyDataSetChanged();
    }
}

/*
 * Pull-to-refresh listener for the group's list view that starts a fetch on the group's
 * mDataProcessor with argument 1 whenever the user pulls; loading-finished events are ignored.
 */
package com.alipay.android.widget.fortune;

import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView;

class PullRefreshListener implements BosomPullRefreshListView.RefreshListener {
    final FortuneWidgetGroup group;

    PullRefreshListener(FortuneWidgetGroup group) {
        this.group = group;
    }

    public void onLoadingFinished() {
    }

    public void onRefresh() {
        FortuneDebugLogger.debug6("FortuneWidgetGroup", "Pull onRefresh");
        this.group.mDataProcessor.fetchData(1);
    }
}

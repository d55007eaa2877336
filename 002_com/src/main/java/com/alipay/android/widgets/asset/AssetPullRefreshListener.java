/*
 * Links the pull-to-refresh list to the widget group. Each pull starts a forced home-info load
 * through the group's newRpcProcess, tagged HOME and pullrefresh. The end of the loading animation
 * needs no action.
 */
package com.alipay.android.widgets.asset;

import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.beehive.template.view.BosomPullRefreshListView.RefreshListener;

final class AssetPullRefreshListener implements RefreshListener {
    final AssetWidgetGroup widgetGroup;

    AssetPullRefreshListener(AssetWidgetGroup group) {
        this.widgetGroup = group;
    }

    public final void onRefresh() {
        AssetLogger.logDebug("AssetWidgetGroup", "Pull onRefresh");
        this.widgetGroup.newRpcProcess.loadHomeInfo("HOME", "pullrefresh", true);
    }

    public final void onLoadingFinished() {
    }
}

/*
 * Loads the wealth-home stages into an AssetWidgetGroup. When asked to refresh, it then hands the
 * follow-up refresh to the group's main handler as a PostLoadTask.
 */
package com.alipay.android.widgets.asset;

import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;

import java.util.List;

final class ListLoadTask implements Runnable {
    final boolean refresh;
    final AssetWidgetGroup group;

    ListLoadTask(AssetWidgetGroup group, boolean refresh) {
        this.group = group;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        List<Stage> assetStages = this.group.getWealthHomeStages();
        // A null or empty stage list leaves the group unchanged, and no refresh is posted even
        // when refresh is true.
        if (assetStages != null && !assetStages.isEmpty()) {
            this.group.updateStageInfo(assetStages);
            if (this.refresh) {
                // The refresh is posted to mainHandler rather than run in place, so the tab update
                // happens on that handler's thread.
                this.group.mainHandler.post(new PostLoadTask(this));
            }
        }
    }
}

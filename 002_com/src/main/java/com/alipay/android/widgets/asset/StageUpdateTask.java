/*
 * Runnable that gets the wealth home app stages from the group and applies them with
 * updateStageInfo. If it was built with refresh set, it then posts a StageCacheLoadTask to the
 * group's handler.
 */
package com.alipay.android.widgets.asset;

import java.util.List;

final class StageUpdateTask implements Runnable {
    final boolean refresh;
    final AssetWidgetGroup widgetGroup;

    StageUpdateTask(AssetWidgetGroup group, boolean refresh) {
        this.widgetGroup = group;
        this.refresh = refresh;
    }

    public final void run() {
        List wealthHomeAppStages = this.widgetGroup.getWealthHomeAppStages();
        // A null or empty stage list skips both the update and the cache reload.
        if (wealthHomeAppStages != null && !wealthHomeAppStages.isEmpty()) {
            this.widgetGroup.updateStageInfo(wealthHomeAppStages);
            if (this.refresh) {
                this.widgetGroup.handler.post(new StageCacheLoadTask(this));
            }
        }
    }
}

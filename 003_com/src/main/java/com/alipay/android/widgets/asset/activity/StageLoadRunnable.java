package com.alipay.android.widgets.asset.activity;

import com.alipay.android.widgets.asset.utils.AssetLogger;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;

import java.util.List;

/**
 * Loads the personal center stages on the IO executor and hands them to the activity's main
 * handler. An empty or missing stage list leaves the current stages as they are.
 */
final class StageLoadRunnable implements Runnable {
    final PersonalCenterActivity activity;

    StageLoadRunnable(PersonalCenterActivity personalCenterActivity) {
        this.activity = personalCenterActivity;
    }

    @Override
    public final void run() {
        List<Stage> tempStages = this.activity.getStages();
        if (tempStages == null || tempStages.isEmpty()) {
            AssetLogger.logDebug("PersonalCenterTag", "loadStages: no stages");
            return;
        }
        this.activity.stages = tempStages;
        this.activity.handler.post(new CenterRefreshRunnable(this.activity));
    }
}

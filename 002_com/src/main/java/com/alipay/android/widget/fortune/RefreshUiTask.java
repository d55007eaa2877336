/*
 * Runnable that pushes the group's current assetsCardModel and baseCardModelList into the home
 * view, with the head shown hidden or not according to FortuneCacheService's asset-hidden flag.
 */
package com.alipay.android.widget.fortune;

import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.widget.fh.service.FortuneCacheService;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;

class RefreshUiTask implements Runnable {
    final FortuneWidgetGroup group;

    RefreshUiTask(FortuneWidgetGroup group) {
        this.group = group;
    }

    public void run() {
        FortuneDebugLogger.debug6("FortuneWidgetGroup", "refreshUI");
        if (this.group.fortuneHomeView != null) {
            this.group.fortuneHomeView.updateFortuneHead(this.group.assetsCardModel, FortuneCacheService.getInstance().isAssetHidden());
            this.group.fortuneHomeView.updateFortuneAdapter(this.group.baseCardModelList);
        } else {
            LoggerUtils.logErrorMessage("FortuneWidgetGroup", "refreshUI, fortuneHomeView is null");
        }
        // Exposure flushing is scheduled on the group's handler even when the home view is null
        // and nothing was rendered.
        ExposureTools.scheduleFlush(this.group.mHandler);
    }
}

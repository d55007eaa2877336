/*
 * Runnable that refreshes the home view's head from the group's assetsCardModel and asset-hidden
 * flag, then always updates the tab badge, even when the home view is null.
 */
package com.alipay.android.widget.fortune;

import com.alipay.android.widget.fh.service.FortuneCacheService;

class UpdateHeadTask implements Runnable {
    final FortuneWidgetGroup group;

    UpdateHeadTask(FortuneWidgetGroup group) {
        this.group = group;
    }

    public void run() {
        if (this.group.fortuneHomeView != null) {
            this.group.fortuneHomeView.updateFortuneHead(this.group.assetsCardModel, FortuneCacheService.getInstance().isAssetHidden());
        }
        this.group.updateTabBarFlag();
    }
}

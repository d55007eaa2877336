/*
 * Refreshes the fragment's badges through setupBadge whenever a BadgeView reports a change, except
 * while the app runs in the background.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityHelper;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
class TabLauncherFragment$22 implements BadgeView.OnBadgeChangeListener {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$22(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // com.alipay.mobile.mpass.badge.ui.BadgeView$OnBadgeChangeListener
    public void onBadgeChange(BadgeView badgeView, BadgeStyle badgeStyle, int count) {
        // Changes that arrive while ActivityHelper reports background running are dropped, not
        // queued. Only a later change received in the foreground calls setupBadge.
        if (ActivityHelper.isBackgroundRunning()) {
            return;
        }
        LoggerFactory.getTraceLogger().debug("TabLauncherFragment", "setupBadge when BadgeChange");
        this.this$0.setupBadge();
    }
}

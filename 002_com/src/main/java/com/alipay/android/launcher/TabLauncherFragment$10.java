package com.alipay.android.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.launcher.core.IBaseWidgetGroup$Tab;
import com.alipay.android.launcher.core.IBaseWidgetGroup$TabLauncherController;
import com.alipay.android.launcher.factory.WidgetGroupDao;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

class TabLauncherFragment$10 implements IBaseWidgetGroup$TabLauncherController {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$10(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // com.alipay.android.launcher.core.IBaseWidgetGroup$TabLauncherController
    public void dochangeContentTab(String tab, String tabId, String bundleName, String className) {
        LoggerFactory.getTraceLogger().info("TabLauncherFragment", " tab = " + tab + " tabId = " + tabId + " bundleName = " + bundleName + " className = " + className);
        this.this$0.doChangeTabContent(tab, tabId, bundleName, className);
    }

    @Override // com.alipay.android.launcher.core.IBaseWidgetGroup$TabLauncherController
    public Bundle getAndClearBundle(String key) {
        // Never returns null. When mApp is not a TabLauncherApp, a fresh empty Bundle is returned
        // and nothing is cleared.
        return this.this$0.mApp instanceof TabLauncherApp ? ((TabLauncherApp) this.this$0.mApp).getAndClearBundle(key) : new Bundle();
    }

    @Override // com.alipay.android.launcher.core.IBaseWidgetGroup$TabLauncherController
    public String getTabIndex(IBaseWidgetGroup$Tab tab) {
        // Stays null for any tab not listed below, so callers must handle null.
        String tabIndex = null;
        if (tab == IBaseWidgetGroup$Tab.O2O) {
            tabIndex = WidgetGroupDao.getO2oTabIndex();
        } else if (tab == IBaseWidgetGroup$Tab.FORTUNE) {
            tabIndex = WidgetGroupDao.getFortuneTabIndex();
        } else if (tab == IBaseWidgetGroup$Tab.FRIEND) {
            // The social index comes back as an int, unlike the other getters, and -1 means none.
            // In that case null is returned rather than "-1".
            int socialTabIndex = WidgetGroupDao.getSocialTabIndex();
            if (socialTabIndex != -1) {
                tabIndex = String.valueOf(socialTabIndex);
            }
        } else if (tab == IBaseWidgetGroup$Tab.PROFILE) {
            tabIndex = WidgetGroupDao.getProfileTabIndex();
        } else if (tab == IBaseWidgetGroup$Tab.WALLET_HOME) {
            // The wallet home tab is always index "0" and needs no lookup.
            tabIndex = "0";
        }
        return tabIndex;
    }

    @Override // com.alipay.android.launcher.core.IBaseWidgetGroup$TabLauncherController
    public void setupAlipayBadge() {
        // Runs before the try, so a failure in setupBadge propagates while failures below are only
        // logged.
        this.this$0.setupBadge();
        try {
            // TextUtils.equals treats a null config value as not equal, so a missing key disables
            // the back-to-home switch.
            if (TextUtils.equals(this.this$0.getConfigStr("alipay_back_to_home"), "true")) {
                Activity activity = (Activity) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
                LoggerFactory.getTraceLogger().info("tlx", "压后台 activity:" + activity.toString());
                String className = activity.getComponentName().getClassName();
                // Only the AlipayLogin activity class on top leads on to the tab switch. Any other
                // top activity returns here.
                if (activity == null || !"com.eg.android.AlipayGphone.AlipayLogin".equals(className)) {
                    return;
                }
                // Tab 3 is kept only when close_friendTab_back_to_home is exactly "true".
                // Otherwise it falls through to tab 0.
                if (this.this$0.tabHost.getCurrentTab() == 3 && TextUtils.equals(this.this$0.getConfigStr("close_friendTab_back_to_home"), "true")) {
                    LoggerFactory.getTraceLogger().info("tlx", "close_friendTab_back_to_home is true");
                    return;
                }
                LoggerFactory.getTraceLogger().info("tlx", "tabHost.isShown()");
                this.this$0.tabHost.setCurrentTab(0);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("tlx", "压后台error: " + e.getMessage());
        }
    }
}

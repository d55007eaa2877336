/*
 * Sends the LAUNCHER_TAB_CHANGED broadcast for a tab switch. When the switch was to the fortune
 * tab, the selected group's scenario tab id is sent instead of the tab id.
 */
package com.alipay.android.launcher;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.mobile.common.logging.LogCatLog;

class TabLauncherFragment$18 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ boolean val$finalSwitchedToFortuneTab;
    final /* synthetic */ String val$finalTabId;
    final /* synthetic */ IWidgetGroup val$selectedWidgetGroup;

    TabLauncherFragment$18(TabLauncherFragment tabLauncherFragment, String finalTabId, boolean finalSwitchedToFortuneTab, IWidgetGroup selectedWidgetGroup) {
        this.this$0 = tabLauncherFragment;
        this.val$finalTabId = finalTabId;
        this.val$finalSwitchedToFortuneTab = finalSwitchedToFortuneTab;
        this.val$selectedWidgetGroup = selectedWidgetGroup;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Defaults to the switched tab id. It is replaced only when the fortune-tab flag is set,
        // the group is an IBaseWidgetGroup and its scenario id is non-null. For example,
        // finalTabId "A" with scenario id "B" broadcasts "B", while a null scenario id still
        // broadcasts "A".
        String tabIdForBroadcast = this.val$finalTabId;
        if (this.val$finalSwitchedToFortuneTab && (this.val$selectedWidgetGroup instanceof IBaseWidgetGroup)) {
            String scenarioTabId = ((IBaseWidgetGroup) this.val$selectedWidgetGroup).getScenarioTabId();
            if (scenarioTabId != null) {
                tabIdForBroadcast = scenarioTabId;
            }
        }
        LogCatLog.d("TabLauncherFragment alexm verify", "(case send tab_change_broadcast) use tabIdForBroadcast: " + tabIdForBroadcast);
        this.this$0.sendBroadcast("com.alipay.mobile.LAUNCHER_TAB_CHANGED", tabIdForBroadcast);
    }
}

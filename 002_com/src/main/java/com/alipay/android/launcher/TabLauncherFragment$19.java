/*
 * Defers a tab change: when run, calls the fragment's _onTabChanged with the tab id captured at
 * construction.
 */
package com.alipay.android.launcher;

class TabLauncherFragment$19 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ String val$tabId;

    TabLauncherFragment$19(TabLauncherFragment tabLauncherFragment, String tabId) {
        this.this$0 = tabLauncherFragment;
        this.val$tabId = tabId;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0._onTabChanged(this.val$tabId);
    }
}

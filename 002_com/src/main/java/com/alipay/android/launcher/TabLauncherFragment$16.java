/*
 * Resumes the widget group for a captured tab id when run, and does nothing if no group matches.
 */
package com.alipay.android.launcher;

import com.alipay.android.launcher.core.IWidgetGroup;

class TabLauncherFragment$16 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ String val$tabId;

    TabLauncherFragment$16(TabLauncherFragment tabLauncherFragment, String tabId) {
        this.this$0 = tabLauncherFragment;
        this.val$tabId = tabId;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The group is looked up at run time, not when the task was created, so a group that is
        // gone by then is skipped.
        IWidgetGroup findWidgetGroupById = this.this$0.findWidgetGroupById(this.val$tabId);
        if (findWidgetGroupById != null) {
            findWidgetGroupById.onResume();
        }
    }
}

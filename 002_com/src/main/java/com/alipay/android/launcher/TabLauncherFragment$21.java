/*
 * An idle handler that calls the fragment's initTitleBar when its message queue goes idle, if
 * hasInit is not yet set.
 */
package com.alipay.android.launcher;

import android.os.MessageQueue;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tablauncher.util.HostUtil;

class TabLauncherFragment$21 implements MessageQueue.IdleHandler {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$21(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public boolean queueIdle() {
        // Both branches return false, so the handler is removed after its first idle call and
        // initTitleBar runs at most once through it. When HostUtil allows it, the AndFix test APM
        // event is logged just before.
        if (!this.this$0.hasInit) {
            if (HostUtil.shouldDoAndFixTest()) {
                LoggerFactory.getMonitorLogger().apm("AndFixTest", "TabLauncherFragment.initTitleBar.before", null, null);
            }
            this.this$0.initTitleBar();
            return false;
        }
        return false;
    }
}

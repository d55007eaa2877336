/*
 * Looks up the AuthService in the owning fragment's micro-application context and calls
 * getUserInfo on it when run. The returned user info is discarded.
 */
package com.alipay.android.launcher;

import com.alipay.mobile.framework.service.ext.security.AuthService;

class TabLauncherFragment$1 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$1(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    /**
     * The service is found by its interface name on each run, and nothing is cached here.
     */
    @Override // java.lang.Runnable
    public void run() {
        ((AuthService) this.this$0.mMicroApplicationContext.findServiceByInterface(AuthService.class.getName())).getUserInfo();
    }
}

/*
 * Starts a new thread that runs the TabLauncherFragment$15$1 login check, so the AuthService calls
 * run off this task's thread.
 */
package com.alipay.android.launcher;

class TabLauncherFragment$15 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$15(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Each run starts its own thread, so two runs start two independent checks.
        new Thread(new TabLauncherFragment$15$1(this)).start();
    }
}

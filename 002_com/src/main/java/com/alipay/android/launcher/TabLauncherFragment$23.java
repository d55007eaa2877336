/*
 * Runs the fragment's resume handling for a captured group id and then clears the
 * tabChangeNeedDelay flag.
 */
package com.alipay.android.launcher;

class TabLauncherFragment$23 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ String val$mCurrentGroupId;

    TabLauncherFragment$23(TabLauncherFragment tabLauncherFragment, String currentGroupId) {
        this.this$0 = tabLauncherFragment;
        this.val$mCurrentGroupId = currentGroupId;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0.handleOnResume(this.val$mCurrentGroupId);
        // Cleared only after handleOnResume returns, so if it throws, the flag stays true.
        this.this$0.tabChangeNeedDelay = false;
    }
}

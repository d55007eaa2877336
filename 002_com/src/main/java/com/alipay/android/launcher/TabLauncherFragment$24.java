/*
 * Runs the fragment's resume handling for the group id captured at construction. Unlike
 * TabLauncherFragment$23, it leaves tabChangeNeedDelay untouched.
 */
package com.alipay.android.launcher;

class TabLauncherFragment$24 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ String val$mCurrentGroupId;

    TabLauncherFragment$24(TabLauncherFragment tabLauncherFragment, String currentGroupId) {
        this.this$0 = tabLauncherFragment;
        this.val$mCurrentGroupId = currentGroupId;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.this$0.handleOnResume(this.val$mCurrentGroupId);
    }
}

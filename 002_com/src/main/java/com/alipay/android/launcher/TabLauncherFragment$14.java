/*
 * Passes a gesture check result back to the fragment by calling processGestureCallBack with the
 * Uri and push flag captured at construction.
 */
package com.alipay.android.launcher;

import android.net.Uri;

import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

class TabLauncherFragment$14 implements GestureCallBack {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ boolean val$isNeedProcessPush;
    final /* synthetic */ Uri val$uri;

    /**
     * Both values are fixed here, so later changes to them in the fragment are not seen by this
     * callback.
     */
    TabLauncherFragment$14(TabLauncherFragment tabLauncherFragment, Uri uri, boolean isNeedProcessPush) {
        this.this$0 = tabLauncherFragment;
        this.val$uri = uri;
        this.val$isNeedProcessPush = isNeedProcessPush;
    }

    @Override // com.alipay.mobile.framework.service.ext.security.GestureCallBack
    public void onGestureResult(boolean isGesturePass) {
        this.this$0.processGestureCallBack(this.val$uri, this.val$isNeedProcessPush);
    }
}

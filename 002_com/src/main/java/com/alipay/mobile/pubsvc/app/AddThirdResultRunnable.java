package com.alipay.mobile.pubsvc.app;

import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

/**
 * Posted by PPChatApp.postAddThirdResult, so the result of adding a third account is handled on
 * the UI thread.
 */
final class AddThirdResultRunnable implements Runnable {
    final PPChatApp app;
    final ApplyThirdAccountRes res;
    final String publicName;

    AddThirdResultRunnable(PPChatApp app, ApplyThirdAccountRes res, String publicName) {
        this.app = app;
        this.res = res;
        this.publicName = publicName;
    }

    public final void run() {
        PPChatApp.handleAddThirdResult(this.app, this.res, this.publicName);
    }
}

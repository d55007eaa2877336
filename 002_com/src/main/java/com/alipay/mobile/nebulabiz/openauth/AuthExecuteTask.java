/*
 * Runnable queued by AuthConfirmListener. When the executor runs it, it passes the event, bridge
 * context, app id, scopes, auth mode, page URL and extras stored in the listener's LoadGroupsTask
 * to the auth helper's executeAuth.
 */
package com.alipay.mobile.nebulabiz.openauth;

final class AuthExecuteTask implements Runnable {
    final AuthConfirmListener listener;

    AuthExecuteTask(AuthConfirmListener authConfirmListener) {
        this.listener = authConfirmListener;
    }

    public final void run() {
        this.listener.helper.authHelper.executeAuth(this.listener.helper.event, this.listener.helper.bridgeContext, this.listener.helper.appId, this.listener.helper.scopes, this.listener.helper.authMode, this.listener.helper.pageUrl, this.listener.helper.extras);
    }
}

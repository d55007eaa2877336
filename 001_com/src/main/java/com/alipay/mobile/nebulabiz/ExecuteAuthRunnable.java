/*
 * Calls the plugin's executeAuth with the app id, user id, scopes, bridge context and flag read
 * from the AuthDialogRunnable behind its confirm listener, at the moment it runs.
 */
package com.alipay.mobile.nebulabiz;

final class ExecuteAuthRunnable implements Runnable {
    final AuthConfirmClickListener parent;

    ExecuteAuthRunnable(AuthConfirmClickListener authConfirmClickListener) {
        this.parent = authConfirmClickListener;
    }

    @Override
    public final void run() {
        this.parent.parent.plugin.executeAuth(this.parent.parent.appId, this.parent.parent.userId, this.parent.parent.scopes, this.parent.parent.bridgeContext, this.parent.parent.flag);
    }
}

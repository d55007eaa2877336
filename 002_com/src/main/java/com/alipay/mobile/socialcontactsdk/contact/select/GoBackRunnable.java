/*
 * Reports GO_BACK to a ContactSelectCallback's next-operation callback off the caller's thread,
 * then clears that reference so the select callback stops forwarding to it.
 */
package com.alipay.mobile.socialcontactsdk.contact.select;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;

final class GoBackRunnable implements Runnable {
    final ContactSelectCallback selectCallback;

    GoBackRunnable(ContactSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public final void run() {
        this.selectCallback.nextOpCallback.handleNextOperation(UserOperation.GO_BACK, null, null);
        this.selectCallback.nextOpCallback = null;
    }
}

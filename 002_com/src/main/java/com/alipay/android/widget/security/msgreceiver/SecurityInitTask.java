/*
 * Runnable that hands a stored intent to the SecurityInitService found through the receiver's
 * microApplicationContext; when that lookup returns null, it does nothing.
 */
package com.alipay.android.widget.security.msgreceiver;

import android.content.Intent;

import com.alipay.mobile.framework.service.ext.security.SecurityInitService;

final class SecurityInitTask implements Runnable {
    final SecurityInitMsgReceiver receiver;
    final Intent intent;

    SecurityInitTask(SecurityInitMsgReceiver msgReceiver, Intent intent2) {
        this.receiver = msgReceiver;
        this.intent = intent2;
    }

    public final void run() {
        // The context is read from the receiver when the task runs, so it must be set on the
        // receiver before this executes.
        SecurityInitService securityInitService = (SecurityInitService) this.receiver.microApplicationContext.getExtServiceByInterface(SecurityInitService.class.getName());
        if (securityInitService != null) {
            securityInitService.securityInit(this.intent);
        }
    }
}

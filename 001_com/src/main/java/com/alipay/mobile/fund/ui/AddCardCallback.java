/*
 * Listens for the end of the express-card flow that AddCardClickListener starts. Only on success
 * does it post a named event on the shared event bus; a false result posts nothing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;

final class AddCardCallback implements NewExpressCardCallback {
    final AddCardClickListener parent;

    AddCardCallback(AddCardClickListener parent) {
        this.parent = parent;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void callback(boolean success) {
        if (success) {
            EventBusManager.getInstance().postByName("fund_transferout_addcard_success");
        }
    }
}

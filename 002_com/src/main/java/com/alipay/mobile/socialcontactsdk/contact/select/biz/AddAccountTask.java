/*
 * Wraps a single account toggle on the activity as a Runnable, so a caller can hand the call off
 * and run it later; run does nothing else.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class AddAccountTask implements Runnable {

    final  CombinedRelationSelectActivity activity;
    final  ContactAccount account;

    AddAccountTask(CombinedRelationSelectActivity activity, ContactAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public final void run() {
        activity.toggleAccountSelection(account);
    }
}

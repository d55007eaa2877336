/*
 * Runs on the UI thread after the contact service's callback. When the index is 1 and at least one
 * account came back, the first account goes to onAccountChosen. Otherwise, if no account is stored
 * yet, the account field gets focus and the soft keyboard.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.List;

final class ActivityNewContactRunnable implements Runnable {
    final ActivityNewContactCallback callback;
    final int index;
    final List accounts;

    ActivityNewContactRunnable(ActivityNewContactCallback activityNewContactCallback, int i, List list) {
        this.callback = activityNewContactCallback;
        this.index = i;
        this.accounts = list;
    }

    public final void run() {
        // Only element 0 is used; any further accounts in the list are ignored.
        if (this.index == 1 && this.accounts != null && !this.accounts.isEmpty()) {
            this.callback.activity.onAccountChosen((ContactAccount) this.accounts.get(0));
        } else if (this.callback.activity.contactAccount == null) {
            this.callback.activity.accountInput.getEtContent().requestFocus();
            KeyBoardUtil.showSoftInput(this.callback.activity, this.callback.activity.accountInput.getEtContent(), 300L, 2);
        }
    }
}

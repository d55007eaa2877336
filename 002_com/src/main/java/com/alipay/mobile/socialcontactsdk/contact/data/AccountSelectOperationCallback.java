/*
 * Adapts an AccountSelectCallback to the NextOperationCallback interface: when an operation is
 * reported, the callback receives either the given list or null, and the owning
 * OldContactsServiceImpl then has its results cleared.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.AccountSelectCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;

import java.util.List;

final class AccountSelectOperationCallback implements NextOperationCallback {
    final OldContactsServiceImpl service;
    final AccountSelectCallback callback;

    AccountSelectOperationCallback(OldContactsServiceImpl oldContactsServiceImpl, AccountSelectCallback accountSelectCallback) {
        this.service = oldContactsServiceImpl;
        this.callback = accountSelectCallback;
    }

    @Override // com.alipay.mobile.framework.service.ext.contact.NextOperationCallback
    public final boolean handleNextOperation(int i, Activity activity, View view, List list) {
        // Only operation code 1 passes the list through; any other code reaches the callback as
        // null.
        if (i == 1) {
            this.callback.onAccountReturned(list);
        } else {
            this.callback.onAccountReturned(null);
        }
        // Results are cleared after either outcome, and false is returned in both cases.
        this.service.clearResults();
        return false;
    }
}

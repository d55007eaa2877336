/*
 * Dialog button handler that KeepAccountsRpcCallback attaches for result status 607. Pressing the
 * button finishes the callback's KeepAccountsActivity, whatever button index arrives.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class KeepAccountsDismissListener implements OnClickListener {
    final KeepAccountsRpcCallback callback;

    KeepAccountsDismissListener(KeepAccountsRpcCallback keepaccountsrpccallback) {
        callback = keepaccountsrpccallback;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        callback.activity.finish();
    }
}

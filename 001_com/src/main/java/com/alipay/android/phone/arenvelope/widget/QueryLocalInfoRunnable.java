/*
 * Looks up the dialog's user among the accounts the contact service already holds; when the user
 * is found, it stores the account on the dialog and posts RefreshUiRunnable to the UI thread. It
 * touches no views itself and leaves all UI work to that posted runnable.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.HashMap;
import java.util.HashSet;

final class QueryLocalInfoRunnable implements Runnable {
    final SimpleProfileDlg dialog;

    QueryLocalInfoRunnable(SimpleProfileDlg simpleProfileDlg) {
        this.dialog = simpleProfileDlg;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        try {
            HashSet hashSet = new HashSet();
            // The query takes a set, here holding only this one user id.
            hashSet.add(this.dialog.userId);
            HashMap accounts = this.dialog.contactService.queryExistingAccounts(hashSet, false);
            // A null or empty result, or one without this user, leaves the dialog unchanged and
            // posts nothing, so the loading bar stays as it was.
            if (accounts != null && accounts.size() > 0) {
                this.dialog.accountInfo = (ContactAccount) accounts.get(this.dialog.userId);
                if (this.dialog.accountInfo != null) {
                    this.dialog.ctx.runOnUiThread(new RefreshUiRunnable(this));
                }
            }
        } catch (Throwable th) {
            // Any failure, including a failed cast, is only logged; this path shows no error UI.
            LogCatLog.e("SimpleProfileDlg", "queryLocalInfo error:" + th.getMessage());
        }
    }
}

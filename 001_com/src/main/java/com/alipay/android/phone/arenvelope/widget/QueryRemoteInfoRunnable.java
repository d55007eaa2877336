/*
 * Fetches and refreshes the user's simple profile from the contact service by RPC, stores the
 * returned account on the dialog and posts RefreshRunnable to the UI thread. Every failure goes to
 * the dialog's onRemoteError with a code and a message. Whatever the outcome, HideLoadingRunnable
 * is posted last to hide the loading bar.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

final class QueryRemoteInfoRunnable implements Runnable {
    final SimpleProfileDlg dialog;

    QueryRemoteInfoRunnable(SimpleProfileDlg simpleProfileDlg) {
        this.dialog = simpleProfileDlg;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Both codes start at -1, so a failure before the bundle is read reports -1.
        int errorCode = -1;
        int resultCode = -1;
        try {
            Bundle bundle = this.dialog.contactService.queryAndRefreshSimpleProfileByRpc(this.dialog.userId, this.dialog.loginId, "by_argift_simpleprofile");
            resultCode = bundle.getInt("resultCode");
            // Copied so the catch blocks can report the code once it is known; for example, a 100
            // result whose data cast fails reports 100.
            errorCode = resultCode;
            String string = bundle.getString("resultDesc");
            // Only 100 counts as success; any other code goes to onRemoteError with the server's
            // description.
            if (resultCode == 100) {
                ContactAccount contactAccount = (ContactAccount) bundle.getSerializable("data");
                if (contactAccount != null) {
                    this.dialog.accountInfo = contactAccount;
                    this.dialog.ctx.runOnUiThread(new RefreshRunnable(this));
                } else {
                    // A success code without an account is still an error, reported with code 100.
                    this.dialog.onRemoteError(errorCode, string);
                }
            } else {
                this.dialog.onRemoteError(resultCode, string);
            }
        } catch (RpcException e) {
            // RpcException supplies its message through getMsg and is caught before the general
            // Throwable case.
            this.dialog.onRemoteError(errorCode, e.getMsg());
            LogCatLog.e("SimpleProfileDlg", "queryRemoteInfo RpcException:" + e.getMessage());
        } catch (Throwable throwable) {
            this.dialog.onRemoteError(errorCode, throwable.getMessage());
            LogCatLog.e("SimpleProfileDlg", "queryRemoteInfo error:" + throwable.getMessage());
        }
        // No branch returns early, so this runs after success and after every error.
        this.dialog.ctx.runOnUiThread(new HideLoadingRunnable(this));
    }
}

/*
 * Positive-button handler that starts a friend request with the typed verification message. It
 * first tells the dialog callback the request began, then runs the blocking submit on a background
 * thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import com.alipay.mobile.commonui.widget.APInputDialog.OnClickPositiveListener;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class VerifyConfirmListener implements OnClickPositiveListener {

    final ContactAccount account;
    final AddFriendVerifyDialog dialog;

    public VerifyConfirmListener(AddFriendVerifyDialog afvd, ContactAccount contactaccount) {
        dialog = afvd;
        account = contactaccount;
    }

    public final void onClick(final String s) {
        AddFriendVerifyDialog.notifyRequestStarted(dialog);
        // BackgroundExecutor keeps the RPC off the UI thread; the message and listener are
        // captured as fields of the task.
        BackgroundExecutor.execute(new Runnable() {
            final String message = s;
            final VerifyConfirmListener listener = VerifyConfirmListener.this;

            public final void run() {
                AddFriendVerifyDialog.submitFriendRequest(listener.dialog, listener.account, message);
            }
        });
    }
}

/*
 * Negative-button handler that reports state 0 for the target user and releases the dialog, the
 * same as the cancel path.
 */
package com.alipay.mobile.socialcontactsdk.contact.view;

import com.alipay.mobile.commonui.widget.APInputDialog.OnClickNegativeListener;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

public final class VerifyNegativeListener
        implements OnClickNegativeListener {

    final ContactAccount account;
    final AddFriendVerifyDialog dialog;

    public VerifyNegativeListener(AddFriendVerifyDialog afvd, ContactAccount contactaccount) {
        dialog = afvd;
        account = contactaccount;
    }

    public final void onClick() {
        // Dispatching before release lets the dialog callback still receive onResult(true).
        AddFriendVerifyDialog.dispatchRequestResult(dialog, account.userId, 0);
        dialog.release();
    }
}

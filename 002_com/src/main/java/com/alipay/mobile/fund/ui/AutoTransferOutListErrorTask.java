/*
 * Runnable that holds a message and the list activity and, when run, passes the message to the
 * activity's onSuccess.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferOutListErrorTask implements Runnable
{
    final String message;

	final FundAutoTransferOutListActivity_ activity;

    AutoTransferOutListErrorTask(final FundAutoTransferOutListActivity_ activity, final String message) {
        this.activity = activity;
        this.message = message;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Nothing is delivered once the activity is finishing.
        if (!this.activity.isFinishing()) {
            this.activity.onSuccess(this.message);
        }
    }
}

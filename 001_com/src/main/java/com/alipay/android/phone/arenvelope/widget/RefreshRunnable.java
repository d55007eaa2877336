/*
 * UI-thread step posted by QueryRemoteInfoRunnable after it stores a remote account; it calls
 * refreshUi on the dialog reached through that runnable.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshRunnable implements Runnable {
    final QueryRemoteInfoRunnable queryRunnable;

    RefreshRunnable(QueryRemoteInfoRunnable queryRemoteInfoRunnable) {
        this.queryRunnable = queryRemoteInfoRunnable;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        this.queryRunnable.dialog.refreshUi();
    }
}

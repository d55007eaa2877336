/*
 * A Runnable bound to one MoreSearchActivity that, when run, asks the activity's callback for its
 * data source and tells it to hide the keyboard, skipping the call when either is null.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class DelayedSearchRunnable implements Runnable {
    final MoreSearchActivity activity;

    DelayedSearchRunnable(MoreSearchActivity activity) {
        this.activity = activity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.activity.callback != null && this.activity.callback.getDataSource() != null) {
            this.activity.callback.getDataSource().hideKeyboard();
        }
    }
}

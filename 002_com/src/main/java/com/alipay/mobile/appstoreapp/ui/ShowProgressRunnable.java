/*
 * Posted with an 800 ms delay by InsertAppActivity; it shows a cancellable spinner only if the app
 * fetch is still running, and stores the dialog so onDestroy can dismiss it.
 */
package com.alipay.mobile.appstoreapp.ui;

import com.alipay.mobile.commonui.widget.APGenericProgressDialog;

final class ShowProgressRunnable implements Runnable {
    final InsertAppActivity activity;

    ShowProgressRunnable(InsertAppActivity insertAppActivity) {
        this.activity = insertAppActivity;
    }

    public final void run() {
        // This flag is read when the delay ends; if FetchAppRunnable has already set it, nothing
        // is shown.
        if (!this.activity.fetchDone) {
            this.activity.progressDialog = new APGenericProgressDialog(this.activity);
            this.activity.progressDialog.setMessage("");
            this.activity.progressDialog.setProgressVisiable(true);
            this.activity.progressDialog.setCancelable(true);
            // A back press or an outside touch cancels the dialog, and the activity's listener
            // then finishes the activity.
            this.activity.progressDialog.setOnCancelListener(this.activity.cancelListener);
            this.activity.progressDialog.setCanceledOnTouchOutside(true);
            this.activity.progressDialog.show();
        }
    }
}

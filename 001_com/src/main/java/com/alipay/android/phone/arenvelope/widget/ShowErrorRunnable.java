/*
 * Shows a profile query error on the UI thread: a toast with the given message or a default text,
 * then it hides the loading bar and shows the error panel with RemoteInfoClickListener as the
 * panel's click handler.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;

final class ShowErrorRunnable implements Runnable {
    final String message;
    final SimpleProfileDlg dialog;

    ShowErrorRunnable(SimpleProfileDlg simpleProfileDlg, String str) {
        this.dialog = simpleProfileDlg;
        this.message = str;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        String string = this.dialog.ctx.getString(R.string.profile_query_error);
        // A null or empty message falls back to the profile_query_error string.
        if (!TextUtils.isEmpty(this.message)) {
            string = this.message;
        }
        ArToast.show(this.dialog.ctx, string, 1);
        this.dialog.loadingBar.setVisibility(View.GONE);
        // The panel's click listener is reinstalled on each error.
        this.dialog.errorPanel.setVisibility(View.VISIBLE);
        // setOnClickListener replaces the previous listener, so only one RemoteInfoClickListener
        // is active at a time.
        this.dialog.errorPanel.setOnClickListener(new RemoteInfoClickListener(this));
    }
}

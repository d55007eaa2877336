/*
 * Negative button handler for a notice dialog: with a url it opens it and passes finishPage on,
 * and with a null or empty url it finishes the activity only when finishPage is set.
 */
package com.alipay.android.phone.wallet.buscode;

import android.text.TextUtils;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class BusCodeNegativeDialogListener implements AUNoticeDialog.OnClickNegativeListener {

    final String url;
    final boolean finishPage;
    final BusCodeActivity activity;

    BusCodeNegativeDialogListener(BusCodeActivity busCodeActivity, String url, boolean finishPage) {
        this.activity = busCodeActivity;
        this.url = url;
        this.finishPage = finishPage;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
    public final void onClick() {
        // The logic matches the positive button listener; only the dialog button differs.
        if (TextUtils.isEmpty(this.url)) {
            if (this.finishPage) {
                this.activity.finish();
            }
        } else {
            this.activity.presenter.openUrl(this.url, this.finishPage);
        }
    }
}

/*
 * Click handler that closes the activity's bottom popup, calls trackExposure(false) and logs a
 * click event; when the popup is null the click does nothing.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.SpmHelper;

final class PopupDismissClickListener implements View.OnClickListener {
    final PayeeQRActivity activity;

    PopupDismissClickListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        if (activity.bottomPopWindow != null) {
            activity.bottomPopWindow.dismiss();
            activity.trackExposure(false);
            SpmHelper.clickTransferPayEntry2214();
        }
    }
}

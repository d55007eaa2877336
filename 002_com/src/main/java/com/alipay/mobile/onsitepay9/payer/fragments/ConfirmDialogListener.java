/*
 * Handles the positive button of a tabbed face-pay fragment's notice dialog by asking the fragment
 * to refresh its pay code.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ConfirmDialogListener implements OnClickPositiveListener {
    final BaseTabFacePayFragment fragment;

    ConfirmDialogListener(BaseTabFacePayFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void onClick() {
        this.fragment.onPayCodeRefresh();
    }
}

/*
 * Handles the negative button of a tabbed face-pay fragment's notice dialog by asking the fragment
 * to refresh its pay code.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class NegativeDialogListener implements OnClickNegativeListener {
    final BaseTabFacePayFragment fragment;
    NegativeDialogListener(BaseTabFacePayFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void onClick() {
        this.fragment.onPayCodeRefresh();
    }
}

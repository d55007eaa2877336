/*
 * Handles the positive button of a tabbed face-pay fragment's notice dialog by passing the confirm
 * to the fragment's link helper.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class PayDialogPositiveListener implements OnClickPositiveListener {
    final BaseTabFacePayFragment fragment;
    PayDialogPositiveListener(BaseTabFacePayFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void onClick() {
        this.fragment.linkHelper.onConfirm();
    }
}

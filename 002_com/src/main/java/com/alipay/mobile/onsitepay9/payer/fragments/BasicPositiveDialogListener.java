/*
 * Handles the positive button of a notice dialog on the basic face-pay fragment by passing the
 * confirm to the fragment's pay flow controller.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class BasicPositiveDialogListener implements OnClickPositiveListener {
    final BasicFacePayFragment fragment;
    BasicPositiveDialogListener(BasicFacePayFragment basicFacePayFragment) {
        this.fragment = basicFacePayFragment;
    }

    public final void onClick() {
        this.fragment.payFlowController.onConfirm();
    }
}

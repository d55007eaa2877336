/*
 * Positive-button handler for a notice dialog; pressing it calls onFacePayStop on the tab face-pay
 * fragment given at construction.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ConfirmExitListener implements OnClickPositiveListener {

    final BaseTabFacePayFragment fragment;

    ConfirmExitListener(BaseTabFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.onFacePayStop();
    }
}

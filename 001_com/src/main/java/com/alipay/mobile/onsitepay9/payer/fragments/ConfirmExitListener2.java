/*
 * Positive-button handler for a notice dialog; pressing it calls onSeedReady on the basic face-pay
 * fragment given at construction.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ConfirmExitListener2 implements OnClickPositiveListener {

    final BasicFacePayFragment fragment;

    ConfirmExitListener2(BasicFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.onSeedReady();
    }

}

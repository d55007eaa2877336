/*
 * Handles the negative button of a notice dialog on the basic face-pay fragment by asking that
 * fragment to refresh its pay code.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class BasicNegativeListener implements OnClickNegativeListener {
    final BasicFacePayFragment fragment;
    BasicNegativeListener(BasicFacePayFragment basicFacePayFragment) {
        this.fragment = basicFacePayFragment;
    }

    public final void onClick() {
        this.fragment.refreshPayCode();
    }
}

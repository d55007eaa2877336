/*
 * Handles a positive button on the basic face-pay fragment's notice dialog by refreshing the pay
 * code, the same action as its negative counterpart.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class BasicPositiveListener implements OnClickPositiveListener {
    final BasicFacePayFragment fragment;
    BasicPositiveListener(BasicFacePayFragment basicFacePayFragment) {
        this.fragment = basicFacePayFragment;
    }

    public final void onClick() {
        this.fragment.refreshPayCode();
    }
}

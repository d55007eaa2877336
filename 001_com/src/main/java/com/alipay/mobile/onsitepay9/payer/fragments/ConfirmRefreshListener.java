/*
 * Positive-button handler for a notice dialog; pressing it asks the tab face-pay fragment to
 * refresh its pay code through onPayCodeRefresh.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ConfirmRefreshListener implements OnClickPositiveListener {

    final BaseTabFacePayFragment fragment;

    ConfirmRefreshListener(BaseTabFacePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.onPayCodeRefresh();
    }
}

/*
 * Handles the negative button of a notice dialog shown by BarcodePayFragment: a tap reports the
 * dialog cancel through OnsitepayActions and then ends page tracking for the fragment under spm id
 * a16.b2692.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class CancelClickListener2 implements AUNoticeDialog.OnClickNegativeListener {
    final BarcodePayFragment fragment;

    CancelClickListener2(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener
    public final void onClick() {
        OnsitepayActions.onPriorityDialogCancel(this.fragment);
        // ChannelSwitchPositiveListener ends tracking with the same spm id, so either button
        // closes the same tracked page.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b2692", this.fragment, "common", null);
    }
}

/*
 * Negative-button handler of the channel switch dialog. It records the cancel through
 * OnsitepayActions and ends page tracking.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class ChannelSwitchCancelListener implements AUNoticeDialog.OnClickNegativeListener {
    final BarcodePayLiteFragment fragment;
    
    ChannelSwitchCancelListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick() {
        OnsitepayActions.onChannelSwitchCanceled(this.fragment);
        // Uses the same tracking id, object and arguments as the confirm handler, so either button
        // ends the same tracked page.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b2692", this.fragment, "common", null);
    }
}

/*
 * Positive-button handler of the channel switch dialog. It passes the captured mode to the
 * fragment's changeChannelPriority, records the confirm and then ends page tracking.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSwitchConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
    final BarcodePayLiteFragment fragment;
    final OspPayChannelMode mode;
    
    ChannelSwitchConfirmListener(BarcodePayLiteFragment fragment, OspPayChannelMode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }
    
    @Override
    public final void onClick() {
        // The mode is fixed when the listener is built, so the channel offered at that time is the
        // one sent, even if the selection changes later.
        this.fragment.changeChannelPriority(this.mode);
        OnsitepayActions.onChannelSwitchConfirmed(this.fragment);
        TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b2692", this.fragment, "common", null);
    }
}

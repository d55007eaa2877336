/*
 * Handles the confirm button of the channel-priority notice dialog. It passes the captured channel
 * mode to BarcodePayFragment.access$10100, reports the confirmation through OnsitepayActions, and
 * ends page tracking under the same spm id that CancelClickListener2 uses.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSwitchPositiveListener implements AUNoticeDialog.OnClickPositiveListener {
    final BarcodePayFragment this$0;
    final OspPayChannelMode val$channelMode;

    ChannelSwitchPositiveListener(BarcodePayFragment barcodePayFragment, OspPayChannelMode ospPayChannelMode) {
        this.this$0 = barcodePayFragment;
        this.val$channelMode = ospPayChannelMode;
    }

    @Override // com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener
    public final void onClick() {
        // The fragment step with the channel mode runs first, then the confirm report, then the
        // tracking end.
        BarcodePayFragment.access$10100(this.this$0, this.val$channelMode);
        OnsitepayActions.onPriorityDialogConfirm(this.this$0);
        TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b2692", this.this$0, "common", null);
    }
}

/*
 * Handles the lite fragment's channel dialog result and undoes the setClickable(false) done by
 * ChannelClickListener. The entry whose channelType is EXTRA_CHANNEL_NEW_CARD calls access$10800
 * and logs that click. Any other channel is passed to access$9600 and logged with its fixed
 * display name.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSelectionCallback implements ChannelSwitchListener {
    final ChannelClickListener owner;

    ChannelSelectionCallback(ChannelClickListener owner) {
        this.owner = owner;
    }

    public final void onChannelSelected(OspPayChannelMode selectedChannel) {
        // A null selection changes nothing here, not even the layout's clickable state.
        if (selectedChannel != null) {
            this.owner.fragment.channelLayout.setClickable(true);
            // A null channelType never equals this constant, so such a channel takes the normal
            // branch.
            if (TextUtils.equals("EXTRA_CHANNEL_NEW_CARD", selectedChannel.channelType)) {
                BarcodePayLiteFragment.access$10800(this.owner.fragment);
                BehaviorLogUtils.logClickView(this.owner.fragment, "a16.b63.c193.d3218", "");
                return;
            }
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "onChannelSelected: idx=" + selectedChannel.index);
            BarcodePayLiteFragment.access$9600(this.owner.fragment, selectedChannel);
            // The index is logged before access$9600 runs, and the click log follows it.
            BehaviorLogUtils.logClickView(this.owner.fragment, "a16.b63.c193.d3216", "", OspHelpUtils.getFixedChannelName(this.owner.fragment.activity, selectedChannel));
        }
    }

    public final void onDismissed() {
        // Re-enables the layout that ChannelClickListener disabled before showing the dialog.
        this.owner.fragment.channelLayout.setClickable(true);
    }
}

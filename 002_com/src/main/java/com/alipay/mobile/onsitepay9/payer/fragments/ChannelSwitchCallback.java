/*
 * Connects the channel switch dialog back to the channel selector click listener that opened it,
 * re-enabling the selector and applying a chosen channel.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSwitchCallback implements ChannelSwitchListener {
    final ChannelSelectClickListener host;

    ChannelSwitchCallback(ChannelSelectClickListener channelSelectClickListener) {
        this.host = channelSelectClickListener;
    }

    public final void onDismissed() {
        this.host.owner.channelSelector.setClickable(true);
    }

    public final void onChannelSelected(OspPayChannelMode mode) {
        // A null mode is ignored; otherwise the channel is applied 200 ms later on the owner's UI
        // handler.
        if (mode != null) {
            this.host.owner.uiHandler.postDelayed(new ChannelSelectedRunnable(this, mode), 200);
        }
    }
}

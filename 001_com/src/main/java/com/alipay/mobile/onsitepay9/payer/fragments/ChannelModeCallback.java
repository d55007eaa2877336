/*
 * Receives a channel choice from a switcher and, unless it is null, hands it to a
 * ChannelSelectRunnable on the fragment's UI handler after a 200 ms delay; dismissal does nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelModeCallback implements ChannelSwitchListener {

    final ChannelSelectClickListener outer;

    ChannelModeCallback(ChannelSelectClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onChannelSelected(OspPayChannelMode channelMode) {
        if (channelMode == null) {
            return;
        }
        outer.fragment.uiHandler.postDelayed(new ChannelSelectRunnable(this, channelMode), 200);
    }

    @Override
    public void onDismissed() {
    }
}

/*
 * Callbacks from the channel switch dialog: a chosen channel, or a cancel.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

public interface ChannelSwitchListener {
    void onChannelSelected(OspPayChannelMode ospPayChannelMode);

    void onDismissed();
}

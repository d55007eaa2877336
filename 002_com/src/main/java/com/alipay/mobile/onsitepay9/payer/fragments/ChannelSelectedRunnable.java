/*
 * Applies a pay channel chosen through ChannelSwitchCallback. It makes the channel selector
 * clickable again, then either opens the channel selector screen or switches to the chosen
 * channel, and each branch logs its own click id.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSelectedRunnable implements Runnable {
    final OspPayChannelMode channelMode;
    final ChannelSwitchCallback owner;

    ChannelSelectedRunnable(ChannelSwitchCallback owner, OspPayChannelMode ospPayChannelMode) {
        this.owner = owner;
        this.channelMode = ospPayChannelMode;
    }

    public final void run() {
        owner.host.owner.channelSelector.setClickable(true);
        // The new-card entry never reaches changeChannel. Only other entries are switched to, and
        // they are logged with the fixed display name that OspHelpUtils derives from the channel.
        if (TextUtils.equals("EXTRA_CHANNEL_NEW_CARD", channelMode.channelType)) {
            owner.host.owner.startChannelSelector();
            BehaviorLogUtils.logClickView(owner.host.owner, "a16.b63.c193.d3218", "");
        } else {
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "onChannelSelected: idx=" + channelMode.index);
            owner.host.owner.changeChannel(channelMode);
            BehaviorLogUtils.logClickView(owner.host.owner, "a16.b63.c193.d3216", "", OspHelpUtils.getFixedChannelName(owner.host.owner.activity, channelMode));
        }
    }
}

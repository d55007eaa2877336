/*
 * Acts on a channel chosen in the switch dialog and reaches the payment fragment through
 * owner.outer.fragment. A channel with the add-card type opens the express-card flow, and any
 * other channel becomes the fragment's selected channel. Each branch logs a click event under its
 * own tracking code, and the second also records the channel's display name.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSelectRunnable implements Runnable {
    final ChannelModeCallback owner;
    final OspPayChannelMode channel;

    ChannelSelectRunnable(ChannelModeCallback channelModeCallback, OspPayChannelMode channelMode) {
        this.owner = channelModeCallback;
        this.channel = channelMode;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // "EXTRA_CHANNEL_NEW_CARD" is the type that ChannelListAdapter gives its appended add-card
        // row.
        if (TextUtils.equals("EXTRA_CHANNEL_NEW_CARD", channel.channelType)) {
            owner.outer.fragment.openExpressCard();
            BehaviorTracker.logClickEvent(owner.outer.fragment, "a16.b63.c193.d3218", "");
        } else {
            // channel.index is logged only to trace which entry was picked.
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "onChannelSelected: idx=" + channel.index);
            owner.outer.fragment.selectChannel(channel);
            BehaviorTracker.logClickEvent(owner.outer.fragment, "a16.b63.c193.d3216", "",
                HelpUtils.getFixedChannelName(owner.outer.fragment.activity, channel, ""));
        }
    }
}

/*
 * Runnable posted after a channel is picked in the switch dialog; it reaches the fragment through
 * the callback's parent listener. It either starts adding a new card or switches the fragment to
 * the chosen channel. It logs a different click event for each branch.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelSelectedRunnable implements Runnable {
    final PayChannelSelectCallback parent;
    final OspPayChannelMode channelMode;

    ChannelSelectedRunnable(PayChannelSelectCallback payChannelSelectCallback, OspPayChannelMode ospPayChannelMode) {
        this.parent = payChannelSelectCallback;
        this.channelMode = ospPayChannelMode;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The EXTRA_CHANNEL_NEW_CARD entry starts card creation instead of calling selectChannel.
        // It returns before the selection log below runs.
        if (TextUtils.equals("EXTRA_CHANNEL_NEW_CARD", this.channelMode.channelType)) {
            this.parent.parent.fragment.createExpressCard();
            BehaviorTracker.logClickEvent(this.parent.parent.fragment, "a16.b63.c193.d3218", "");
            return;
        }
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "onChannelSelected: idx=" + this.channelMode.index);
        this.parent.parent.fragment.selectChannel(this.channelMode);
        // The event carries the channel name from HelpUtils, with an empty string passed as the
        // fallback argument.
        BehaviorTracker.logClickEvent(this.parent.parent.fragment, "a16.b63.c193.d3216", "", HelpUtils.getFixedChannelName(this.parent.parent.fragment.activity, this.channelMode, ""));
    }
}

/*
 * Switches the lite fragment to a fixed shortcut pay channel when the view is clicked. It applies
 * and stores the channel, logs two click events tagged with the channel's display name, and
 * reports the switch if a promotion text is showing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ShortcutChannelClickListener implements View.OnClickListener {
    final OspPayChannelMode mode;
    final BarcodePayLiteFragment fragment;

    ShortcutChannelClickListener(BarcodePayLiteFragment fragmentVar, OspPayChannelMode modeVar) {
        fragment = fragmentVar;
        mode = modeVar;
    }
    public final void onClick(View view) {
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "switch to shortcut channel");
        // The channel is applied before it is saved, so the page switches even if saving is
        // deferred.
        BarcodePayLiteFragment.applyShortcutChannel(fragment, mode);
        BarcodePayLiteFragment.saveShortcutChannel(fragment, mode);
        String channelName = OspHelpUtils.getFixedChannelName(fragment.activity, mode);
        // Both click log entries carry the same channel name as their extra parameter.
        BehaviorLogUtils.logClickView(fragment, "a16.b63.c193.d3216", "", new String[]{channelName});
        BehaviorLogUtils.logClickView(fragment, "a16.b63.c193.d3935_232", "", new String[]{channelName});
        // The switch is reported only while the promotion text is visible.
        if(fragment.promoText.getVisibility() == View.VISIBLE){
            OnsitepayActions.onShortcutChannelSwitched(fragment);
        }
    }
}

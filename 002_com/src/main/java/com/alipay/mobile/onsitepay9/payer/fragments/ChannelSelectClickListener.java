/*
 * Same flow as ChannelClickListener but for BarcodePayFragment. When stored channels exist, it
 * disables channelSelector, logs the click and opens ChannelSwitchDialog with the current
 * payChannel and a ChannelSwitchCallback. Otherwise it only writes a debug log.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class ChannelSelectClickListener implements View.OnClickListener {
    final BarcodePayFragment owner;

    ChannelSelectClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View v) {
        List<OspPayChannelMode> channelList = ConfigUtilBiz.readChannelsInfo();
        // A null or empty list falls through to the debug log and leaves the selector clickable.
        if (channelList != null && channelList.size() > 0) {
            // Disabled before the dialog opens so repeated taps cannot open a second dialog.
            this.owner.channelSelector.setClickable(false);
            BehaviorLogUtils.logClickView(this.owner, "a16.b63.c193.d3217", "");
            new ChannelSwitchDialog(this.owner.getActivity(), this.owner.payChannel, channelList, new ChannelSwitchCallback(this)).show();
            return;
        }
        LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "pay channels size <= 0, can not select channels.");
    }
}

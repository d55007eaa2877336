/*
 * Opens the channel switch dialog for the lite fragment when stored pay channels exist.
 * channelLayout is made unclickable while the dialog is open. ChannelSelectionCallback makes it
 * clickable again on a non-null selection or on dismissal.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

import java.util.List;

final class ChannelClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    ChannelClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        List<OspPayChannelMode> list = ConfigUtilBiz.readChannelsInfo();
        // A null or empty list stops here, before the layout is disabled, so the layout stays
        // clickable.
        if (list == null || list.size() <= 0) {
            LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "pay channels size <= 0, can not select channels.");
            return;
        }
        // Disabled before the dialog is shown so a second tap cannot open another dialog.
        this.fragment.channelLayout.setClickable(false);
        BehaviorLogUtils.logClickView(this.fragment, "a16.b63.c193.d3217", "");
        new ChannelSwitchDialog(this.fragment.getActivity(), this.fragment.payChannel, list, new ChannelSelectionCallback(this)).show();
    }
}

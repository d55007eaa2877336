/*
 * Turns a tap on a row of the channel switch dialog's list into a dismiss that carries the tapped
 * channel, so the dialog reports it after its hide animation.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelItemClickListener implements OnItemClickListener {
    final ChannelSwitchDialog dialog;
    ChannelItemClickListener(ChannelSwitchDialog dialog2) {
        this.dialog = dialog2;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        OspPayChannelMode channelMode = (OspPayChannelMode) this.dialog.adapter.getItem(position);
        // A channel whose channelDisable is null counts as enabled; only an explicit TRUE makes
        // the tap do nothing, so the dialog stays open.
        if (channelMode.channelDisable == null || !channelMode.channelDisable.booleanValue()) {
            this.dialog.dismiss(channelMode);
        }
    }
}

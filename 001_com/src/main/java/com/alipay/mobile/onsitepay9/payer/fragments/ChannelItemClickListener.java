/*
 * Handles a tap on a row of the channel list: it looks up the channel at the tapped position in
 * the dialog's adapter, reports it to the dialog's listener and then closes the dialog.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelItemClickListener implements OnItemClickListener {
    final ChannelSwitchDialog dialog;

    ChannelItemClickListener(ChannelSwitchDialog channelSwitchDialog) {
        this.dialog = channelSwitchDialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes the adapter's own copy of the channels, so the last position is the
        // add-card entry that the adapter appends.
        OspPayChannelMode channelMode = (OspPayChannelMode) dialog.channelAdapter.getItem(position);
        // listener may be null when the dialog was built without a callback; the dialog still
        // closes.
        if (dialog.listener != null) {
            dialog.listener.onChannelSelected(channelMode);
        }
        // false marks this as a selection rather than a cancel, so dismiss logs no cancel click.
        dialog.dismiss(false);
    }

}

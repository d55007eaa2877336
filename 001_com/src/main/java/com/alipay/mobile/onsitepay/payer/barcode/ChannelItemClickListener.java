/*
 * Click handler for a channel row in ChannelSelectorActivity: it moves the checkmark to the tapped
 * row, returns that row's channel and closes the selector.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelItemClickListener implements OnClickListener {
    final ChannelSelectorActivity activity;

    ChannelItemClickListener(ChannelSelectorActivity channelSelectorActivity) {
        this.activity = channelSelectorActivity;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View v) {
        // Tapping the row that is already selected skips the swap but still returns the result
        // below.
        if (v != this.activity.selectedView) {
            if (this.activity.selectedView != null) {
                // 4 is View.INVISIBLE and the 0 below is View.VISIBLE, so only the checkmark image
                // changes, not the row's layout.
                this.activity.selectedView.getRightImageView().setVisibility(4);
                LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.logTag, "set last selected item invisible");
            }
            LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.logTag, "change last selected item " + v);
            this.activity.selectedView = (APTableView) v;
            this.activity.selectedView.getRightImageView().setVisibility(0);
        }
        Intent intent = new Intent();
        // Rows are mapped to channels in loadChannels; a view missing from the map yields null,
        // and the intent goes back without the extra.
        OspPayChannelMode channel = (OspPayChannelMode) this.activity.viewChannelMap.get(this.activity.selectedView);
        if (channel != null) {
            intent.putExtra("channel_assignedChannel", channel.assignedChannel);
        }
        // 0 is Activity.RESULT_CANCELED, the same code the back button sets, so only the
        // channel_assignedChannel extra carries the choice.
        this.activity.setResult(0, intent);
        LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.logTag, "finish the selector");
        this.activity.finish();
    }
}

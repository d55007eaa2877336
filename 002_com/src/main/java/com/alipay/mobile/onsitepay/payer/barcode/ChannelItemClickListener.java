/*
 * Handles a tap on a channel row: it moves the checkmark to the tapped row, returns that row's
 * channel as the "channel_assignedChannel" extra, and closes the selector.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ChannelItemClickListener implements OnClickListener {
	
	final ChannelSelectorActivity activity;
	
	ChannelItemClickListener(ChannelSelectorActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		// Tapping the row that is already checked skips the checkmark swap, but the row's channel
		// is still returned and the selector still finishes.
		if(v != activity.selectedView){
			if(activity.selectedView != null){
				// Hides the previous row's checkmark before the tapped row is marked.
				activity.selectedView.getRightImageView().setVisibility(View.INVISIBLE);
				LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.LOG_TAG, "set last selected item invisible");
			}
			LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.LOG_TAG, "change last selected item " + v);
			activity.selectedView = (APTableView)v;
			activity.selectedView.getRightImageView().setVisibility(View.VISIBLE);
		}
		Intent returnIntent = new Intent();
		// viewToChannel is filled by loadChannels with the row view instances as keys, so the
		// exact tapped view must be used to find its channel.
		OspPayChannelMode mode = (OspPayChannelMode) activity.viewToChannel.get(activity.selectedView);
		if(mode != null){
			returnIntent.putExtra("channel_assignedChannel", mode.assignedChannel);
		}
		// RESULT_CANCELED is sent even for a real selection, the same as the back button.
		activity.setResult(Activity.RESULT_CANCELED, returnIntent);
		LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.LOG_TAG, "finish the selector");
		activity.finish();
	}
}

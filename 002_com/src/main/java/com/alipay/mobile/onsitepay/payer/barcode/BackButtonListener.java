/*
 * Handles the title bar's back button: it returns the channel of the checked row, if there is one,
 * as the "channel_assignedChannel" extra and closes the selector.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class BackButtonListener implements OnClickListener {
	
	final ChannelSelectorActivity activity;
	
	BackButtonListener(ChannelSelectorActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		Intent returnIntent = new Intent();
		// selectedView stays null when no row matched the last used channel; the lookup then
		// yields null and the intent carries no extra.
		OspPayChannelMode mode = (OspPayChannelMode) activity.viewToChannel.get(activity.selectedView);
		if(mode != null){
			returnIntent.putExtra("channel_assignedChannel", mode.assignedChannel);
		}
		// The result code is RESULT_CANCELED here as for a row tap, so a caller must read the
		// extra to learn the choice.
		activity.setResult(Activity.RESULT_CANCELED, returnIntent);
		LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.LOG_TAG, "finish the selector");
		activity.finish();
	}
}

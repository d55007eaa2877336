package com.alipay.mobile.onsitepay.payer.barcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class BackButtonClickListener implements OnClickListener {
    final ChannelSelectorActivity activity;

    BackButtonClickListener(ChannelSelectorActivity channelSelectorActivity) {
        this.activity = channelSelectorActivity;
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * This returns the selected channel's assignedChannel. With no selection, the map lookup gives
     * null and the extra is left out.
     */
    public final void onClick(View v) {
        Intent intent = new Intent();
        OspPayChannelMode channel = (OspPayChannelMode) this.activity.viewToChannel.get(this.activity.selectedView);
        if (channel != null) {
            intent.putExtra("channel_assignedChannel", channel.assignedChannel);
        }
        this.activity.setResult(Activity.RESULT_CANCELED, intent);
        LoggerFactory.getTraceLogger().debug(ChannelSelectorActivity.LOG_TAG, "finish the selector");
        this.activity.finish();
    }
}

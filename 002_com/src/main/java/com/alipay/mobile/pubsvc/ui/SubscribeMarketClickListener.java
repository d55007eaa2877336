/*
 * Click handler that starts the search app with a bundle and logs a channels click; the bundle
 * holds actionType subscribeMarket only when filterType is 2, and is empty otherwise.
 */
package com.alipay.mobile.pubsvc.ui;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;

final class SubscribeMarketClickListener implements View.OnClickListener {
    final PPServiceActivity activity;

    SubscribeMarketClickListener(PPServiceActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        if (this.activity.filterType == 2) {
            bundle.putString("actionType", "subscribeMarket");
        }
        PpChatUtils.startSearchApp(bundle);
        ChannelTracker.logChannelsClick();
    }
}

/*
 * Opens a service tag's link when tapped and records which tag it was. The url, positions, name
 * and source are fixed when the listener is made for a row.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import android.view.View;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;

final class ServiceTagClickListener implements View.OnClickListener {
    final String url;
    final int groupPosition;
    final int childPosition;
    final String name;
    final String source;
    final FollowFeedsAdapter adapter;

    ServiceTagClickListener(FollowFeedsAdapter followFeedsAdapter, String url, int groupPosition, int childPosition, String name, String source) {
        this.adapter = followFeedsAdapter;
        this.url = url;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.name = name;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        LogCatUtil.info("PP_FollowFeedsAdapter", "onClick serviceTag view, url = " + this.url);
        // The url is handed to PubSvcUtil.handleUrlAction with the adapter's context and a new
        // ActionCallback.
        PubSvcUtil.handleUrlAction(this.adapter.context, this.url, new ActionCallback());
        // Both positions are logged 1-based, so group 0 and child 2 log as 1 and 3.
        ChannelTracker.logServiceClick(this.groupPosition + 1, this.childPosition + 1, this.name, this.source, "native://default");
    }
}

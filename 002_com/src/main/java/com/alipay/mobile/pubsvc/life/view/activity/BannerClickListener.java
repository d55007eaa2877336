/*
 * Handles a tap on a home-page banner. It opens the banner's link through ActionType as a link
 * action in the activity's lifeSession, then records the click with ChannelTracker.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.mobile.pubsvc.life.view.widget.BannerItemListener;
import com.alipay.publiccore.client.pb.BannerInfoItem;

final class BannerClickListener implements BannerItemListener {

    final LifeHomeActivity activity;

    BannerClickListener(LifeHomeActivity lifehomeactivity) {
        activity = lifehomeactivity;
        
    }

    public final void onBannerItemClick(int i, BannerInfoItem bannerinfoitem) {
        // The record carries the link, an empty second field, the fixed tag publiccore_advert and
        // the banner id, and goes to handleAction together with the link.
        ChatRecord chatrecord = new ChatRecord();
        chatrecord.firstText = bannerinfoitem.linkUrl;
        chatrecord.secondText = "";
        chatrecord.thirdText = "publiccore_advert";
        chatrecord.fourthText = bannerinfoitem.bannerId;
        ActionType.handleAction(activity, activity.lifeSession, ActionType.link.name(), bannerinfoitem.linkUrl, null, new Bundle(), chatrecord);
        // Positions are logged 1-based: the first banner, i = 0, is logged as 1.
        ChannelTracker.logLinkClick(1 + i, bannerinfoitem.linkUrl, activity.publicId);
    }
}

/*
 * Handles a tap on a topic block. It opens the topic's link as a link action in the activity's
 * lifeSession, then logs the link click for the public account with ChannelTracker.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.publiccore.client.pb.TopicInfo;

final class TopicClickListener implements android.view.View.OnClickListener {

    final LifeHomeActivity activity;
    final TopicInfo topicInfo;

    TopicClickListener(LifeHomeActivity lifehomeactivity, TopicInfo topicinfo) {
        activity = lifehomeactivity;
        topicInfo = topicinfo;
        
    }

    public final void onClick(View view) {
        // The record pairs the link with the fixed tag publiccore_topic and the topic id, and goes
        // to handleAction together with the link.
        ChatRecord chatrecord = new ChatRecord();
        chatrecord.firstText = topicInfo.linkUrl;
        chatrecord.secondText = "";
        chatrecord.thirdText = "publiccore_topic";
        chatrecord.fourthText = topicInfo.topicId;
        ActionType.handleAction(activity, activity.lifeSession, ActionType.link.name(), topicInfo.linkUrl, null, new Bundle(), chatrecord);
        ChannelTracker.logLinkClickDefault(topicInfo.linkUrl, activity.publicId);
    }
}

/*
 * Handles a tap on one item in a topic's item list. The item's own link opens as a link action,
 * tagged with the parent topic's id, and the click is logged with its position.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.publiccore.client.pb.TopicInfo;
import com.alipay.publiccore.client.pb.TopicInfoItem;

final class TopicItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final LifeHomeActivity activity;
    final TopicInfo topicInfo;
    final boolean highlighted;

    TopicItemClickListener(LifeHomeActivity lifehomeactivity, TopicInfo topicinfo, boolean flag) {
        activity = lifehomeactivity;
        topicInfo = topicinfo;
        highlighted = flag;
        
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The adapter position i indexes topicInfoItemList directly, so the list order has to
        // match the adapter's rows.
        TopicInfoItem topicinfoitem = (TopicInfoItem)topicInfo.topicInfoItemList.get(i);
        ChatRecord chatrecord = new ChatRecord();
        chatrecord.firstText = topicinfoitem.linkUrl;
        chatrecord.secondText = "";
        chatrecord.thirdText = "publiccore_topic";
        chatrecord.fourthText = topicInfo.topicId;
        ActionType.handleAction(activity, activity.lifeSession, ActionType.link.name(), topicinfoitem.linkUrl, null, new Bundle(), chatrecord);
        // The logged position is 1-based, and the flag is inverted: highlighted true sends
        // "false", and false sends "true".
        ChannelTracker.logTopicImageLinkClick(1 + i, ((TopicInfoItem)topicInfo.topicInfoItemList.get(i)).linkUrl, activity.publicId, new String[] {
            highlighted ? "false" : "true"
        }[0]);
    }
}

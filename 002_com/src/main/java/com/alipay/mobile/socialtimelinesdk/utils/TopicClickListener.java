/*
 * Click handler for topic views: a tapped view whose tag is a TopicObject is marked selected, and
 * its topic is handed to PCTopicUtil.addSelectedTopic.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.view.View;

import com.alipay.mobile.personalbase.share.inner.TopicObject;

final class TopicClickListener implements View.OnClickListener {
    final PCTopicUtil topicUtil;

    TopicClickListener(PCTopicUtil util) {
        topicUtil = util;
    }

    public final void onClick(View view) {
        // Views without a TopicObject tag are ignored.
        if (view.getTag() instanceof TopicObject) {
            TopicObject object = (TopicObject) view.getTag();
            view.setSelected(true);
            topicUtil.addSelectedTopic(object, true);
        }
    }
}

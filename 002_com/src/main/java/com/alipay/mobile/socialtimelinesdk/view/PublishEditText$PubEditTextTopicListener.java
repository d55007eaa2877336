/*
 * Callback contract through which PublishEditText and its helpers read the current topics and
 * report topic removals.
 */
package com.alipay.mobile.socialtimelinesdk.view;

import com.alipay.mobile.personalbase.share.inner.TopicObject;

import java.util.List;

public interface PublishEditText$PubEditTextTopicListener {
    List getTopics();

    void onTopicDeleted(TopicObject topicObject);

    void onTopicTextRemoved(String str);
}

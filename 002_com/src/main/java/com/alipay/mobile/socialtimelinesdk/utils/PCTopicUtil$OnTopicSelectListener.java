package com.alipay.mobile.socialtimelinesdk.utils;

import com.alipay.mobile.personalbase.share.inner.TopicObject;

/**
 * Called when a topic is picked with notification. topic.isSelected is already true by then.
 */
public interface PCTopicUtil$OnTopicSelectListener {
   void onTopicSelected(TopicObject topic);
}

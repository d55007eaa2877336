/*
 * Topic choice listener that logs the pick with the publish hint and the topic id, then sets the
 * topic on the publish edit text.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.socialtimelinesdk.utils.PCTopicUtil;
import com.alipay.mobile.socialtimelinesdk.utils.PubLishedLogUtil;

/**
 * topic choose listener
 *
 */
final class TopicSelectListener implements PCTopicUtil.OnTopicSelectListener {
  final TPPublishmentFragment t;

  TopicSelectListener(TPPublishmentFragment tPPublishmentFragment) {
    this.t = tPPublishmentFragment;
  }

  /**
   * on topic selected.
   *
   * @param topic
   */
  @Override
  public void onTopicSelected(TopicObject topic) {
    // Logging reads topic.topicId first, so a null topic throws before the edit text changes.
    PubLishedLogUtil.logTopicClick(t.pubParams.primaryHint, topic.topicId);
    t.editText.setTopic(topic);
  }
}

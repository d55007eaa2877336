/*
 * Puts a topic name passed to setTopicName into the activity's title bar as its title text.
 */
package com.alipay.mobile.publicadd.ui;

final class TopicTitleCallback implements TopicNameCallback {
    final SpecialTopicActivity owner;

    TopicTitleCallback(SpecialTopicActivity activity) {
        this.owner = activity;
    }

    public final void setTopicName(String topicName) {
        this.owner.titleBar.setTitleText(topicName);
    }
}

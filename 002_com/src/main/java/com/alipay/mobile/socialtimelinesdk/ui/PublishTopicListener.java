/*
 * Lets the publish edit text read and undo topic selections held by the fragment's PCTopicUtil.
 * getTopics returns the live selected list. The two removal callbacks unselect the matching chip
 * and drop the topic from that list.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.text.TextUtils;

import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.socialtimelinesdk.utils.PCTopicUtil;
import com.alipay.mobile.socialtimelinesdk.view.PublishEditText$PubEditTextTopicListener;

import java.util.List;

final class PublishTopicListener implements PublishEditText$PubEditTextTopicListener {
    final TPPublishmentFragment fragment;

    PublishTopicListener(TPPublishmentFragment fragment) {
        this.fragment = fragment;
    }

    public final List getTopics() {
        // This can be null until the first topic is added, because PCTopicUtil creates the list
        // lazily.
        return fragment.topicUtil.selectedTopics;
    }

    public final void onTopicDeleted(TopicObject topic) {
        PCTopicUtil util = fragment.topicUtil;
        if (util.selectedTopics != null && topic != null) {
            int index = util.topicList.indexOf(topic);
            if (index != -1) {
                // The chip index equals the list index because chips are added to topicLayout in
                // topicList order. When there is no chip at that index, nothing changes.
                APTextView child = (APTextView) util.topicLayout.getChildAt(index);
                if (child != null) {
                    child.setSelected(false);
                    util.selectedTopics.remove(topic);
                    ((TopicObject) util.topicList.get(index)).isSelected = false;
                }
            }
        }

    }

    public final void onTopicTextRemoved(String topicName) {
        PCTopicUtil util = fragment.topicUtil;
        if (util.selectedTopics != null && !TextUtils.isEmpty(topicName)) {
            // A fresh object carrying only the name serves as the lookup key, so a match depends
            // on TopicObject equality accepting it.
            TopicObject topic = new TopicObject();
            topic.topicName = topicName;
            int index = util.topicList.indexOf(topic);
            if (index != -1) {
                APTextView child = (APTextView) util.topicLayout.getChildAt(index);
                if (child != null) {
                    child.setSelected(false);
                    util.selectedTopics.remove(topic);
                    ((TopicObject) util.topicList.get(index)).isSelected = false;
                }
            }
        }

    }
}

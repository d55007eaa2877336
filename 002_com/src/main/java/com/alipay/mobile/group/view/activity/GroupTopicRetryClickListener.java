/*
 * Retry control for a failed load-more: it shows the footer's loading state and asks the presenter
 * for more feeds.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.view.widget.CardListViewFooter_;

final class GroupTopicRetryClickListener implements View.OnClickListener {
    final GroupTopicActivity activity;

    GroupTopicRetryClickListener(GroupTopicActivity groupTopicActivity) {
        this.activity = groupTopicActivity;
    }

    public final void onClick(View v) {
        // Does nothing before the presenter exists; loadMoreView must be a CardListViewFooter_ for
        // the cast to succeed.
        if (this.activity.topicLoader != null) {
            ((CardListViewFooter_) this.activity.loadMoreView).showLoading();
            this.activity.topicLoader.loadMoreFeeds();
            LogCatLog.d("GroupTopicActivity", "loadFailed queryMore");
        }
    }
}

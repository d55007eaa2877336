package com.alipay.mobile.group.view.activity;

import android.widget.AbsListView;

import com.alipay.mobile.common.utils.LogCatUtil;

final class ScrollStateListener implements AbsListView.OnScrollListener {
    final ScrollListenerTask task;

    ScrollStateListener(ScrollListenerTask task) {
        this.task = task;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        LogCatUtil.debug("GroupFeedDetailActivity", "onScrollStateChanged: scrollState is " + scrollState);
        // Starting a drag while the keyboard or
        // emotion panel is shown resets the comment input. Every other state is ignored.
        if (scrollState != SCROLL_STATE_TOUCH_SCROLL || (!this.task.activity.keyboardShown && !this.task.activity.emotionShown)) {
            return;
        }
        this.task.activity.resetCommentInput();
    }
}

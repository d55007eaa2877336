package com.alipay.mobile.group.view.activity;

/**
 * 动态详情页，在UI线程刷新回复列表
 */
final class UiRefreshRunnable implements Runnable {
    final GroupFeedDetailActivity activity;

    UiRefreshRunnable(GroupFeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Before the replies are first shown there is no adapter and nothing to refresh.
        if (activity.replyAdapter != null) {
            activity.replyAdapter.notifyDataSetChanged();
        }
    }
}

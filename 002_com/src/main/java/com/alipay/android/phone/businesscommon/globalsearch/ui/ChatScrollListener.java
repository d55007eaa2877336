/*
 * Triggers paging for the chat-message list: when scrolling comes to rest with the last row in
 * view, it shows the loading footer and queues ChatLoadMoreTask one second later.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;
import android.widget.AbsListView;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.data.ChatMessageSearcher;

final class ChatScrollListener implements AbsListView.OnScrollListener {
    final MoreChatMessageActivity activity;

    ChatScrollListener(MoreChatMessageActivity moreChatMessageActivity) {
        this.activity = moreChatMessageActivity;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // State 0 is SCROLL_STATE_IDLE, so loading is only considered once the list stops;
            // touch scrolling and flings (1 and 2) do nothing.
            case 0:
                ChatMessageSearcher loader = this.activity.chatLoader;
                if (loader.isLocalOnly()) {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    // getCount includes the footer row, so this holds only when the footer is on
                    // screen; skipping while the footer is visible keeps later idle stops from
                    // queueing more loads.
                    if (lastVisiblePosition == view.getCount() - 1
                        && this.activity.loadingView.getVisibility() != View.VISIBLE) {
                        this.activity.setLoadingVisible(true);
                        ThreadHandler.getInstance().addUiTask(new ChatLoadMoreTask(this.activity),
                            1000L);
                    }
                }
            case 1:
            case 2:
            default:
                return;
        }
    }
}

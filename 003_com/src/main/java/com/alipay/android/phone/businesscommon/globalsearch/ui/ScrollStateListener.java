/*
 * Starts loading the next page of chat results when the list comes to rest with its last row
 * visible, more results remain, and no load is already showing the loading footer. The load runs
 * one second later through the activity's handler.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.view.View;
import android.widget.AbsListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.search.ChatMessageSearchController;

final class ScrollStateListener implements AbsListView.OnScrollListener {
    final MoreChatMessageActivity activity;

    ScrollStateListener(MoreChatMessageActivity activity) {
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                               int totalItemCount) {
    }

    /** 无结果的时候不要翻页 */
    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Cases 0, 1 and 2 are AbsListView's idle, touch-scroll and fling states. Only idle can
        // start a page load.
        switch (scrollState) {
            case 0:
                ChatMessageSearchController loader = this.activity.chatLoader;
                // Treats pages as 20 items. For example, count 45 at pageIndex 0 gives 45 > 20, so
                // more remains; at pageIndex 2, 45 > 60 is false and nothing loads. A null
                // searchModule also stops loading.
                boolean hasMore = loader.searchModule != null
                        && loader.count > 20 * (loader.pageIndex + 1);
                if (hasMore) {
                    if ((absListView.getLastVisiblePosition() == (absListView
                            .getCount() - 1))) {
                        // A visible footer marks a load already in progress, so repeated idle
                        // events near the bottom do not queue a second request.
                        if (!(this.activity.loadingView.getVisibility() == View.VISIBLE)) {// 当loading部分不可见的时候才允许翻页
                            MoreChatMessageActivity.setLoadingVisible(this.activity, true);
                            this.activity.handler.postDelayed(new LoadMoreTask(this), 1000L);
                        }
                    }
                }
                break;
            case 1:
            case 2:
                break;
        }
    }
}

/*
 * Loads more system messages as the list reaches its end, acting only in onScroll and ignoring
 * scroll state changes.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

import android.widget.AbsListView;

/**
 *@ClassName:    MsgListScrollListener
 *@Description:  消息列表滑动监听器
 */

final class MsgListScrollListener implements AbsListView.OnScrollListener {

    final TMLifeSysMsgListActivity activity;
    
    MsgListScrollListener(TMLifeSysMsgListActivity pactivity) {
        this.activity = pactivity;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last item is visible when first plus visible equals total, for example 10 + 5 == 15;
        // an empty list (0 + 0 == 0) also qualifies, so loading then depends on hasMore alone.
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && activity.hasMore) {
            activity.loadMsgList();
        }
    }

}

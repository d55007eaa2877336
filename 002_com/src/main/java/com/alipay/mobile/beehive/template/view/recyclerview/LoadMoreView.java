package com.alipay.mobile.beehive.template.view.recyclerview;

import android.view.View;

/**
 * The footer item that shows the load-more state of a BosomPullRefreshRecyclerView. A subclass
 * names its layout and, for each state, the views that show only in that state: 1 waits for the
 * user (or the end of the list) to load more, 2 is loading, 3 failed, 4 has no more data.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Shows the views of the current state in the footer's holder and hides the others.
     */
    public void convert(BosomPullRefreshRecyclerView.BaseViewHolder holder) {
        setVisible(holder, getAlertUserLoadMoreViewId(), mLoadMoreStatus == STATUS_DEFAULT);
        setVisible(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        setVisible(holder, getLoadMoreFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        setVisible(holder, getLoadNoMoreDataViewId(), mLoadMoreStatus == STATUS_END);
    }

    private static void setVisible(BosomPullRefreshRecyclerView.BaseViewHolder holder, int[] ids, boolean visible) {
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            View view = holder.itemView.findViewById(id);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    protected abstract int[] getLoadingViewId();

    protected abstract int[] getLoadMoreFailViewId();

    protected abstract int[] getAlertUserLoadMoreViewId();

    protected abstract int[] getLoadNoMoreDataViewId();

    protected abstract int getLoadMoreLayoutId();
}

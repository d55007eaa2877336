package com.alipay.mobile.antui.load;

/**
 * Told by AURefreshListView when the list has been scrolled to its end and the next page is wanted,
 * and when finishRefresh has ended that loading.
 */
public interface OnLoadMoreListener {
    void onLoadMore();

    void onLoadingFinished();
}

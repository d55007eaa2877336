package com.alipay.mobile.alipassapp.ui.list;

public interface LoadMoreListener {
    /**
     * Called on a footer click, after the loading view has been added.
     */
    void onLoadMore();

    // whether more data is available or not
    boolean hasMoreData();
}

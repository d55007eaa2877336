/*
 * Paging hooks that KbRecyclerView queries before loading and calls to load.
 */
package com.alipay.mobile.alipassapp.ui.list;

public interface OnMoreListener {
    boolean hasMoreData();

    void onLoadMore();
}

package com.alipay.android.phone.o2o.common.view;

/**
 * Runs on the UI thread from scroll and notify calls. The implementer must call notifyMoreFinish
 * when done, or no further load fires.
 */
public interface O2OLoadMoreRecyclerView$LoadMoreListener {
    void onLoadMore();
}

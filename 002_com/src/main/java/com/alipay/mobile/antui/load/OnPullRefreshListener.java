package com.alipay.mobile.antui.load;

/**
 * Told by AURefreshListView when a pull refresh starts (the header was released past its height)
 * and when finishRefresh has ended it.
 */
public interface OnPullRefreshListener {
    void onRefresh();

    void onRefreshFinished();
}

package com.alipay.mobile.group.view.adapter;

/**
 * callback when load more...
 */
public interface OnMoreListener {
    /**
     * Invoked by the adapter's onMore, including after a retry click on the failure footer.
     */
    void onLoadMore();
}

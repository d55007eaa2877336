package com.alipay.mobile.group.view.adapter;

/**
 * Paging of the member list: the adapter asks its host for the next page while it has more.
 */
public interface MemberLoadCallback {
    /**
     * Starts loading the page after the last one shown.
     */
    void onLoadMore();

    boolean hasMoreData();
}

/*
 * Receives refresh and load-more requests forwarded by PassListDelegate.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

public interface LoadListener {
    void onRefresh();

    void onMore();
}

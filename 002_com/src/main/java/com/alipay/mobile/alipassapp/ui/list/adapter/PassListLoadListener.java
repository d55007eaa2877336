/*
 * Receives the two load requests PassListDelegate issues: onRefresh for a full reload and onMore
 * for the next page.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

public interface PassListLoadListener {
    void onRefresh();

    void onMore();
}

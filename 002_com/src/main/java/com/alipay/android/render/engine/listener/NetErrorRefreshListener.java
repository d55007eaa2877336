/*
 * Single-method callback for refreshing content after a network error.
 */
package com.alipay.android.render.engine.listener;

public interface NetErrorRefreshListener {
    public void onNetErrorRefresh();
}

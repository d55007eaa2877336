/*
 * Contract for a list source that reports whether more pages exist and loads the next one.
 */
package com.alipay.mobile.group.view.adapter;

public interface PagedDataSource {
    boolean hasMore();

    void loadMore();
}

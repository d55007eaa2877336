package com.alipay.android.phone.search.cache;

/**
 * A search page that shows what a cache holds: refreshed when a source's results for a query
 * arrive, cleared when they are gone.
 */
public interface SearchDataListener {

    void refresh(String query, String source, boolean finished);

    void clear();
}

package com.alipay.android.phone.globalsearch.api;

/**
 * 搜索监听器
 */
public interface OnSearchListener {

    /**
     * Used only by the deprecated listener methods of GlobalSearchService.
     */
    void onSearch(String word, String searchType);
}

/*
 * Abstract description of one search page: its SearchPage, name, search key, cache, data source
 * and display limit, plus an optional header panel. SearchPage.refreshCurrent compares pageType
 * with the current fragment's page id to decide whether to load recommendations.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SearchBarPresenter;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterPanel;

import java.util.Map;

public abstract class PageConfig2 {
    public int pageType;

    // Zero leaves the current page type unchanged.
    public final void setPageType(int pageType2) {
        if (pageType2 != 0) {
            this.pageType = pageType2;
        }
    }

    public abstract SearchPage getPage();

    public abstract String getName();

    public abstract String getSearchKey();

    public abstract Map getCache();

    public abstract SearchBarPresenter getDataSource();

    public abstract int getDisplayLimit();

    /**
     * Defaults to no header; SearchPage.refreshCurrent checks for null before it resets the
     * header.
     */
    public FilterPanel getHeader() {
        return null;
    }
}

/*
 * Adapts MoreSearchActivity to PageConfig2 so its pages can reach the search bar presenter, the
 * page controller and the filter panel; each getter reads the field at call time, so values are
 * null until onCreate assigns them.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterPanel;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SearchBarPresenter;

import java.util.Map;

final class MoreSearchCallbacks extends PageConfig2 {
    final MoreSearchActivity activity;

    MoreSearchCallbacks(MoreSearchActivity moreSearchActivity) {
        this.activity = moreSearchActivity;
    }

    @Override
    public final String getName() {
        return ((SearchActivity) this.activity).actionSrc;
    }

    @Override
    public final SearchBarPresenter getDataSource() {
        return this.activity.searchBarPresenter;
    }

    @Override
    public final SearchPage getPage() {
        return this.activity.resultPresenter;
    }

    @Override
    public final int getDisplayLimit() {
        return 105;
    }

    @Override
    public final FilterPanel getHeader() {
        // Unlike MainSearchCallbacks, this screen exposes its filter panel as the header.
        return this.activity.listPresenter;
    }

    @Override
    public final String getSearchKey() {
        // Follows the session's groupId, so the key changes if that field is reassigned.
        return this.activity.searchSession.groupId;
    }

    @Override
    public final Map<String, Object> getCache() {
        // Returns the session's own params map, not a copy.
        return this.activity.searchSession.params;
    }
}

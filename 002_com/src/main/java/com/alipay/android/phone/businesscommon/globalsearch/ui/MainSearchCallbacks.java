/*
 * Adapts MainSearchActivity to the PageConfig2 interface that pages use; each getter reads the
 * activity's field when called, so it returns null until onCreate has assigned it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SearchBarPresenter;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;

import java.util.Map;

final class MainSearchCallbacks extends PageConfig2 {
    final MainSearchActivity activity;

    MainSearchCallbacks(MainSearchActivity mainSearchActivity) {
        this.activity = mainSearchActivity;
    }

    @Override
    public final String getName() {
        // actionSrc is declared on SearchActivity, hence the cast.
        return ((SearchActivity) this.activity).actionSrc;
    }

    @Override
    public final SearchBarPresenter getDataSource() {
        return this.activity.searchPresenter;
    }

    @Override
    public final SearchPage getPage() {
        return this.activity.pageController;
    }

    @Override
    public final int getDisplayLimit() {
        return 104;
    }

    @Override
    public final String getSearchKey() {
        // The key never depends on the session here; MoreSearchCallbacks uses the session's
        // groupId instead.
        return SearchCategory.All.getName();
    }

    @Override
    public final Map<String, Object> getCache() {
        // Returns the session's own params map, so pages writing to it change the session itself.
        return this.activity.searchSession.params;
    }
}

/*
 * Adapts a MoreSearchActivity to the SearchConfig interface, so shared search code can read the
 * activity's action source, search bar controller, presenter, keyword, extra parameters and filter
 * controller. Each getter reads the activity's field at call time, so results follow later changes
 * to the activity rather than a snapshot.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterBar;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SearchBarController;

import java.util.Map;

final class MoreSearchContext extends SearchConfig {
    final MoreSearchActivity activity;

    MoreSearchContext(MoreSearchActivity activity) {
        this.activity = activity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final String getName() {
        return ((SearchActivity) this.activity).actionSource;
    }

    @Override
    public final SearchBarController getDataSource() {
        return this.activity.searchController;
    }

    @Override
    public final SearchTabController getTabController() {
        return this.activity.presenter;
    }

    @Override
    public final int getMode() {
        // Fixed at 105 on every call, whatever the activity's state.
        return 105;
    }

    @Override
    public final String getKeyword() {
        // Throws NullPointerException if the activity's searchParams is still null.
        return this.activity.searchParams.keyword;
    }

    @Override
    public final Map<String, String> getParams() {
        // Hands out the activity's own map, so a caller's changes are seen by the activity.
        return this.activity.extParams;
    }

    @Override
    public final FilterBar getHotwordsProvider() {
        return this.activity.filterController;
    }
}

/*
 * Variant of the more-search screen that starts a fresh session id, turns the header off, installs
 * a sort filter creator, and hides the keyboard shortly after a keyword search or a restart.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.filter.SortFilterCreator;
import com.alipay.android.phone.globalsearch.core.SearchParamsBase;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.UUID;

public class IndexSearchActivity extends MoreSearchActivity {

    @Override
    protected final void initSearchFilters() {
        super.initSearchFilters();
        final String uuid = UUID.randomUUID().toString();
        SearchUtils.setSessionId(uuid);
        getIntent().putExtra(SearchParamsBase.NEED_HEADER_KEY, false);
        final LocalSearchService localSearchService = (LocalSearchService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(LocalSearchService.class.getName());
        localSearchService.getUIBridge().setFilterCreator("global-search-sort",
            new SortFilterCreator(getResources()));
    }

    @Override
    protected final void scheduleRefresh() {
        // Waits 1000 ms in the UI queue before the keyboard is dismissed.
        ThreadHandler.getInstance().addUiTask(new IndexSearchRefreshTask(this), 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        scheduleRefresh();
    }
}

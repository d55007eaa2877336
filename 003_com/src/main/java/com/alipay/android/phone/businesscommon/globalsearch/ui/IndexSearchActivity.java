/*
 * Variant of MoreSearchActivity that adds to the inherited setup: it gives the search session a
 * new id, turns off the header through an intent extra, and installs a sort filter creator on the
 * local search service's UI bridge. A task also runs shortly after each restart.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.filter.SortFilterCreator;
import com.alipay.android.phone.mobilesearch.LocalSearchService;
import com.alipay.mobile.framework.AlipayApplication;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.UUID;

public class IndexSearchActivity extends MoreSearchActivity {
    public IndexSearchActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void initSearchBundles() {
        // MoreSearchActivity.onCreate calls this before setContentView and before the intent is
        // read into SearchParams, so the extra put below is already on the intent when
        // readFromIntent runs.
        super.initSearchBundles();
        SearchUtils.setUuid(UUID.randomUUID().toString());
        // Writing into the activity's own intent is how this subclass overrides a caller-supplied
        // needHeader value.
        getIntent().putExtra("needHeader", false);
        // 自己加个sort过滤器
        ((LocalSearchService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(LocalSearchService.class.getName()))
                .getUIBridge().setFilterCreator("global-search-sort", new SortFilterCreator(getResources()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // IndexRestartTask runs on the UI thread 400 ms after the restart rather than at once.
        UiThreadExecutor.runTask(null, new IndexRestartTask(this), 400L);
    }
}

/*
 * Search list fragment that owns one BaseSearcher, registers it in the shared SearchRegistry and
 * receives its results through PrimaryResultCallback. setKeyword rebuilds the searcher only when
 * the keyword changes. onModelReady resets state and starts a search. onLoadMore fills the model
 * from the current input before asking the searcher for more. On destroy the searcher is
 * unregistered and dropped, so code that runs later sees a null searcher.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.data.BaseSearcher;
import com.alipay.android.phone.globalsearch.data.SearchRegistry;
import com.alipay.android.phone.globalsearch.data.ServerSearchSource;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

public class SearchController extends SearchListFragment {
    /**
     * Copied from params.needHeader and passed as the first argument to setCompact on each newly
     * created searcher.
     */
    private boolean cacheEnabled;
    private boolean pagingEnabled;
    private final ResultListener resultCallback;
    BaseSearcher searcher;

    public SearchController(PageConfig2 config, SearchParams params) {
        super(config, params);
        // The callback must exist before setKeyword below, because each searcher is created with
        // it.
        this.resultCallback = new PrimaryResultCallback(this);
        this.cacheEnabled = params.needHeader;
        this.pagingEnabled = params.needMoreItem;
        // Runs last so the callback and both flags are already set when the first searcher is
        // built. The first call always builds one because searcher starts as null.
        setKeyword(params.groupId);
    }

    // Lets the result callback reach the inherited protected loading state.
    static void stopLoading(SearchController controller) {
        controller.setLoading(false);
    }

    /**
     * Wraps the request in a DeliverResultTask and hands it to postTask with a delay of 0.
     */
    static void postDeliverResult(SearchController controller, SearchRequest2 request) {
        ((BaseSearchFragment) controller).postTask(new DeliverResultTask(controller, request), 0L);
    }

    @Override
    public int getPageId() {
        return 32;
    }

    @Override
    protected final void onModelReady(SearchRequest2 request2) {
        // Resetting first clears the searcher's previous state before it searches the new request.
        // A status page is shown only when the searcher is server-backed.
        onReset();
        this.searcher.searchWith(request2);
        if (this.searcher instanceof ServerSearchSource) {
            showStatusPage();
        }
    }

    /**
     * Starts a search keyed by the current searcher keyword, which is null if there is no
     * searcher, using the request and model passed in by the callback.
     */
    protected void handleModelResult(SearchRequest2 request, GlobalSearchModel model) {
        startSearch(scheduleDrain(), null, request, model);
    }

    public final void setKeyword(String keyword) {
        // A new searcher is built only when none exists or the keyword differs from the current
        // searcher's keyword. An equal keyword keeps the existing searcher and its registration.
        if (this.searcher == null || !TextUtils.equals(keyword, this.searcher.keyword)) {
            // The old searcher leaves the registry before it is replaced, so the replaced instance
            // does not stay registered.
            SearchRegistry.getInstance().unregister(this.searcher);
            this.searcher = com.alipay.android.phone.globalsearch.data.SearchUtils.createHandler(((BaseSearchFragment) this).config, this.resultCallback);
            this.searcher.setCompact(this.cacheEnabled, this.pagingEnabled);
            SearchRegistry.getInstance().register(this.searcher);
        }
    }

    @Override
    public final void onReset() {
        super.onReset();
        if (this.searcher != null) {
            this.searcher.reset();
        }
    }

    @Override
    public final String scheduleDrain() {
        return this.searcher != null ? this.searcher.keyword : null;
    }

    @Override
    protected void clearResults() {
        ((BaseSearchFragment) this).controller.getPage().refreshCurrent();
    }

    @Override
    protected final boolean canLoadMore() {
        // More items are offered exactly when the searcher reports isLocalOnly.
        return this.searcher.isLocalOnly();
    }

    @Override
    protected final void onLoadMore() {
        LogCatLog.i("searcher", "start request more !");
        // Does nothing if the searcher, the page config or its data source is missing, so the
        // loading flag is not set.
        if (!(this.searcher == null || ((BaseSearchFragment) this).controller == null || ((BaseSearchFragment) this).controller.getDataSource() == null)) {
            getModel().failed = isSortEnabled();
            getModel().query = ((BaseSearchFragment) this).controller.getDataSource().getInputText();
            this.searcher.onPrepare(getModel());
            // Loading stays true until a result callback clears it through stopLoading.
            setLoading(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy and sets the searcher to null last. After that,
        // onReset skips the searcher and DeliverResultTask delivers nothing.
        SearchRegistry.getInstance().unregister(this.searcher);
        super.onDestroy();
        this.searcher = null;
    }
}

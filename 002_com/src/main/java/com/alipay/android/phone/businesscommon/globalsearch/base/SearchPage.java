/*
 * Holds the fragments of a search screen, keyed by page id, and drives which one is shown. Showing
 * and refreshing are not done directly: postPageShow queues a PageRenderTask under the UI tag
 * "Page", and postRefresh queues a PageRefreshTask that resets every registered page whose id bits
 * are not all within the given id. refreshCurrent combines both for the current holder fragment.
 * dispose removes pending "Page" tasks, disposes the fragments and nulls fragmentManager and
 * activity. After that, registerPage, showPage and refreshCurrent do nothing, and queued render
 * and refresh tasks skip.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.heat.SearchHistoryDb;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SearchPage implements IDisposable {
    /**
     * Maps a fragment's Integer page id to its fragment, with one entry per id; registering the
     * same id again replaces the earlier fragment.
     */
    public final Map pages;
    protected final String pageName = "Page";
    protected Activity activity;
    public FragmentManager fragmentManager;
    public BaseSearchFragment pageHolder;
    public PageConfig2 config;
    /**
     * Source id used to build the recommendation request in refreshCurrent.
     */
    private String sourceId;
    public int pageId;

    public SearchPage(Activity activity2, int pageId2, PageConfig2 pageConfig, FragmentManager fragmentManager2, BaseSearchFragment baseSearchFragment, String sourceId2) {
        this.activity = activity2;
        this.pageId = pageId2;
        this.config = pageConfig;
        this.fragmentManager = fragmentManager2;
        this.pageHolder = baseSearchFragment;
        this.sourceId = sourceId2;
        this.pages = new HashMap();
    }
    public abstract boolean onSearch(int reason, String keyword, SearchRequest2 request);
    public abstract boolean onQuery(SearchRequest2 request);
    public void onSearchResult(List results, SearchRequest2 request) {
    }
    public final void postPageShow(BaseSearchFragment baseSearchFragment) {
        // Queued under the tag "Page" so that dispose can cancel render tasks that have not yet
        // run.
        ThreadHandler.getInstance().addUiTask("Page", new PageRenderTask(this, baseSearchFragment), 50);
    }
    public abstract boolean isReady();
    public abstract boolean isActive();
    protected abstract void attachPage(BaseSearchFragment baseSearchFragment);

    public static void logEvent(String keyword, String resultId) {
        // Records the keyword and result id in the search history of the current user, or of the
        // no-login user.
        SearchHistoryDb.getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin()).addHistory(keyword, resultId);
    }

    public void dispose() {
        ThreadHandler.getInstance().removeUiTask("Page");
        for (BaseSearchFragment baseSearchFragment : (Collection<BaseSearchFragment>) this.pages.values()) {
            if (baseSearchFragment instanceof IDisposable) {
                ((IDisposable) baseSearchFragment).dispose();
            }
        }
        this.pages.clear();
        this.fragmentManager = null;
        this.activity = null;
        this.sourceId = null;
    }

    public final void registerPage(BaseSearchFragment baseSearchFragment) {
        // Synchronized on this page, and ignored once dispose has nulled fragmentManager.
        synchronized (this) {
            if (this.fragmentManager != null) {
                int pageId2 = baseSearchFragment.getPageId();
                if (this.pages.containsKey(pageId2)) {
                    this.pages.remove(pageId2);
                }
                this.pages.put(pageId2, baseSearchFragment);
            }
        }
    }

    /**
     * Called by a fragment as it takes a new model: posts that fragment to show in place of the
     * current page, as showPage does for a registered id.
     */
    public final void unregister(BaseSearchFragment baseSearchFragment) {
        postPageShow(baseSearchFragment);
    }

    public final void showPage(int i) {
        if (this.fragmentManager != null) {
            // For an id that was never registered, get returns null and the queued PageRenderTask
            // skips it.
            postPageShow((BaseSearchFragment) this.pages.get(i));
        }
    }

    public final void postRefresh(int reason) {
        // Example: with reason 3 and pages 1, 2 and 4 registered, 3&1 is 1 and 3&2 is 2, so those
        // pages are kept, while 3&4 is 0, which is not 4, so page 4 is reset.
        ThreadHandler.getInstance().addUiTask(new PageRefreshTask(this, reason), false);
    }

    public final void refreshCurrent() {
        if (this.fragmentManager != null) {
            if (this.config.getHeader() != null) {
                this.config.getHeader().reset();
            }
            // The holder's page id serves both as the page to show and as the refresh mask, so
            // only pages whose bits lie within it survive the refresh.
            int reason = this.pageHolder.getPageId();
            showPage(reason);
            postRefresh(reason);
            if (this.pageHolder instanceof SearchListFragment) {
                SearchListFragment searchListFragment = (SearchListFragment) this.pageHolder;
                // A visible list just flushes its queued tasks. A hidden list whose id differs
                // from config.pageType is reset and loads recommendations through a "recommend"
                // request with source "hotword_a". A hidden list whose id equals pageType gets
                // neither.
                if (searchListFragment.isListShowing()) {
                    searchListFragment.flushTasks();
                } else if (this.config.pageType != reason) {
                    searchListFragment.onReset();
                    SearchRequest2 searchRequest2 = new SearchRequest2(this.sourceId);
                    searchRequest2.requestType = "recommend";
                    searchRequest2.source = "hotword_a";
                    searchListFragment.applyModel(false, searchRequest2);
                }
            } else {
                this.pageHolder.flushTasks();
            }
        }
    }
}

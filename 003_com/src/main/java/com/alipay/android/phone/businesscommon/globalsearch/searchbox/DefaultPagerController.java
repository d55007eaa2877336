/*
 * Switches which result page is shown in a single fragment container and routes queries to those
 * pages, for searches where the use of suggestions follows a global switch. Pages live in the
 * inherited tabs map keyed by search type. queryTab and search pick a page by type, reset the
 * others through resetTabsExcept, and start its search. applyTab adds every page, hidden, on its
 * first run, then swaps the visible page and records a scene id that isSearchable later branches
 * on. The query and display calls do nothing once fragmentManager is null.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.CategoryDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.RecommendSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.SearchCategoryFragment;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 关于页面的管理
 *
 */
public final class DefaultPagerController extends SearchTabController {
    /**
     * Page currently shown in the container; it is null before the first applyTab and after
     * release.
     */
    private BaseSearchFragment currentPage;
    /**
     * Set once every page has been added to the container, so later applyTab calls only show and
     * hide pages.
     */
    private boolean            fragmentsAdded = false;

    public DefaultPagerController(Activity activity, int containerId, SearchConfig hostActivity,
                                  FragmentManager fragmentManager, BaseSearchFragment defaultPage) {
        super(activity, containerId, hostActivity, fragmentManager, defaultPage, null);
    }

    @Override
    public final void release() {
        super.release();
        currentPage = null;
    }

    @Override
    public final boolean queryTab(int tab, String text, SearchRequest2 request) {
        if (fragmentManager == null) {
            return false;
        }
        boolean requestResult = false;
        // Tab codes: 100 runs the recommend page (type 64), 103 the suggest page (type 16), and
        // 104 and 105 both run the category page (type 128). Any other code returns false without
        // touching any page.
        switch (tab) {
            case 100:
                request.category = "recommend";
                resetTabsExcept(64);
                requestResult = ((RecommendSearchFragment) tabs.get(64)).startSearch(true,
                    request);
                break;
            case 103:
                request.category = "suggest";
                resetTabsExcept(16);
                requestResult = ((CategoryDataSource) tabs.get(16)).startSearch(true,
                    request);
                break;
            case 104:
            case 105:
                //在重新搜索类别的时候，重置结果
                if (request.finished) {
                    resetTabsExcept(8);
                } else {
                    resetTabsExcept(128);
                }
                // Mirrors the request keyword into the search box text before the category page
                // searches under the tab's category name.
                config.getDataSource().setSearchText(request.keyword);
                requestResult = ((SearchCategoryFragment) tabs.get(128)).search(
                    true, text, request);
                break;
        }
        return requestResult;
    }

    @Override
    public final boolean search(SearchRequest2 newRequest) {
        boolean requestResult = false;
        if (fragmentManager == null) {
            return false;
        }
        // With the global suggest switch on, the query goes to the suggest page (16) as a non-tab
        // search. With it off, the query goes straight to the category page under the All category
        // name, and the request category is left as it came in.
        if (com.alipay.android.phone.globalsearch.category.SearchConfig.isUseSuggest()) {
            newRequest.category = "suggest";
            resetTabsExcept(24);
            requestResult = ((SearchListFragment) tabs.get(16)).startSearch(
                false, newRequest);
        } else {
            requestResult = ((SearchCategoryFragment) tabs.get(128)).search(false,
                SearchCategory.All.getName(), newRequest);
        }
        return requestResult;
    }

    @Override
    public final boolean hasMore() {
        // More results are offered only while the global suggest switch is on, which matches the
        // branch search takes.
        return com.alipay.android.phone.globalsearch.category.SearchConfig.isUseSuggest();
    }

    @Override
    public final void applyTab(BaseSearchFragment page) {
        if (fragmentManager == null) {
            return;
        }
        // The scene id is read from the page passed in, before that page may be swapped. So
        // setSceneId records 4 or 32 even though the category page (128) is the one shown.
        int sceneId = page.getSearchType();
        //类别相关页面都显示在同一个fragment上
        switch (sceneId) {
            case 4:
            case 32: {
                page = tabs.get(128);
                break;
            }
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Adding happens only once, guarded by fragmentsAdded under the lock, so each page enters
        // the container a single time. Later calls hide the previous page and show the new one in
        // the same transaction.
        synchronized (this) {
            if (!fragmentsAdded) {
                for (Fragment fragment : tabs.values()) {
                    //add to container and hide it
                    ft.add(containerId, fragment);
                    ft.hide(fragment);
                }
                fragmentsAdded = true;
            }
            if (currentPage != page) {
                if (currentPage != null) {
                    ft.hide(currentPage);
                }
                ft.show(page);
                currentPage = page;
            }
            // Pending tasks run on every call, even when the page was already the one shown.
            page.runPendingTasks();
            LogCatLog.i("search", "page changed:" + page.toString());
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of the change being lost if that state is restored.
        ft.commitAllowingStateLoss();
        config.setSceneId(sceneId);
    }

    /**
     * Hides the data source's clear button, empties its text and cancels it on every call. For
     * scenes 2, 4, 16, 32 and 128 it refreshes and returns true. Otherwise it cancels the tasks of
     * every tab except type 8 and returns false.
     */
    @Override
    public final boolean isSearchable() {
        if (fragmentManager == null) {
            return false;
        }
        config.getDataSource().hideClearButton();
        config.getDataSource().setSearchText(null);
        config.getDataSource().cancel();
        boolean result = false;
        switch (config.sceneId) {
            case 2:
            case 4:
            case 16:
            case 32:
            case 128:
                result = true;
                refresh();
                break;
            default: {
                if (fragmentManager == null) {
                    return false;
                }
                for (BaseSearchFragment fragment : tabs.values()) {
                    if (fragment.getSearchType() != 8) {
                        fragment.cancelTasks();
                    }
                }
                break;
            }
        }
        return result;
    }

}

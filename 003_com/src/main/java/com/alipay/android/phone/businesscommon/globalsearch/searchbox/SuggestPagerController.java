/*
 * Manages the result pages of a search box that can show suggestions and a filter bar. queryTab
 * and search pick a page from the inherited tabs map by search type, reset the others and start
 * that page's search. applyTab adds all pages, hidden, on its first run, then swaps the visible
 * page and records its type as the scene id. onFilterGroups rebuilds the filter bar from a list of
 * filter groups, reusing item holders by position and keeping a selection while the keyword and
 * group code stay the same. Whether suggestions are used depends on the closeSuggest flag and on
 * the keyword given at construction.
 */
package com.alipay.android.phone.businesscommon.globalsearch.searchbox;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterBar;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterItemHolder;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.CategoryDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.HeaderDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.RecommendSearchFragment;
import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

/**
 * 关于页面的管理
 *
 */
public final class SuggestPagerController extends SearchTabController {
    /**
     * Read only by isSearchable; when true, going back to the default page there is refused.
     */
    private boolean          suggestEnabled;
    /**
     * Keyword given at construction and tested by hasMore; this class never updates it.
     */
    private String           keyword;

    private BaseSearchFragment currentPage;
    private boolean            fragmentsAdded = false;
    /**
     * Set from closeSuggest. When true, search always uses page 32 and hasMore returns false.
     */
    private boolean            noSuggest      = false;
    /**
     * Kept so isSearchable can read the default page's search type.
     */
    private BaseSearchFragment defaultPage;

    public SuggestPagerController(Activity activity, int containerId, String keyword,
                                  boolean suggestEnabled, SearchConfig hostActivity,
                                  FragmentManager fragmentManager, BaseSearchFragment defaultPage,
                                  String groupId, boolean closeSuggest) {
        super(activity, containerId, hostActivity, fragmentManager, defaultPage, groupId);
        this.keyword = keyword;
        this.suggestEnabled = suggestEnabled;
        this.noSuggest = closeSuggest;
        this.defaultPage = defaultPage;
    }

    @Override
    public final void release() {
        super.release();
        currentPage = null;
    }

    @Override
    public final void onFilterGroups(List<FilterGroupModel> filterGroups, SearchRequest2 request) {
        if (fragmentManager == null) {
            return;
        }
        // Without a filter bar from the config the call does nothing. A null or empty list hides
        // the bar but leaves its item holders and lastKeyword as they were.
        FilterBar hs = config.getHotwordsProvider();
        if (hs == null) {
            return;
        }
        if (filterGroups == null || filterGroups.size() == 0) {
            hs.container.setVisibility(View.GONE);
            return;
        }
        // 关键词变化时重置筛选项
        boolean keywordChanged = !TextUtils.equals(hs.lastKeyword, request.keyword);
        hs.container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(hs.container.getContext());
        int size = filterGroups.size();
        for (int index = 0; index < size; index++) {
            FilterGroupModel model = filterGroups.get(index);
            FilterItemHolder item;
            // Holders are reused by index. Example: 3 groups after a list of 5 reuse holders 0 to
            // 2, and holders 3 and 4 are released below. A longer list appends new holders.
            if (hs.items.size() > index) {
                item = hs.items.get(index);
            } else {
                item = new FilterItemHolder();
                hs.items.add(item);
            }
            ViewGroup parent = hs.container;
            if (keywordChanged) {
                item.clearSelection();
            }
            // The item view is inflated and wired once per holder. removeAllViews above only
            // detached it, so a reused holder re-adds the same view.
            if (item.itemView == null) {
                item.itemView = LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.filter_bar_item, parent, false);
                item.titleView = (TextView) item.itemView.findViewById(ViewIds.filter_bar_item_text);
                item.arrowView = (ImageView) item.itemView.findViewById(ViewIds.filter_bar_state);
                item.itemView.setOnClickListener(item.clickListener);
            }
            // A selection survives only when the holder at this index already held a group with
            // the same code. Otherwise the selection is cleared and the group name is shown.
            if (item.model != null && TextUtils.equals(item.model.code, model.code)) {
                if (TextUtils.isEmpty(item.selectedValue)) {
                    item.titleView.setText(model.name);
                } else {
                    item.titleView.setText(item.selectedValue);
                }
            } else {
                item.selectedValue = null;
                item.titleView.setText(model.name);
            }
            item.model = model;
            item.position = index;
            item.listener = hs.itemClickListener;
            hs.container.addView(item.itemView);
            // Separators go only between items, so n groups produce n items and n-1 separators.
            if (index < size - 1) {
                hs.container.addView(inflater.inflate(LayoutIds.filter_bar_split,
                    hs.container, false));
            }
        }
        // 移除多余的筛选项
        if (hs.items.size() > size) {
            // Works from the end so the indices of holders not yet visited don't shift while
            // removing.
            for (int index = hs.items.size() - 1; index >= size; index--) {
                hs.items.get(index).release();
                hs.items.remove(index);
            }
        }
        hs.container.setVisibility(View.VISIBLE);
        if (keywordChanged) {
            hs.resetCreators();
        }
        // Stored after the rebuild, so the next call compares against this request's keyword.
        hs.lastKeyword = request.keyword;
    }

    @Override
    public final boolean queryTab(int tab, String text, SearchRequest2 request) {
        if (fragmentManager == null) {
            return false;
        }
        // Tab 100 runs the recommend page (64). Tab 103 runs the suggest page (16) with the filter
        // bar hidden. Tab 105 runs the header page (32) after switching its searcher to the
        // clicked tab's text and mirroring the keyword into the search box. Code 104 and any
        // unknown code return false without touching the pages.
        switch (tab) {
            case 100:
                request.category = "recommend";
                resetTabsExcept(64);
                return ((RecommendSearchFragment) tabs.get(64))
                    .startSearch(true, request);
            case 103:
                request.category = "suggest";
                config.getHotwordsProvider().hide();
                resetTabsExcept(80);
                return ((CategoryDataSource) tabs.get(16)).startSearch(true, request);
            case 105:
                resetTabsExcept(96);
                config.getDataSource().setSearchText(request.keyword);
                HeaderDataSource headerDataSource = ((HeaderDataSource) tabs
                    .get(32));
                headerDataSource.changeSearcher(text);
                return headerDataSource.startSearch(true, request);
            default:
                return false;
        }
    }

    @Override
    public final void applyTab(BaseSearchFragment page) {
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        synchronized (this) {
            // Every page is added hidden only on the first call, guarded by fragmentsAdded under
            // the lock. Later calls just hide the old page and show the new one in one
            // transaction.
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
            // Pending tasks run on every call, even when the page was already visible.
            page.runPendingTasks();
            LogCatLog.i("search", "page changed:" + page.toString());
        }
        ft.commitAllowingStateLoss();
        // The scene id is the shown page's own search type, which isSearchable later branches on.
        config.setSceneId(page.getSearchType());
    }

    @Override
    public final boolean search(SearchRequest2 newRequest) {
        if (fragmentManager == null) {
            return false;
        }
        SearchListFragment page;
        // Page 32 takes the query when suggestions are closed or hasMore is false for the
        // construction keyword. Otherwise the suggest page (16) takes it, with the filter bar
        // hidden and the category set to suggest.
        if (noSuggest || !hasMore()) {
            page = (SearchListFragment) tabs.get(32);
        } else {
            newRequest.category = "suggest";
            config.getHotwordsProvider().hide();
            page = (SearchListFragment) tabs.get(16);
        }
        return page.startSearch(false, newRequest);
    }

    /**
     * Hides the data source's clear button, empties its text and cancels it on every call,
     * whatever the result.
     */
    @Override
    public final boolean isSearchable() {
        if (fragmentManager == null) {
            return false;
        }
        config.getDataSource().hideClearButton();
        config.getDataSource().setSearchText(null);
        config.getDataSource().cancel();
        int type;
        boolean result;
        // Only scenes 2, 16 and 32 can return to the default page; any other scene gives false.
        switch (config.sceneId) {
            case 2:
            case 16:
            case 32:
                type = defaultPage.getSearchType();
                result = true;
                break;
            default:
                type = 0;
                result = false;
                break;
        }
        // With suggestions enabled the result is false even in those scenes. Otherwise all tabs
        // but the default page are reset, the filter bar is hidden and the default page is shown.
        if (!suggestEnabled && result) {
            resetTabsExcept(type);
            config.getHotwordsProvider().hide();
            showTab(type);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean hasMore() {
        // noSuggest and keyword are fixed at construction, so the answer never changes for this
        // controller.
        if (noSuggest) {
            return false;
        } else {
            return SearchCategoryUtils.isUnlisted(keyword);
        }
    }
}

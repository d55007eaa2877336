/*
 * Hosts the category tab strip and a ViewPager of per-category result lists, and sends each search
 * to the list for the chosen category. One list fragment per category name is cached in a map that
 * the pager adapter also draws from, so swipes, tab selection and search calls all use the same
 * instances. search records currentCategory, cancels other categories whose last keyword differs,
 * and either reuses a list already showing results for that keyword or starts a new search.
 * runPendingTasks then moves the pager and tab to currentCategory.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.CategoryTabController;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.commonui.widget.APSwitchTab;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SearchCategoryFragment extends BaseSearchFragment {
    private APSwitchTab switchTab;
    private CategoryPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener;
    CategoryTabController tabHelper;
    /**
     * Keyed by category name, filled lazily by getOrCreateFragment and cleared only in onDestroy.
     */
    private final Map<String, SearchListFragment> fragments;
    /**
     * Starts at the All category; search writes it, and CategoryPageListener reads it to skip
     * reselecting the same page.
     */
    String currentCategory;

    public SearchCategoryFragment() {
        super();
        this.pageChangeListener = new CategoryPageListener(this);
        this.fragments = new HashMap<String, SearchListFragment>();
        this.currentCategory = SearchCategory.All.getName();
    }

    /**
     * Synchronized on this fragment, so the pager adapter and search calls cannot create two lists
     * for one name. The All category gets an AllSearchFragment and every other name a
     * HeaderDataSource built with that name. Each new list shares this fragment's
     * searchController.
     */
    SearchListFragment getOrCreateFragment(String category) {
        Object lock = this;
        synchronized (lock) {
            if (!this.fragments.containsKey(category)) {
                BaseSearchFragment searchList = TextUtils.equals(SearchCategory.All.getName(), category) ? new AllSearchFragment() : new HeaderDataSource(category, false, false);
                ((Map) this.fragments).put(category, searchList);
                searchList.searchController = super.searchController;
            }
            return this.fragments.get(category);
        }
    }

    /**
     * Returns whether a new search was started; an empty category falls back to All. For example,
     * searching "abc" in a category whose list already shows results for "abc" returns false. It
     * only runs pending tasks, directly when visible or otherwise through the tab controller's
     * delayed show.
     */
    public final boolean search(boolean newQuery, String category, SearchRequest2 input) {
        if (TextUtils.isEmpty(category)) {
            category = SearchCategory.All.getName();
        }
        // Other categories are cancelled before the target list is fetched, except those whose
        // last keyword already equals the new one.
        this.pauseOtherTabs(category, input.keyword);
        SearchListFragment searchList = this.getOrCreateFragment(category);
        boolean keywordChanged = !TextUtils.equals(input.keyword, searchList.getLastKeyword());
        // currentCategory is set before either branch, so runPendingTasks works on the new
        // category.
        this.currentCategory = category;
        if (searchList.isResultShowing() && !keywordChanged) {
            if (isVisible()) {
                this.runPendingTasks();
            } else {
                super.searchController.getTabController().showTabDelayed(this);
            }
            return false;
        }
        return searchList.startSearch(newQuery, input);
    }

    @Override
    public final void cancelTasks() {
        super.cancelTasks();
        // Passing null for both means no entry is skipped, and every list whose last keyword is
        // not null is cancelled.
        this.pauseOtherTabs(null, null);
    }

    @Override
    public final void runPendingTasks() {
        super.runPendingTasks();
        // Beyond the base work, nothing happens until a list exists for currentCategory.
        if (this.fragments.containsKey(this.currentCategory)) {
            SearchListFragment old = this.fragments.get(this.currentCategory);
            old.runPendingTasks();
            if (this.viewPager != null) {
                // Smooth scrolling is off, and the onPageSelected that follows finds the category
                // already current, so it does not search again.
                this.viewPager.setCurrentItem(SearchCategoryUtils.indexOfCategory(this.currentCategory), false);
                this.tabHelper.selectTab(this.currentCategory);
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.cancelTasks();
        // Child lists are cancelled before the map is cleared; the tab helper is released only if
        // it is still set.
        this.fragments.clear();
        if (this.tabHelper != null) {
            this.tabHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // Detaching the listener and adapter before super stops page callbacks into a fragment
        // whose views are going away.
        this.viewPager.setOnPageChangeListener(null);
        this.viewPager.setAdapter(null);
        super.onDestroyView();
        this.switchTab = null;
        this.viewPager = null;
        this.tabHelper = null;
    }

    @Override
    public final int getPageId() {
        return 128;
    }

    @Override
    protected final int getLayoutId() {
        return LayoutIds.fragment_tab_content;
    }

    @Override
    protected final void initViews(View root) {
        this.switchTab = (APSwitchTab)root.findViewById(ViewIds.search_group);
        this.viewPager = (ViewPager)root.findViewById(ViewIds.view_pager);
        this.pagerAdapter = new CategoryPagerAdapter(this, this.getChildFragmentManager());
        this.viewPager.setOnPageChangeListener(this.pageChangeListener);
        this.viewPager.setAdapter(pagerAdapter);
        this.tabHelper = new CategoryTabController(this.switchTab, super.searchController);
        // The offscreen limit equals the page count, so every category page is kept when it is off
        // screen instead of being destroyed.
        this.viewPager.setOffscreenPageLimit(SearchCategoryUtils.getCachedTexts().length);
    }

    /**
     * Cancels tabs whose last keyword differs from keyword. The entry for current is skipped,
     * and every other entry in the map is visited.
     */
    private void pauseOtherTabs(String current, String keyword) {
        Iterator<String> iterator = fragments.keySet().iterator();
        while (iterator.hasNext()) {
            String category = iterator.next();
            if (!TextUtils.equals(current, category)) {
                if (!TextUtils.equals(keyword, fragments.get(category).getLastKeyword())) {
                    SearchListFragment searchList = fragments.get(category);
                    searchList.cancelTasks();
                }
            } else {
                continue;
            }
        }
    }
}

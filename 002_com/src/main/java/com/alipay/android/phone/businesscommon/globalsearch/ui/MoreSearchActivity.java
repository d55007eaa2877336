/*
 * Builds the category search screen: a search bar presenter, a filter panel, and a page controller
 * whose first page depends on the session's homeType, followed by suggest and controller pages. If
 * the session already has a keyword, the controller searches it at once and the scheduleRefresh
 * hook runs; otherwise the current page is refreshed. MoreSearchCallbacks hands the presenters to
 * the pages by reading the fields at call time, and subclasses customise setup through
 * initSearchFilters and scheduleRefresh.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterPanel;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SearchBarPresenter;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SearchPageController;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.DefaultPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.GlobalHomeListPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.GlobalHomePage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.HomeSearcher;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.RecommendPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.SearchController;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.SuggestSearcher;
import com.alipay.android.phone.globalsearch.core.scope.SearchTextCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;

public class MoreSearchActivity extends SearchActivity {

    protected SearchBarPresenter searchBarPresenter;

    SearchPage resultPresenter;

    FilterPanel listPresenter;

    private PageConfig2 searchCallbacks = new MoreSearchCallbacks(this);
    /**
     * 触摸搜索栏区域时收起筛选面板
     */
    private View.OnTouchListener touchListener = new SearchBarTouchListener(this);

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the controller's isReady returns false; otherwise
        // the press is consumed.
        if (!resultPresenter.isReady()) {
            super.onBackPressed();
        }
    }

    /**
     * 初始化分类筛选按钮功能
     */
    protected void initSearchFilters() {

    }

    /**
     * Hook called after a keyword search is started in onCreate; it is empty here, and
     * IndexSearchActivity overrides it to dismiss the keyboard later.
     */
    protected void scheduleRefresh() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* 初始化 */
        initSearch();

        // Runs after initSearch and before the layout and presenters exist, so overrides run
        // before any view or presenter is built.
        initSearchFilters();

        setContentView(LayoutIds.activity_more_search);

        APSocialSearchBar searchBar = (APSocialSearchBar) findViewById(IdIds.search_bar);
        View filter = findViewById(IdIds.search_filter);
        ViewGroup header = (ViewGroup) filter;
        View listContainer = findViewById(IdIds.list_container);
        findViewById(IdIds.search_bar_area).setOnTouchListener(touchListener);

        // The hot word is resolved up front because only RecommendPage receives it below.
        String hotWord = RecommendPage.resolveHotWord(this, searchSession.hotWordKey);

        // 初始化输入框功能
        searchBarPresenter = new SearchBarPresenter(this, searchBar, searchCallbacks, false,
            searchSession.needFocus);

        listPresenter = new FilterPanel(header, listContainer, searchCallbacks);
        SearchListFragment offlineModule;
        // recommend and global_home must match exactly, while the two other values ignore case;
        // for example GLOBAL_HOME_LIST picks the list page, but GLOBAL_HOME falls through to
        // DefaultPage.
        if ("recommend".equals(searchSession.homeType)) {
            offlineModule = new RecommendPage(hotWord, searchCallbacks, searchSession);
        } else if ("global_home".equals(searchSession.homeType)) {
            offlineModule = new GlobalHomePage(searchCallbacks, searchSession);
        } else if ("global_home_list".equalsIgnoreCase(searchSession.homeType)) {
            offlineModule = new GlobalHomeListPage(searchCallbacks, searchSession);
        } else if ("global_home_birdnest".equalsIgnoreCase(searchSession.homeType)) {
            offlineModule = new HomeSearcher(searchCallbacks, searchSession);
        } else {
            offlineModule = new DefaultPage(searchCallbacks, searchSession);
        }

        // The controller gets the first page and whether a keyword is already present, along with
        // the hot word key and the closeSuggest flag.
        SearchPageController temp_controller = new SearchPageController(this,
            IdIds.display_fragment, searchSession.groupId, !TextUtils.isEmpty(searchSession.keyword),
            searchCallbacks, getSupportFragmentManager(), offlineModule,
            searchSession.hotWordKey, searchSession.closeSuggest);

        resultPresenter = temp_controller;
        SearchPageController controller = temp_controller;

        // The first page is registered before the suggest and controller pages, as in
        // MainSearchActivity.
        controller.registerPage(offlineModule);
        // 注入联想页面
        controller.registerPage(new SuggestSearcher(searchCallbacks, searchSession));
        // 注入其他自定义页面
        controller.registerPage(new SearchController(searchCallbacks, searchSession));

        // 执行搜索
        if (!TextUtils.isEmpty(searchSession.keyword)) {
            SearchRequest2 model = new SearchRequest2(searchSession.keyword);
            model.requestType = "search";
            model.source = "common";

            // The 105 passed here is the same value MoreSearchCallbacks returns from
            // getDisplayLimit.
            controller.onSearch(105, searchSession.groupId, model);

            scheduleRefresh();
        } else {
            controller.refreshCurrent();
        }

        // 初始热词
        if (TextUtils.isEmpty(searchSession.queryHint)) {
            // A hint supplied by the session wins; otherwise the cached hint for the group is used
            // before the presenter applies it.
            searchSession.queryHint = SearchTextCache.getHint(searchSession.groupId);
        }
        searchBarPresenter.applyRecommendation(searchSession);

        searchBarPresenter.showServiceIcon(searchSession.groupId);
    }

    @Override
    protected void onDestroy() {
        // The base class is destroyed first, then the keyboard is hidden and each presenter and
        // the session are disposed.
        super.onDestroy();
        searchBarPresenter.hideSoftInput();
        searchBarPresenter.dispose();
        resultPresenter.dispose();
        listPresenter.dispose();
        searchSession.dispose();
    }
}

/*
 * Secondary search screen. onCreate lets subclasses adjust setup, reads SearchParams from the
 * intent, lets extParams override them and picks a scene. It then builds the search bar, filter
 * bar and a pager controller whose first tab depends on the scene. With a keyword it queries at
 * once and schedules a delayed task; without one it refreshes. MoreSearchContext serves as the
 * shared callback passed to all three controllers, and onDestroy releases each of them.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchHolder;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterBar;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.CategoryDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.HeaderDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.HomeSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.HotwordFragment;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.RecommendSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.IntentHandlerFactory;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SearchBarController;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SearchParams;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SuggestPagerController;
import com.alipay.android.phone.globalsearch.category.SearchTextCache;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

/** 二级搜索页<br>
 * 有关键字时直接执行搜索并展示结果Tab<br>
 * 否则显示默认的显示列表
 */
public class MoreSearchActivity extends SearchActivity {
    /** 数据展示列表 */
    SearchTabController presenter;
    /** 待搜索的信息集合 */
    SearchParams searchParams;
    /**
     * Protected so subclasses can reach the search bar controller.
     */
    protected SearchBarController searchController;
    /** 过滤条件 */
    FilterBar filterController;
    /**
     * Callback handed to the search bar, filter bar and pager controllers built in onCreate.
     */
    SearchConfig callback = new MoreSearchContext(this);
    /**
     * Made from the intent in onCreate. It stays null if that step throws, hence the null check in
     * onDestroy.
     */
    private SearchHolder sessionHandler;
    /**
     * Set on the search bar area so that touches there go to DismissTouchListener.
     */
    private View.OnTouchListener touchListener = new DismissTouchListener(this);

    public MoreSearchActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /** 子类在加载布局前的初始化 */
    protected void initSearchBundles() {
    }

    @Override
    public void onBackPressed() {
        // While the presenter reports a searchable state, back is consumed and the activity stays
        // open.
        if (presenter.isSearchable()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set and before the intent is read, so changes that subclasses
        // make to the intent are seen by readFromIntent.
        initSearchBundles();
        setContentView(LayoutIds.activity_more_search);

        // 编辑框和动态搜索提示的区域
        APSocialSearchBar searchBar = (APSocialSearchBar) findViewById(ViewIds.search_bar);
        // 过滤条件区域
        ViewGroup filterArea = (ViewGroup) findViewById(ViewIds.search_filter);
        // 搜索结果列表
        View resultList = findViewById(ViewIds.list_container);
        // 过滤画面，点击搜索编辑框部分以外的位置
        View searchBarArea = findViewById(ViewIds.search_bar_area);
        searchBarArea.setOnTouchListener(touchListener);

        try {
            Intent intent = getIntent();
            // 处理传递参数
            this.sessionHandler = IntentHandlerFactory.createHandler(this);
            searchParams = new SearchParams();
            searchParams.readFromIntent(intent);
            // extParams里面的参数覆盖Intent中的配置
            if (extParams != null && !extParams.isEmpty()) {
                searchParams.keyword = SearchParams.getStringParam("keyword", searchParams.keyword, extParams);
                searchParams.queryHint = SearchParams.getStringParam("queryHint", searchParams.queryHint, extParams);
                searchParams.queryWord = SearchParams.getStringParam("queryWord", searchParams.queryWord, extParams);
                searchParams.hotWordKey = SearchParams.getStringParam("hot_word_key", searchParams.hotWordKey, extParams);
                searchParams.normalizeFields();
                searchParams.needFocus = SearchParams.getBooleanParam("needFoucs", searchParams.needFocus, extParams);
                searchParams.needHeader = SearchParams.getBooleanParam("needHeader", searchParams.needHeader, extParams);
                searchParams.isRecommend = SearchParams.getBooleanParam("isRecommend", searchParams.isRecommend, extParams);
                searchParams.needHistory = SearchParams.getBooleanParam("needHistory", searchParams.needHistory, extParams);
                searchParams.closeSuggest = SearchParams.getBooleanParam("closeSuggest", searchParams.closeSuggest, extParams);
            }

            // 给子类进行解析的机会
            parseExtParams(searchParams.filtArgs);

            // 覆盖主页场景id
            if (extParams != null && extParams.containsKey("homeType")) {
                scene = extParams.get("homeType");
            } else if (getIntent().hasExtra("homeType")) {
                scene = getIntent().getStringExtra("homeType");
            }
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
            finish();
        }
        // 热词标题
        String hotWord = RecommendSearchFragment.resolveTitle(this, searchParams.hotWordKey);
        // new SearchBarController
        searchController = new SearchBarController(this, searchBar, callback, false, searchParams.needFocus);
        filterController = new FilterBar(filterArea, resultList, callback);
        // 首页Tab入口
        BaseSearchFragment fragment;
        // The scene picks the first tab: "recommend" gives a RecommendSearchFragment and
        // "global_home" a HomeSearchFragment with the hint pair. Any other value, including null,
        // gives a HotwordFragment.
        if ("recommend".equals(scene)) {
            // 推荐Tab
            fragment = new RecommendSearchFragment(hotWord, searchParams.groupId, searchParams.isRecommend);
        } else if ("global_home".equals(scene)) {
            fragment = new HomeSearchFragment(searchParams.hotWordKey, searchParams.needHistory);
            // 配置queryHint/queryWord
            ((HomeSearchFragment) fragment).setQueryHints(searchParams.queryHint, searchParams.queryWord);
        } else {
            // 默认热词Tab
            fragment = new HotwordFragment(searchParams.hotWordKey, searchParams.needHistory);
        }
        // The fourth argument is true only when a keyword was supplied, that is, when the screen
        // opens straight into a search.
        presenter = new SuggestPagerController(this, ViewIds.display_fragment, searchParams.groupId,
                !TextUtils.isEmpty(searchParams.keyword),
                callback, getSupportFragmentManager(), fragment, searchParams.hotWordKey, searchParams.closeSuggest);
        // 先放入指名的Tab
        presenter.addTab(fragment);
        // 全Tab入口
        presenter.addTab(new CategoryDataSource(searchParams.groupId, searchParams.isRecommend));
        presenter.addTab(new HeaderDataSource(searchParams.groupId, searchParams.isRecommend, searchParams.needHeader));
        // 有关键字时直接搜索, 否则刷新一次切换到首页
        if (!TextUtils.isEmpty(searchParams.keyword)) {
            SearchRequest2 model = new SearchRequest2(searchParams.keyword);
            model.category = "search";
            model.buttonText = "common";
            presenter.queryTab(105, searchParams.groupId, model);
            // 延迟1.5秒执行
            UiThreadExecutor.runTask(null, new DelayedSearchRunnable(this), 1500L);
        } else {
            presenter.refresh();
        }
        // 没有提示语时使用缓存的提示语
        if (TextUtils.isEmpty(searchParams.queryHint)) {
            searchParams.queryHint = SearchTextCache.getHint(searchParams.groupId);
        }
        // 设置搜索框的提示语
        searchController.setHotword(searchParams.queryHint, searchParams.queryWord);
        searchController.setSearchIcon(searchParams.groupId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden before the search bar controller is released.
        searchController.hideKeyboard();
        searchController.release();
        presenter.release();
        filterController.release();
        searchParams.release();
        if (sessionHandler != null) {
            sessionHandler.release();
        }
    }
}

/*
 * Main search screen. onCreate reads an optional hint and word pair from the intent, builds a
 * search bar controller and a pager controller, and adds three tabs: a home fragment, an
 * all-category source and an extra source. MainSearchCallback reads the controllers back from this
 * activity's fields, so they are shared with every component that gets the callback. onDestroy
 * releases both controllers and clears process-wide caches. onResume reports a pending result
 * click recorded in ResultAdapter.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.home.ResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.CategoryDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.ExtraTabDataSource;
import com.alipay.android.phone.businesscommon.globalsearch.homesearch.HomeSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.DefaultPagerController;
import com.alipay.android.phone.businesscommon.globalsearch.searchbox.SearchBarController;
import com.alipay.android.phone.globalsearch.category.GlobalSearchConfig;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.factory.HotwordCache;
import com.alipay.android.phone.globalsearch.storage.RecentSearchDb;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.UUID;

/** 搜索主页面 */
public class MainSearchActivity extends SearchActivity {
    /**
     * Package-visible so MainSearchCallback.getDataSource can return it. It stays null until
     * onCreate assigns it.
     */
    SearchBarController searchController;
    // 搜索内容dataSource及显示控制
    SearchTabController presenter;
    /** 顶部搜索框 */
    private APSocialSearchBar searchBar;
    /**
     * Only kept when both queryWord and queryHint are non-empty; otherwise both are set to null in
     * onCreate.
     */
    private String queryWord;
    private String queryHint;

    /**
     * Created during construction, before onCreate has set the controllers. This works because the
     * callback reads the activity's fields on every call rather than copying them.
     */
    private SearchConfig callback = new MainSearchCallback(this);

    public MainSearchActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Back is consumed in two stages: first it closes the keyboard if the search bar reports that
     * it did so. Next, if the presenter reports a searchable state, nothing more happens. Only
     * after both is the default back handling used.
     */
    @Override
    public void onBackPressed() {
        if (searchController.hideKeyboard()) {
            return;
        } else if (presenter.isSearchable()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main_search);
        // 改写搜索框
        searchBar = (APSocialSearchBar) findViewById(ViewIds.search_bar);

        SearchUtils.setUuid(UUID.randomUUID().toString());

        Intent intent = getIntent();
        // If reading the extras throws, the failure is logged and the activity finishes before any
        // view or controller is built.
        try {
            this.queryHint = intent.getStringExtra("queryHint");
            this.queryWord = intent.getStringExtra("queryWord");
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
            finish();
            return;
        }
        // The hint and word are used only as a pair. For example, hint "abc" with an empty word
        // clears both, so neither the fragment nor the search bar gets a hint.
        if (TextUtils.isEmpty(queryHint) || TextUtils.isEmpty(queryWord)) {
            queryHint = null;
            queryWord = null;
        }  // else 同时设置了queryHint和queryWord, 才生效

        // The same fragment object is passed to the pager controller and then added as the first
        // tab.
        HomeSearchFragment homeFragment = new HomeSearchFragment(null, true);
        homeFragment.setQueryHints(queryHint, queryWord);
        // new SearchBarController
        boolean showVoice = GlobalSearchConfig.isShowVoiceAssistant();
        searchController = new SearchBarController(this, searchBar, callback, showVoice, true);
        // The pager controller places its fragments in the container with id display_fragment,
        // using the support fragment manager.
        presenter = new DefaultPagerController(this, ViewIds.display_fragment, callback, getSupportFragmentManager(), homeFragment);
        // 先放入指名的首页
        presenter.addTab(homeFragment);
        // 全Tab入口
        presenter.addTab(new CategoryDataSource(SearchCategory.All.getName(), false));
        presenter.addTab(new ExtraTabDataSource());

        // 设置提示文本
        searchController.setHotword(queryHint, queryWord);
        searchController.setSearchIcon(SearchCategory.All.getName());
        // 刷新一次切换到首页
        presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        // The controllers are released before the shared caches below are cleared.
        searchController.release();
        presenter.release();
        // 释放单例缓存
        HotwordCache.getInstance().hotwordsBySpace.clear();
        RecentSearchDb.getInstance().close();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // MainRestartTask runs on the UI thread 400 ms after the restart.
        UiThreadExecutor.runTask(null, new MainRestartTask(this), 400L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ResultAdapter.clickId is a static field where -1 means that no click is pending. A
        // pending id is logged once as a clickback behaviour event, then reset to -1 so that a
        // later resume does not log it again.
        if (ResultAdapter.clickId != -1L) {
            String clickId = String.valueOf(ResultAdapter.clickId);
            LogCatLog.d("searchLog", "UC_SS_150324_03 , clickId:" + clickId);
            try {
                Behavor behavor = new Behavor();
                behavor.setUserCaseID("UC-SS-150324-03");
                behavor.setAppID("20001003");
                behavor.setSeedID("search");
                behavor.setParam1("clickback");
                behavor.setParam2(clickId);
                LoggerFactory.getBehavorLogger().event("event", behavor);
            } catch (Throwable e) {
                LogCatLog.printStackTraceAndMore(e);
            }
            ResultAdapter.clickId = -1L;
        }
    }
}

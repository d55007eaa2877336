/*
 * Hosts the top-level all-category search screen: it builds a session, a search bar presenter and
 * a suggest page controller with three registered pages, and tears them down on destroy.
 * MainSearchCallbacks exposes the presenter and controller to those pages by reading the fields at
 * call time, so both must be assigned before any callback is used. A delayed task hides the
 * keyboard after a restart, and on resume any pending click timestamp from ListResultAdapter is
 * logged once.
 */
package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.os.Bundle;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchActivity;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SearchBarPresenter;
import com.alipay.android.phone.businesscommon.globalsearch.imageloader.SuggestPageController;
import com.alipay.android.phone.businesscommon.globalsearch.view.ListResultAdapter;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.AppResultPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.HomeSearcher;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.SuggestSearcher;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.RecentSearchDb;
import com.alipay.android.phone.globalsearch.logtask.ClickbackLogTask;
import com.alipay.android.phone.globalsearch.util.AdCache;
import com.alipay.mobile.commonui.widget.APSocialSearchBar;

import java.util.UUID;

public class MainSearchActivity extends SearchActivity {
    SearchBarPresenter searchPresenter;

    SearchPage pageController;

    private PageConfig2 searchCallbacks = new MainSearchCallbacks(this);
    private APSocialSearchBar searchBar;

    @Override
    public void onBackPressed() {
        // A back press first dismisses the keyboard; only when hideSoftInput returns false and the
        // controller's isReady also returns false does the default handling close the activity.
        if (!searchPresenter.hideSoftInput()) {
            if (!pageController.isReady()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById call below, which would otherwise return
        // null.
        setContentView(LayoutIds.activity_main_search);
        /*
         * 初始化
         */
        initSearch();

        /*
         * 输入框
         */
        searchBar = (APSocialSearchBar) findViewById(IdIds.search_bar);

        searchSession.groupId = SearchCategory.All.getName();
        searchSession.needHistory = true;
        searchSession.frontCode = "globalSearchFront";
        searchSession.isRecommend = false;
        final String uuid = UUID.randomUUID().toString();
        SearchUtils.setSessionId(uuid);
        // The same HomeSearcher is given to the controller as its initial page and then registered
        // as a page, ahead of the two other pages.
        HomeSearcher suggestModule = new HomeSearcher(searchCallbacks, searchSession);
        searchPresenter = new SearchBarPresenter(this, searchBar, searchCallbacks,
            SearchConfig.isVoiceAssistantShown(), true);
        pageController = new SuggestPageController(this, IdIds.display_fragment, searchCallbacks,
            getSupportFragmentManager(), suggestModule);
        pageController.registerPage(suggestModule);
        pageController.registerPage(new SuggestSearcher(searchCallbacks, searchSession));
        pageController.registerPage(new AppResultPage(searchCallbacks, searchSession));

        // 设置推荐入口
        searchPresenter.applyRecommendation(searchSession);
        searchPresenter.showServiceIcon(SearchCategory.All.getName());

        // 显示结果
        pageController.refreshCurrent();
    }

    @Override
    protected void onDestroy() {
        searchPresenter.dispose();
        pageController.dispose();
        // Clears the shared hot word cache and closes the recent-search database before the base
        // class finishes destruction.
        AdCache.getInstance().hotwords.clear();
        RecentSearchDb.getInstance().close();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Hides the keyboard 400 ms after the activity returns to the foreground.
        ThreadHandler.getInstance().addUiTask(new MainSearchRefreshTask(this), 400);
    }

    @Override
    protected void onResume() {
        super.onResume();
        long nClicks = ListResultAdapter.lastRequestTime;
        if (nClicks != -1) {
            // The static lastRequestTime uses -1 as its empty mark; a value such as 1500 is logged
            // as the string 1500 and then reset, so each value is reported only once.
            final String finalnClicks = nClicks + "";
            ThreadHandler.getInstance().addMonitorTask(new ClickbackLogTask(finalnClicks));
            ListResultAdapter.lastRequestTime = -1;
        }
    }
}

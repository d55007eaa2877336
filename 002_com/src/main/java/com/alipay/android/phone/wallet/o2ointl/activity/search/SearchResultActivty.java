/*
 * Shows the shop list for a search: it wires up a category menu, a sub-menu, an ad banner and a
 * paging list, then reacts to data callbacks from the base class. onCreate builds the views and
 * starts the first request through initSearch. Menu picks, pull-to-refresh and load-more each set
 * searchFrom and call constructRequestData. onDataSuccess and onDataFailed then read searchFrom,
 * hasMore and the title bar to decide whether to reset the list, append to it, show a toast, or
 * swap the list for the error view.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.activity.search.presenter.AdBannerViewController;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.MenuUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oMenuView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oMenuView.OnCategorySelectedListener;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oSubMenuView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oSubMenuView.MenuView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oSubMenuView.OnMenuSelectListner;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.LoadingMoreRecyclerView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.LoadingMoreRecyclerView.LoadingListener;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.SearchShopListAdapter;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.indicator.RecyclerViewDivider;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Receives list paging events as the LoadingListener of mRecyclerView, registered in onCreate;
 * onLoadMore and onRefresh below are its callbacks.
 */
public class SearchResultActivty extends SearchResultBaseActivity implements LoadingListener {
    /**
     * Banner view, handed to adBannerController in onCreate and refreshed after every successful
     * load.
     */
    private APAdvertisementView adView;
    private View adSplitView;
    /**
     * Fills adView and adSplitView for the current city via updateAdView.
     */
    private AdBannerViewController adBannerController;
    /**
     * Stub that holds the network error view; it is inflated once in onCreate, and the inflated
     * view is kept as mErrorView.
     */
    ViewStub parentSearch = null;

    @Override
    protected void hideFlipView() {
        // Both the error container and the view inside it collapse.
        this.parentSearch.setVisibility(View.GONE);
        this.mErrorView.setVisibility(View.GONE);
    }

    /**
     * Runs parseBundle, then getDataFromCache, then the first request, the only call here that
     * passes -1.
     */
    protected void initSearch() {
        parseBundle();
        getDataFromCache(this.searchRequest);
        constructRequestData(-1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_result_layer);
        this.menuView = (O2oMenuView) findViewById(R.id.category_container_view);
        this.subMenuView = (O2oSubMenuView) findViewById(R.id.menu_container);
        // All three lookups must come before the listener wiring below, which calls methods on
        // menuView and subMenuView.
        this.mRecyclerView = (LoadingMoreRecyclerView) findViewById(R.id.search_result_shop_list);
        // Links the two menus both ways: the sub-menu reports to menuView, and a category chosen
        // in menuView moves the sub-menu's selection.
        this.subMenuView.setSubMenuSelectlistner(this.menuView);
        this.menuView.setSpmHandler(this.mSpmHandler);
        this.menuView.setOnCategorySelectedListener(new OnCategorySelectedListener() {
            @Override
            public void onCategorySelected(int currentPosition) {
                SearchResultActivty.this.subMenuView.updateSelect(currentPosition);
            }
        });
        this.subMenuView.setSpmHandler(this.mSpmHandler);
        this.subMenuView.setMenuSelectListner(new OnMenuSelectListner() {
            @Override
            public void onMenuSelect(int categoryIndex, MenuView menuView) {
                // Ignores rapid repeat taps and does nothing until a response has filled
                // menuGroups.
                if (!CommonUtils.isFastClick() && SearchResultActivty.this.menuGroups != null && SearchResultActivty.this.menuGroups.size() > 0) {
                    // An index of -1 skips updating the selection states, but the menus are still
                    // redrawn, mMenus is rebuilt and a new request is sent.
                    if (categoryIndex != -1) {
                        MenuUtils.updateSelectStates(SearchResultActivty.this.menuGroups, categoryIndex, menuView);
                    }
                    SearchResultActivty.this.updateMenuView(SearchResultActivty.this.menuGroups);
                    MenuUtils.updateMenuSelectedData(SearchResultActivty.this.menuGroups, SearchResultActivty.this.mMenus);
                    // Setting searchFrom to 1 rather than 2 makes onDataSuccess redraw the menus
                    // and scroll the list back to the top.
                    SearchResultActivty.this.searchFrom = 1;
                    SearchResultActivty.this.constructRequestData(0);
                    // Hides the sub-menu once a choice has been applied.
                    SearchResultActivty.this.subMenuView.setVisibility(View.INVISIBLE);
                }
            }
        });
        this.mTitleBar = (AUTitleBar) findViewById(R.id.action_bar);
        this.mTitleBar.setRightButtonIcon(getResources().getString(com.alipay.mobile.antui.R.string.iconfont_search));
        String tittleTag = "a108.b1604.c2894";
        IntlSpmTracker.setViewSpmTag(this.mTitleBar, tittleTag);
        IntlSpmTracker.newInstance(this.mSpmHandler, tittleTag).exposure(this);
        View backTag = this.mTitleBar.getLeftButton();
        IntlSpmTracker.setViewSpmTag(backTag, tittleTag + ".d4090");
        // The back button logs its click under the title tag plus ".d4090" before running the
        // normal back handling.
        backTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntlSpmTracker.newInstance(SearchResultActivty.this.mSpmHandler, "a108.b1604.c2894.d4090").click(v.getContext());
                SearchResultActivty.this.onBackPressed();
            }
        });
        View searchTag = this.mTitleBar.getRightButton();
        IntlSpmTracker.setViewSpmTag(searchTag, tittleTag + ".d4091");
        searchTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search page with the current query and city, then finishes this
                // screen, so it does not stay on the back stack behind the new search.
                if (!CommonUtils.isFastClick()) {
                    IntlSpmTracker.newInstance(SearchResultActivty.this.mSpmHandler, "a108.b1604.c2894.d4091").click(v.getContext());
                    Intent intent = new Intent();
                    intent.setClass(SearchResultActivty.this, O2oIntlSearchActivity.class);
                    intent.putExtra("query", SearchResultActivty.this.mQuery);
                    intent.putExtra("city_id", SearchResultActivty.this.searchRequest.currentCity);
                    AlipayUtils.startActivity(intent);
                    SearchResultActivty.this.finish();
                }
            }
        });
        this.adView = (APAdvertisementView) findViewById(R.id.search_ad_view);
        this.adSplitView = findViewById(R.id.search_ad_view_splite);
        this.adBannerController = new AdBannerViewController(this.adView, this.adSplitView, this.mSpmHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);
        // The list stays invisible until onDataSuccess has shop items to show.
        this.mRecyclerView.setVisibility(View.INVISIBLE);
        this.mRecyclerView.setLoadingMoreEnabled(true);
        this.mRecyclerView.setPullRefreshEnabled(true);
        this.mRecyclerView.setLoadingListener(this);
        this.mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, 1));
        this.parentSearch = (ViewStub) findViewById(R.id.flip_tips_parent);
        // The stub must be inflated before hideFlipView runs, because hideFlipView calls
        // setVisibility on mErrorView.
        this.mErrorView = (AUNetErrorView) this.parentSearch.inflate();
        this.mErrorView.setButtonBottom(true);
        hideFlipView();
        // initSearch runs only after all views exist, so a response served from the cache finds
        // the list and the error view ready.
        initSearch();
        O2oTrackHelper helper = O2oTrackHelper.newInstance("UC_Global_015", "page_shop_list");
        // Falls back to the current site id when the request has no city; onLoadMore does the
        // same.
        String cityId = TextUtils.isEmpty(this.searchRequest.currentCity) ? O2oTrackHelper.getCurrentSiteId() : this.searchRequest.currentCity;
        helper.setParam1AsSiteId(cityId);
        StringBuffer sb = new StringBuffer();
        String category = "";
        String sort = "";
        String range = "";
        String filter = "";
        // A null mMenus leaves every filter as an empty string; each value goes through
        // normalizeString before it is added to the tracking string
        // "cate_id=…&query=…&area_id=…&order=…&coupon=…".
        if (this.mMenus != null) {
            category = (String) this.mMenus.get("gm_mg_category");
            sort = (String) this.mMenus.get("gm_mg_sort");
            range = (String) this.mMenus.get("gm_mg_range");
            filter = (String) this.mMenus.get("gm_mg_filter");
        }
        sb.append("cate_id=").append(O2oTrackHelper.normalizeString(category));
        sb.append("&query=").append(O2oTrackHelper.normalizeString(this.mQuery));
        sb.append("&area_id=").append(O2oTrackHelper.normalizeString(range));
        sb.append("&order=").append(O2oTrackHelper.normalizeString(sort));
        sb.append("&coupon=").append(O2oTrackHelper.normalizeString(filter));
        helper.setParam2(sb.toString());
        // Copies the four "act…" extras from the launching intent into the page-open event, as
        // they are.
        Intent actIntent = getIntent();
        helper.addExtParam("actPlatform", actIntent.getStringExtra("actPlatform"));
        helper.addExtParam("actChannel", actIntent.getStringExtra("actChannel"));
        helper.addExtParam("actPos", actIntent.getStringExtra("actPos"));
        helper.addExtParam("actId", actIntent.getStringExtra("actId"));
        helper.openPage();
    }

    @Override
    public void onDataFailed(int errorCode, String exceptionMessage) {
        LogCatLog.d("debug_ResultActivity", "onDataFailed() begin errCode : " + errorCode + " ,exceptionMsg");
        String errMessage = ErrorUtils.getErrorMessage(this, errorCode, exceptionMessage);
        // judgeErrorViewNeedDisplay chooses between replacing the list with the full error view
        // and only showing a toast above the current list.
        if (judgeErrorViewNeedDisplay(errorCode)) {
            setFlipTipsView(ErrorUtils.getFlowTipViewType(errorCode), errMessage, this.mResearchListener);
        } else {
            ErrorUtils.toast(this, errorCode, errMessage);
            // With a toast only, the list footer is reset: it shows the end of the list if nothing
            // more is left, otherwise it offers load-more again.
            if (!this.hasMore) {
                this.mRecyclerView.noMoreLoading();
            } else {
                this.mRecyclerView.toUpLoadMore();
            }
        }
        // Puts the default list title in place if no response has set one yet.
        if (TextUtils.isEmpty(this.mTitleBar.getTitleText().getText())) {
            this.mTitleBar.setTitleText(getString(R.string.search_reuslt_title_shoplist));
        }
    }

    @Override
    public void onDataSuccess(O2oSearchResult data) {
        this.hasMore = data.hasMore;
        String tab = data.tab;
        // The title is replaced only while it is empty or still the default. For example, if tab
        // is empty the default stays; if tab is "Food", the title becomes "Food".
        if (TextUtils.isEmpty(this.mTitleBar.getTitleText().getText()) || getString(R.string.search_reuslt_title_shoplist).equals(this.mTitleBar.getTitleText().getText())) {
            if (!TextUtils.isEmpty(tab)) {
                this.mTitleBar.setTitleText(tab);
            } else {
                this.mTitleBar.setTitleText(getString(R.string.search_reuslt_title_shoplist));
            }
        }
        // Load-more responses (searchFrom 2) keep the current menus, so paging does not reset the
        // filter bar.
        if (this.searchFrom != 2 && data.menuGroups != null && data.menuGroups.size() > 0) {
            updateMenuView(data.menuGroups);
        }
        updateAdView();
        if (data.shopInfoList != null && data.shopInfoList.size() > 0) {
            hideFlipView();
            // The adapter is made on the first non-empty result; later results replace its data
            // through setDataSet.
            if (this.mAdapter == null) {
                this.mAdapter = new SearchShopListAdapter(this, data.shopInfoList, false, this.searchRequest.currentCity, this.mSpmHandler);
                this.mRecyclerView.setAdapter(this.mAdapter);
            } else {
                this.mAdapter.setDataSet(data.shopInfoList);
            }
            // Only load-more keeps the scroll position; a first load, a menu change or a refresh
            // jumps back to the top.
            if (this.searchFrom != 2) {
                this.mRecyclerView.scrollToPosition(0);
            }
            this.mRecyclerView.setVisibility(View.VISIBLE);
            if (!this.hasMore) {
                this.mRecyclerView.noMoreLoading();
            } else {
                this.mRecyclerView.setLoadingMoreEnabled(true);
                this.mRecyclerView.loadMoreComplete();
            }
            // Uses integer division by 20. For example, 45 shops give 2 and 19 shops give 0;
            // onLoadMore sends this value as param2 of its slide event.
            this.queryIndex = data.shopInfoList.size() / 20;
            // Stores the response context for later requests.
            this.searchContext = data.context;
            return;
        }
        // Reached when the response has no shop items at all.
        displayFlipTipsView(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Stops paging only when the last response said nothing is left and the server call
        // succeeded; after a failure the next page is asked for again.
        if (!this.hasMore && this.isServerSuccess) {
            this.mRecyclerView.noMoreLoading();
            return;
        }
        // Sets searchFrom to 2, which makes onDataSuccess keep the menus and the scroll position.
        this.searchFrom = 2;
        constructRequestData(1);
        O2oTrackHelper helper = O2oTrackHelper.newInstance("UC_Global_017", "slide_shop_list");
        String cityId = TextUtils.isEmpty(this.searchRequest.currentCity) ? O2oTrackHelper.getCurrentSiteId() : this.searchRequest.currentCity;
        helper.setParam1AsSiteId(cityId).setParam2(new StringBuilder().append(this.queryIndex).toString()).slide();
    }

    @Override
    public void onRefresh() {
        // Sets searchFrom to 3 and requests with 0, the same argument a menu change uses;
        // onDataSuccess treats it like a menu change, redrawing the menus and scrolling to the
        // top.
        this.searchFrom = 3;
        constructRequestData(0);
    }

    @Override
    protected void setFlipTipsView(int errCode, String exceptionMsg, View.OnClickListener listener) {
        LogCatLog.d("debug_ResultActivity", "setFlipTipsView() begin : errCode : " + errCode + " , exceptionMsg : " + exceptionMsg);
        // Code 15 is shown with error type 20 and the search_empty image; every other code is
        // passed to resetNetErrorType as it is.
        if (errCode == 15) {
            this.mErrorView.resetNetErrorType(20);
            this.mErrorView.getImageView().setImageDrawable(getResources().getDrawable(R.drawable.search_empty));
        } else {
            this.mErrorView.resetNetErrorType(errCode);
        }
        this.mErrorView.setTips(exceptionMsg);
        // Without a listener, the error view shows no retry button.
        if (listener != null) {
            this.mErrorView.setAction(getString(R.string.try_once_again), listener);
        } else {
            this.mErrorView.setNoAction();
        }
        // The list is removed from the layout while the error view is shown; hideFlipView reverses
        // this only for the error container, and onDataSuccess makes the list visible again.
        this.mRecyclerView.setVisibility(View.GONE);
        this.parentSearch.setVisibility(View.VISIBLE);
        this.mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the banner for the "OVERSEA_SHOPLIST_BANNER" slot and the request's current city;
     * onDataSuccess calls it on every successful response, even when there are no shops.
     */
    public void updateAdView() {
        this.adBannerController.refreshADView("OVERSEA_SHOPLIST_BANNER", this.searchRequest.currentCity);
    }
}

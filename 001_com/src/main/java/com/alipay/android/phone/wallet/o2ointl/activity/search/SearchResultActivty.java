/*
 * Shows a shop search result list with category and sort menus, an ad banner and a full-page tip
 * view for errors or empty results, and issues its requests through methods and fields inherited
 * from the base activity. onCreate builds the views, then initSearch parses the launch bundle,
 * reads the cache and sends the first request, then a page-open event is tracked. Responses arrive
 * in onDataSuccess or onDataFailed. searchFrom records what triggered a request (1 menu change, 2
 * load more, 3 pull refresh) so the success handler knows whether to rebuild the menus and scroll
 * to the top. hasMore, queryIndex and searchContext, set on success, feed the paging path in
 * onLoadMore.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.activity.search.presenter.AdBannerViewController;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.ErrorUtils;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.android.phone.wallet.o2ointl.util.MenuUtils;
import com.alipay.android.phone.wallet.o2ointl.widget.menu.O2oMenuView;
import com.alipay.android.phone.wallet.o2ointl.widget.menu.O2oSubMenuView;
import com.alipay.android.phone.wallet.o2ointl.widget.search.LoadingMoreRecyclerView;
import com.alipay.android.phone.wallet.o2ointl.widget.search.LoadingMoreRecyclerView.LoadingListener;
import com.alipay.android.phone.wallet.o2ointl.widget.search.SearchShopListAdapter;
import com.alipay.android.phone.wallet.o2ointl.widget.search.indicator.RecyclerViewDivider;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.List;

public class SearchResultActivty extends SearchResultBaseActivity implements LoadingListener {
	private static final String TAG = "debug_ResultActivity";

	private static final String EXT_DATA_QUERY = "query";
	/**
	 * Divisor for queryIndex in onDataSuccess: a list of 40 shops gives index 2, and 45 also gives
	 * 2 because of integer division.
	 */
	private static final int DFT_PAGE_SIZE = 20;
	private static final String SEARCH_BANNER_VIEW_SPACE_CODE = "OVERSEA_SHOPLIST_BANNER";

	private static final int RECYCLER_VIEW_FIRST_POSITION = 0;

	private APAdvertisementView mAdvertisementView;
	private View adSplitor;
	private AdBannerViewController mAdController;

	/**
	 * Stub that hosts the tip view; hideFlipView and setFlipTipsView toggle its visibility
	 * together with the inflated view.
	 */
	ViewStub parentSearch = null;

	private void initAdView() {
		mAdvertisementView = (APAdvertisementView) findViewById(R.id.search_ad_view);
		adSplitor = findViewById(R.id.search_ad_view_splite);
		// Gets the banner view, its divider view and the shared SPM handler; updateAdView later
		// asks this controller to refresh the banner for the current city.
		mAdController = new AdBannerViewController(mAdvertisementView, adSplitor, mSpmHandler);
	}

	private void initFlipTipsView() {
		parentSearch = (ViewStub) findViewById(R.id.flip_tips_parent);
		// A ViewStub can be inflated only once, so this must run a single time, as it does from
		// initViews; the tip starts hidden.
		mFlipTipsView = (APFlowTipView) parentSearch.inflate();
		hideFlipView();
	}

	private void initRecyclerView() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		// Stays invisible until a response with at least one shop makes it visible.
		mRecyclerView.setVisibility(View.INVISIBLE);

		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingListener(this);

		RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(this, 1);
		mRecyclerView.addItemDecoration(recyclerViewDivider);
	}

	private void initTitleBar() {
		mTitleBar = (APTitleBar) findViewById(R.id.action_bar);
		mTitleBar.setGenericButtonIconResource(R.drawable.search);
		mTitleBar.setGenericButtonVisiable(true);

		ShopListSpmTracker.setViewSpmTag(mTitleBar, "a108.b1604.c2894");
		ShopListSpmTracker.newInstance(mSpmHandler, "a108.b1604.c2894").exposure(this);

		View backview = mTitleBar.getImageBackButton();
		ShopListSpmTracker.setViewSpmTag(backview, "a108.b1604.c2894.d4090");
		backview.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				ShopListSpmTracker.newInstance(mSpmHandler, "a108.b1604.c2894.d4090").click(v.getContext());
				onBackPressed();
			}
		});

		View searchView = mTitleBar.getGenericButton();
		ShopListSpmTracker.setViewSpmTag(searchView, "a108.b1604.c2894.d4091");
		searchView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores rapid repeated taps so only one search page is opened.
				if (DisplayUtils.isFastClick()) {
					return;
				}

				ShopListSpmTracker.newInstance(mSpmHandler, "a108.b1604.c2894.d4091").click(v.getContext());
				// Opens the search input page with the current query and city, then finishes this
				// screen so it is not left in the back stack under the new page.
				Intent startIntent = new Intent();
				startIntent.setClass(SearchResultActivty.this, O2oIntlSearchActivity.class);
				startIntent.putExtra(EXT_DATA_QUERY, mQuery);
				startIntent.putExtra("city_id", searchRequest.currentCity);
				AlipayUtils.startActivity(startIntent);
				finish();
			}
		});
	}

	private void initViews() {
		menuView = (O2oMenuView) findViewById(R.id.category_container_view);
		subMenuView = (O2oSubMenuView) findViewById(R.id.menu_container);
		mRecyclerView = (LoadingMoreRecyclerView) findViewById(R.id.search_result_shop_list);

		// The sub menu reports selections back to the top menu view, which in turn tells the sub
		// menu which category is selected.
		subMenuView.setSubMenuSelectlistner(menuView);
		menuView.setSpmHandler(mSpmHandler);
		menuView.setOnCategorySelectedListener(new O2oMenuView.OnCategorySelectedListener() {
			@Override
			public void onCategorySelected(int viewId) {
				subMenuView.updateSelect(viewId);
			}
		});

		subMenuView.setSpmHandler(mSpmHandler);
		subMenuView.setMenuSelectListner(new O2oSubMenuView.OnMenuSelectListner() {
			@Override
			public void onMenuSelect(int index, O2oSubMenuView.MenuView itemView) {
				// Does nothing on a rapid repeat tap or before any menu groups have been loaded.
				if (DisplayUtils.isFastClick() || menuGroups == null || menuGroups.size() <= 0) {
					return;
				}

				// An index of -1 leaves the selection states unchanged, but the menus are still
				// redrawn and the search is still re-run with the current selections.
				if (index != -1) {
					MenuUtils.updateSelectStates(menuGroups, index, itemView);
				}

				updateMenuView(menuGroups);
				// Copies the selections into mMenus, marks the request as a menu-change search and
				// requests with 0, the same argument a pull refresh uses.
				MenuUtils.updateMenuSelectedData(menuGroups, mMenus);
				searchFrom = 1;
				constructRequestData(0);

				subMenuView.setVisibility(View.INVISIBLE);

			}
		});

		initTitleBar();
		initAdView();
		initRecyclerView();
		initFlipTipsView();
	}

	private void trackOpenPageEvent() {
		O2oTrackHelper trackHelper = O2oTrackHelper.newInstance("UC_Global_015", "page_shop_list");
		// Falls back to the current site id when no city is set.
		String cityCode = TextUtils.isEmpty(searchRequest.currentCity) ? O2oTrackHelper.getCurrentSiteId() : searchRequest.currentCity;
		trackHelper.setParam1AsSiteId(cityCode);

		StringBuffer buffer = new StringBuffer();
		String category = "";
		String order = "";
		String range = "";
		String coupon = "";

		// With no menus, all four values stay empty strings before normalizing.
		if (mMenus != null) {
			category = mMenus.get("gm_mg_category");
			order = mMenus.get("gm_mg_sort");
			range = mMenus.get("gm_mg_range");
			coupon = mMenus.get("gm_mg_filter");
		}

		// Builds a query-string style value such as
		// cate_id=..&query=..&area_id=..&order=..&coupon=..; the range menu maps to area_id and
		// the filter menu to coupon.
		buffer.append("cate_id=" + O2oTrackHelper.normalizeString(category));
		buffer.append("&query=" + O2oTrackHelper.normalizeString(mQuery));
		buffer.append("&area_id=" + O2oTrackHelper.normalizeString(range));
		buffer.append("&order=" + O2oTrackHelper.normalizeString(order));
		buffer.append("&coupon=" + O2oTrackHelper.normalizeString(coupon));

		trackHelper.setParam2(buffer.toString());

		Intent intent = getIntent();

		// Campaign attribution extras come from the launch intent and are null when the launcher
		// did not set them.
		trackHelper.addExtParam("actPlatform", intent.getStringExtra("actPlatform"));
		trackHelper.addExtParam("actChannel", intent.getStringExtra("actChannel"));
		trackHelper.addExtParam("actPos", intent.getStringExtra("actPos"));
		trackHelper.addExtParam("actId", intent.getStringExtra("actId"));

		trackHelper.openPage();
	}

	@Override
	protected void hideFlipView() {
		parentSearch.setVisibility(View.GONE);
		mFlipTipsView.setVisibility(View.GONE);
	}

	protected void initSearch() {
		// The first request uses argument -1, unlike the 0 used by menu change and refresh and the
		// 1 used by load more.
		parseBundle();
		getDataFromCache(searchRequest);
		constructRequestData(-1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search_result_layer);
		initViews();
		initSearch();
		// Runs after initSearch, so the event reads the city, query and menus as they stand after
		// the initial setup.
		trackOpenPageEvent();
	}

	@Override
	public void onDataFailed(int exceptionCode, String exceptionMsg) {
		LogCatLog.d(TAG, "onDataFailed() begin errCode : " + exceptionCode + " ,exceptionMsg");

		String finalMsg = ErrorUtils.getErrorMessage(this, exceptionCode, exceptionMsg);

		// Either replaces the list with a full-page tip whose retry action is mResearchListener,
		// or shows a toast and resets the list footer: no more loading when hasMore is false,
		// otherwise back to a load-more state so paging can be retried.
		if (judgeErrorViewNeedDisplay(exceptionCode)) {
			setFlipTipsView(ErrorUtils.getFlowTipViewType(exceptionCode), finalMsg, mResearchListener);
		} else {
			ErrorUtils.toast(this, exceptionCode, finalMsg);
			if (!hasMore) {
				mRecyclerView.noMoreLoading();
			} else {
				mRecyclerView.toUpLoadMore();
			}
		}

		// Keeps the title bar from staying blank after a failure.
		if (TextUtils.isEmpty(mTitleBar.getTitleTextView().getText())) {
			mTitleBar.setTitleText(getString(R.string.search_reuslt_title_shoplist));
		}
	}

	@Override
	public void onDataSuccess(O2oSearchResult result) {

		hasMore = result.hasMore;

		String title = result.tab;

		// The title is replaced only while it is blank or still the default text, so a tab title
		// set by an earlier response stays in place.
		if (TextUtils.isEmpty(mTitleBar.getTitleTextView().getText()) || getString(R.string.search_reuslt_title_shoplist).equals(mTitleBar.getTitleTextView().getText())) {
			if (!TextUtils.isEmpty(title)) {
				mTitleBar.setTitleText(title);
			} else {
				mTitleBar.setTitleText(getString(R.string.search_reuslt_title_shoplist));
			}
		}

		List menuGroups = result.menuGroups;
		// Paging responses leave the menus untouched so load more does not reset the user's
		// selections.
		if (searchFrom != 2 && menuGroups != null && menuGroups.size() > 0) {
			updateMenuView(menuGroups);
		}

		updateAdView();

		List shopInfos = result.shopInfoList;
		// A null or empty shop list falls through to displayFlipTipsView(null).
		if (shopInfos != null && shopInfos.size() > 0) {
			hideFlipView();

			// The adapter is created on the first non-empty response; later responses replace its
			// data set.
			if (mAdapter == null) {
				mAdapter = new SearchShopListAdapter(SearchResultActivty.this, shopInfos, false, searchRequest.currentCity, mSpmHandler);
				mRecyclerView.setAdapter(mAdapter);
			} else {
				mAdapter.setDataSet(shopInfos);
			}

			// Scrolls to the top for every request type except load more.
			if (searchFrom != 2) {
				mRecyclerView.scrollToPosition(RECYCLER_VIEW_FIRST_POSITION);
			}
			mRecyclerView.setVisibility(View.VISIBLE);

			if (!hasMore) {
				mRecyclerView.noMoreLoading();
			} else {
				mRecyclerView.setLoadingMoreEnabled(true);
				mRecyclerView.loadMoreComplete();
			}

			// Kept for the slide tracking event sent by onLoadMore.
			queryIndex = shopInfos.size() / DFT_PAGE_SIZE;
			// Stored for use by later requests.
			searchContext = result.context;

			return;
		}

		displayFlipTipsView(null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onLoadMore() {
		// Stops paging only when the last request succeeded and reported no more; after a failed
		// request another page is still requested.
		if (!hasMore && isServerSuccess) {
			mRecyclerView.noMoreLoading();
		} else {
			searchFrom = 2;
			constructRequestData(1);

			// The slide event reports the queryIndex from the last successful response, not from
			// the page just requested.
			O2oTrackHelper trackHelper = O2oTrackHelper.newInstance("UC_Global_017", "slide_shop_list");
			String cityCode = TextUtils.isEmpty(searchRequest.currentCity) ? O2oTrackHelper.getCurrentSiteId() : searchRequest.currentCity;
			trackHelper.setParam1AsSiteId(cityCode);
			trackHelper.setParam2(queryIndex + "");
			trackHelper.slide();
		}
	}

	@Override
	public void onRefresh() {
		// Because searchFrom is not 2, the response rebuilds the menus and scrolls the list to the
		// top.
		searchFrom = 3;
		constructRequestData(0);
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	protected void setFlipTipsView(int exceptionCode, String exceptionMsg, final View.OnClickListener listener) {
		LogCatLog.d(TAG, "setFlipTipsView() begin : errCode : " + exceptionCode + " , exceptionMsg : " + exceptionMsg);

		int flipViewUIState = 0;
		Drawable errorIcon = null;

		// empty result: show flow tip type 18 with the search-empty icon
		if (exceptionCode == 15) {
			flipViewUIState = 18;
			errorIcon = this.getResources().getDrawable(R.drawable.search_empty);
		} else {
			// Other codes are passed through directly as the flow tip type.
			flipViewUIState = exceptionCode;
		}

		final String finalTip = exceptionMsg;

		mFlipTipsView.resetFlowTipType(flipViewUIState);

		if (errorIcon != null) {
			mFlipTipsView.getIcon().setImageDrawable(errorIcon);
		}

		mFlipTipsView.setTips(finalTip);

		// A retry button is shown only when a listener is given.
		if (listener != null) {
			mFlipTipsView.setAction(getString(R.string.try_once_again), listener);
		} else {
			mFlipTipsView.setNoAction();
		}

		// Hides the list and shows both the stub and the tip view.
		mRecyclerView.setVisibility(View.GONE);
		parentSearch.setVisibility(View.VISIBLE);
		mFlipTipsView.setVisibility(View.VISIBLE);
	}

	public void updateAdView() {
		// Called on each successful response, so the banner follows the current city.
		mAdController.refreshADView(SEARCH_BANNER_VIEW_SPACE_CODE, searchRequest.currentCity);
	}
}

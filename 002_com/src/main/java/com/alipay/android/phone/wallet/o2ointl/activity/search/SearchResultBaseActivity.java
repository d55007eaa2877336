/*
 * Base screen for a search results list: it turns launch extras into one shared O2oSearchRequest,
 * fills in a missing city or location, and sends the search through SearchResultDataProvider. Call
 * order matters: onCreate creates searchRequest and the provider, so parseBundle must run after
 * it. constructRequestData resolves the city and location, then postSearch queues doSearch on the
 * Handler. The provider callback then ends in doFilterSuccess or handleException, which finish the
 * list's refresh or load-more state according to searchFrom and pass the result to the subclass
 * hooks. Cached results use a separate path: getDataFromCache hands them to displayCachedData.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.activity.IntlBaseActivity;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.base.converter.O2oSearchResultConverter;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.SearchResultDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oMenuView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.menu.O2oSubMenuView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.LoadingMoreRecyclerView;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.search.SearchShopListAdapter;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses must assign mTitleBar, menuView, subMenuView, mRecyclerView and, before a refresh
 * succeeds, mAdapter, because the methods here use them without null checks (mTitleBar excepted).
 */
public abstract class SearchResultBaseActivity extends IntlBaseActivity{
    /**
     * displayFlipTipsView passes this value as the errorType argument of setFlipTipsView.
     */
    public static final int    AP_FLOW_TIP_TYPE_EMPTY_RESULT = 15; //在流量提示界面中，呈现搜索列表结果为空的文案

    /**
     * The search source values that parseSearchSrc writes into searchSrc and parseBundle copies
     * onto the request.
     */
    public static final String SEARCH_SRC_COMMON = "common";
    public static final String SEARCH_SRC_SEARCH = "search_button";
    public static final String SEARCH_SRC_SUGGEST = "suggest";
    public static final String SEARCH_SRC_HISTORY = "history";
    public static final String SEARCH_SRC_MORE = "mrp_more";
    public static final String SEARCH_SRC_CLASSIFY = "category";
    /**
     * This is a bundle key, not a source value: parseBundle reads it only when the "searchSrc"
     * extra is empty.
     */
    public static final String SEARCH_TARGET = "target";

    /**
     * The values a caller may pass as "searchSrc"; parseSearchSrc maps each one to its SEARCH_SRC_
     * counterpart above.
     */
    public static final String SEARCH_SRC_LOC_SEARCH = "actionSearch";
    public static final String SEARCH_SRC_LOC_SUGGEST = "actionRecommend";
    public static final String SEARCH_SRC_LOC_HISTORY = "actionHistory";
    public static final String SEARCH_SRC_LOC_MORE = "actionMore";
    public static final String SEARCH_SRC_LOCAL_CLASSIFY = "classify";

    protected String mSearchHintText;
    protected String mQuery;
    protected AUTitleBar mTitleBar;
    protected O2oMenuView menuView;
    protected O2oSubMenuView subMenuView;
    protected LoadingMoreRecyclerView mRecyclerView;
    protected AUNetErrorView mErrorView;
    protected View.OnClickListener mResearchListener;
    /**
     * Expected format is caret-separated key and value tokens, parsed by parseLabelRange.
     */
    protected String mParamsMap; //用户进入搜索结果输页面的params map
    /**
     * Created in onCreate and set to null in onDestroy; doSearch checks for null so that a search
     * posted after destruction does nothing.
     */
    SearchResultDataProvider mSearchResultDataProvider = null;
    protected int queryIndex;
    protected String searchSrc = "";
    protected String suggestId = "";
    protected List menuGroups;
    protected IntlSpmHandler mSpmHandler = new IntlSpmHandler();
    protected boolean hasMore = false;
    protected boolean isServerSuccess = false;
    protected SearchShopListAdapter mAdapter;
    /**
     * Menu name to value map filled by parseMenus; constructRequestData copies this reference into
     * searchRequest.selectedMenus on every request.
     */
    protected Map mMenus = new HashMap();

    public O2oSearchRequest searchRequest;
    protected String searchContext = "";
    /**
     * doFilterSuccess and handleException read this value: 2 finishes a load-more, 3 finishes a
     * pull-to-refresh; other values get neither call on success.
     */
    protected int searchFrom = 0;
    /**
     * Created with the constructing thread's looper, which for an activity is the main thread, so
     * postSearch always runs doSearch there.
     */
    private Handler handler = new Handler();

    /**
     * Sets up the retry click listener; CommonUtils.isFastClick drops repeated taps, and a retry
     * always reloads page 0.
     */
    public SearchResultBaseActivity(){
        mResearchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonUtils.isFastClick()) constructRequestData(0);
            }
        };
    }

    /**
     * Precondition: onCreate must already have created searchRequest, because every branch below
     * writes to it. A missing extras bundle leaves the request untouched.
     */
    protected void parseBundle(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            String tmpSearchSrc = bundle.getString("searchSrc", "");

            if (TextUtils.isEmpty(tmpSearchSrc)) {
                String tmpScheme = bundle.getString(SEARCH_TARGET);
                // A "target" extra equal to "classify" makes the source "category" even when no
                // "searchSrc" was passed.
                if(!TextUtils.isEmpty(tmpScheme) && TextUtils.equals(SEARCH_SRC_LOCAL_CLASSIFY, tmpScheme)){
                    tmpSearchSrc =  SEARCH_SRC_CLASSIFY;
                }
            }
            // Must be read before parseSearchSrc, which appends suggestId when the source is
            // "actionRecommend".
            suggestId = bundle.getString("suggestId");
            parseSearchSrc(tmpSearchSrc);
            searchRequest.searchSrc = searchSrc;
            mSearchHintText = bundle.getString("search_hint_text","");
            mQuery = bundle.getString("query","");
            searchRequest.query = mQuery;
            mSpmHandler.addExtParam("hintText", mSearchHintText);
            mSpmHandler.addExtParam("searchText", mQuery);

            // The "cityCode" extra is used only when "currentCity" is empty.
            String currentCity = bundle.getString("currentCity", "");
            if(TextUtils.isEmpty(currentCity)){
                currentCity = bundle.getString("cityCode", "");
            }
            // Without a "location" extra, location is built from longitude and latitude, e.g.
            // "100.5" and "13.7" give "100.5,13.7". If either is empty, location stays empty, and
            // constructRequestData then requests a position.
            String location = bundle.getString("location","");
            if(TextUtils.isEmpty(location)){
                String longitudeStr = bundle.getString("longitude", "");
                if(TextUtils.isEmpty(longitudeStr)){
                    location = longitudeStr;
                } else {
                    String latitudeStr = bundle.getString("latitude", "");
                    if (TextUtils.isEmpty(latitudeStr)){
                        location = "";
                    } else {
                        location = longitudeStr + "," + latitudeStr;
                    }
                }
            }
            mParamsMap = bundle.getString("params","");
            // Example: params "isLabelRange^true" gives isLabelRange true, so the label range
            // handling below applies.
            ContentValues cvs = parseLabelRange(mParamsMap);
            boolean isLabelRange = false;
            if(cvs != null && cvs.containsKey("isLabelRange")){
                isLabelRange = cvs.getAsBoolean("isLabelRange");
            }
            String menus = bundle.getString("menus","");
            if(!TextUtils.isEmpty(menus)){
                parseMenus(menus);
                // In label range mode, the "gm_mg_label" menu value moves into paramsMap as
                // "labelRange". The other menus are copied into a new map that leaves out that key
                // (case-insensitive), and this map replaces mMenus.
                if(isLabelRange){
                    searchRequest.paramsMap = new HashMap<>();
                    searchRequest.paramsMap.put("isLabelRange", cvs.getAsString("isLabelRange"));
                    searchRequest.paramsMap.put("labelRange", (String)mMenus.get("gm_mg_label"));
                    Set<String> keys = mMenus.keySet();
                    Iterator<String> keyIter = keys.iterator();
                    Map<String, String>  tmpMenuMaps = new HashMap<>();
                    if(keyIter.hasNext()){
                        while (keyIter.hasNext()){
                            String key = keyIter.next();
                            if("gm_mg_label".equalsIgnoreCase(key)){
                                continue;
                            }
                            tmpMenuMaps.put(key, (String) mMenus.get(key));
                        }
                        mMenus = tmpMenuMaps;
                        searchRequest.selectedMenus = mMenus;
                    }
                } else {
                    searchRequest.selectedMenus = mMenus;
                }
            }
            // These are assigned even when empty; empty values make constructRequestData look them
            // up later.
            searchRequest.currentCity = currentCity;
            searchRequest.location= location;

            // Writes every extra through getString, so any extra that is not a String is logged as
            // null.
            logBundle(bundle);
        }
    }

    /**
     * Format is "name^value" pairs joined by "|", e.g. "a^1|b" gives {a="1", b=""}; only the first
     * value after the name is kept. Clearing first means each call replaces the map rather than
     * merging into it.
     */
    protected void parseMenus(String menuStr) {
        mMenus.clear();
        if (TextUtils.isEmpty(menuStr))
            return;

        String[] arrayNamesAndValues = menuStr.split("\\|");
        for (String menuNameAndValue : arrayNamesAndValues) {
            String[] nameAndValue = menuNameAndValue.split("\\^");
            if (nameAndValue.length > 0)
                mMenus.put(nameAndValue[0], nameAndValue.length < 2 ? "" : nameAndValue[1]);
        }
    }

    /**
     * Pairs alternate key and value, e.g. "isLabelRange^true^extra" gives {isLabelRange="true"};
     * an odd trailing token is ignored. Returns null for an empty string or a single token.
     */
    protected ContentValues parseLabelRange(String paramsStr){
        if(TextUtils.isEmpty(paramsStr)){
            return null;
        }

        String[] arrayNamesAndValues = paramsStr.split("\\^");
        ContentValues values = null;
        if(arrayNamesAndValues.length > 1){
            values = new ContentValues();
            for(int i = 0; i + 1 < arrayNamesAndValues.length; i = i + 2){
                values.put(arrayNamesAndValues[i], arrayNamesAndValues[i + 1]);
            }
        }
        return values;
    }

    /**
     * Maps launch-side names to request-side ones, e.g. "actionRecommend" with suggestId "7" gives
     * "suggest_7". Values that already start with "suggest", and any unrecognized value, pass
     * through unchanged; an empty value becomes "common".
     */
    protected void parseSearchSrc(String paramSearchSrc) {
        searchSrc = paramSearchSrc;

        if(TextUtils.isEmpty(paramSearchSrc)){
            searchSrc = SEARCH_SRC_COMMON;
            return;
        }
        if(TextUtils.equals(paramSearchSrc, SEARCH_SRC_LOC_SEARCH)){
            searchSrc = SEARCH_SRC_SEARCH;
        }
        if(TextUtils.equals(paramSearchSrc, SEARCH_SRC_LOC_SUGGEST)){
            searchSrc = SEARCH_SRC_SUGGEST + "_" + suggestId;
        } else if(paramSearchSrc.startsWith(SEARCH_SRC_SUGGEST)){
            searchSrc = paramSearchSrc;
        }
        if(TextUtils.equals(paramSearchSrc, SEARCH_SRC_LOC_HISTORY)){
            searchSrc = SEARCH_SRC_HISTORY;
        }
        if(TextUtils.equals(paramSearchSrc, SEARCH_SRC_LOC_MORE )){
            searchSrc = SEARCH_SRC_MORE;
        }
        if(TextUtils.equals(paramSearchSrc, SEARCH_SRC_LOCAL_CLASSIFY )){
            searchSrc = SEARCH_SRC_CLASSIFY;
        }
    }

    @Override
    public String getPageSpmId() {
        return "a108.b1604";
    }

    /**
     * Subclasses must call this before parseBundle or constructRequestData, since both dereference
     * searchRequest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchResultDataProvider = new SearchResultDataProvider(this);
        searchRequest = new O2oSearchRequest();
    }

    /**
     * Destroying and nulling the provider makes any doSearch still queued on the handler return
     * early. mRecyclerView must be assigned by this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mSearchResultDataProvider != null) {
            mSearchResultDataProvider.destroy();
        }
        mSearchResultDataProvider = null;
        mRecyclerView.refreshComplete();
    }

    /**
     * City is looked up in this order: the value already on the request, the home channel city,
     * the LBS manager's current city, and finally a one-off location request that fills both city
     * and location. If the city is known but location is empty, only location is requested. Every
     * branch ends in postSearch.
     */
    protected void constructRequestData(final int pageIndex){
        switchTitleProgress(true);
        // Reassigned on every call so that menu selections made through mMenus since the last
        // request are sent.
        searchRequest.selectedMenus = mMenus;
        searchRequest.context = searchContext;
        if(TextUtils.isEmpty(searchRequest.currentCity)){
            searchRequest.currentCity = O2oIntlHomeChInfoManager.getInstance().getHomeCityCode();
            if(TextUtils.isEmpty(searchRequest.currentCity)){
                searchRequest.currentCity = O2oIntlLbsManager.getInstance().getCurrentCityCode();
            }
        }

        if(TextUtils.isEmpty(searchRequest.currentCity)){
            O2oIntlLbsManager.getInstance().requestLocationAlone(new O2oIntlLocationListener() {
                @Override
                public void onLocationResult(String bizType, O2oLBSLocation locationResult, int resultCode) {
                    // With no location result, city is cleared and location is set to "-360,-360"
                    // so the search still goes out.
                    if (locationResult == null) {
                        searchRequest.currentCity = "";
                        searchRequest.location = "-360,-360";
                    } else {
                        searchRequest.currentCity = locationResult.getCityAdcode();
                        searchRequest.location = locationResult.getLongitude() + "," + locationResult.getLatitude();
                    }
                    postSearch(pageIndex);
                }
            });
        } else if(TextUtils.isEmpty(searchRequest.location)){
            O2oIntlLbsManager.getInstance().requestLocationAlone(false, new O2oIntlLocationListener() {
                @Override
                public void onLocationResult(String bizType, O2oLBSLocation locationResult, int resultCode) {
                    if (locationResult == null) {
                        searchRequest.location  = "-360,-360";
                    } else {
                        searchRequest.location = locationResult.getLongitude() + "," + locationResult.getLatitude();
                    }
                    postSearch(pageIndex);
                }
            });
        } else {
            postSearch(pageIndex);
        }
    }

    /**
     * Whatever thread the location callback arrives on, doSearch then runs on the handler's
     * thread.
     */
    private void postSearch(final int pageIndex){
        handler.post(new Runnable() {
            @Override
            public void run() {
                doSearch(pageIndex);
            }
        });
    }

    /**
     * Does nothing when no title bar has been assigned.
     */
    protected void switchTitleProgress(boolean isShowProgress) {
        if (mTitleBar != null) {
            if (isShowProgress) {
                mTitleBar.startProgressBar();
            } else {
                mTitleBar.stopProgressBar();
            }
        }
    }

    /**
     * Uses its own provider instance rather than mSearchResultDataProvider; a cache miss or
     * failure is ignored, so the screen stays as it is.
     */
    protected void getDataFromCache(O2oSearchRequest searchRequest) {
        SearchResultDataProvider provider  = new SearchResultDataProvider(this);
        provider.getCategoryCacheFromCache(new DataProviderCallback<O2oSearchResult>() {
            @Override
            public void onSuccess(O2oSearchResult data) {
                displayCachedData(data);
            }

            @Override
            public void onFailure(O2oError error) {
            }
        }, searchRequest);
    }

    /**
     * Called from doFilterSuccess after the list's refresh or load-more state has been finished.
     */
    public abstract void onDataSuccess(O2oSearchResult data);

    /**
     * Called from handleException for every non-null error except errorType -1005.
     */
    public abstract void onDataFailed(int errorType, String error);

    /**
     * Returns true only while the result list is not shown; prevErrorType is updated either way.
     */
    protected boolean judgeErrorViewNeedDisplay(int errorCode){
        boolean needDisplay = false;
        if(!mRecyclerView.isShown()){
            needDisplay = true;
        }
        prevErrorType = errorCode;
        return needDisplay;
    }

    /**
     * Ignored once the activity is finishing. On a refresh (searchFrom 3), the adapter's log map
     * is cleared only after onDataSuccess has bound the new data.
     */
    protected void doFilterSuccess(final O2oSearchResult data) {
        if(isActivityFinished()){
            return;
        }
        switchTitleProgress(false);
        isServerSuccess = true;
        if (searchFrom == 2) {
            this.mRecyclerView.loadMoreComplete();
        }
        if (searchFrom == 3) {
            this.mRecyclerView.refreshComplete();
        }
        onDataSuccess(data);
        if (searchFrom == 3) {
            mAdapter.clearLogMap();
        }
    }

    /**
     * A failed load-more calls toUpLoadMore; any other failure ends the refresh with false. A null
     * error only resets this UI state, and errorType -1005 never reaches onDataFailed.
     */
    protected void handleException(O2oError error) {
        if(isActivityFinished()){
            return;
        }
        isServerSuccess = false;
        switchTitleProgress(false);
        if (searchFrom == 2) {
            this.mRecyclerView.toUpLoadMore();
        } else {
            this.mRecyclerView.refreshComplete(false);
        }
        if (error == null) {
            return;
        }
        String message = error.errorMessage;
        if (error.errorType != -1005) {
            onDataFailed(error.errorType, message);
        }
    }

    /**
     * Returns silently after onDestroy or before onCreate. The start time is captured before the
     * RPC, and totalTime is measured when the tracker is built inside the callback.
     */
    protected void doSearch(int pageIndex) {
        if(mSearchResultDataProvider == null || searchRequest == null) return;
        LogCatLog.d("debug_ResultBase", "doSearch() request , cityCode :" + searchRequest.currentCity + " query : " + searchRequest.query );
        final long rpcStartTimestamp = System.currentTimeMillis();
        mSearchResultDataProvider.doSearch(new DataProviderCallback<O2oSearchResult>() {
            @Override
            public void onSuccess(O2oSearchResult data) {
                O2oPerformanceTrackHelper alipayTracker = createTrackHelper();
                alipayTracker.addExtParam("result", "success");
                alipayTracker.openPage();
                doFilterSuccess(data);
            }

            @Override
            public void onFailure(O2oError error) {
                // Tracking happens only for a non-null error: errorType -1000 is reported as
                // "failed" with its message, any other type as "exception"; errorCode is reported
                // in both cases.
                if (error != null) {
                    //打点
                    O2oPerformanceTrackHelper alipayTracker = createTrackHelper();
                    alipayTracker.addExtParam("errorCode", error.errorCode);
                    if (error.errorType == -1000) {
                        alipayTracker.addExtParam("result", "failed");
                        alipayTracker.addExtParam("errorMsg", error.errorMessage);
                    } else {
                        alipayTracker.addExtParam("result", "exception");
                    }
                    alipayTracker.openPage();
                }
                handleException(error);
            }

            // Each call builds a fresh tracker, so success and failure each carry their own
            // elapsed time, e.g. a start at 1000 ms and a callback at 1350 ms give a totalTime of
            // 350.
            private O2oPerformanceTrackHelper createTrackHelper() {
                return (O2oPerformanceTrackHelper) ((O2oPerformanceTrackHelper) O2oPerformanceTrackHelper.newInstance("UC_Global_072", "list_rpc_time")
                        .setParam1AsSiteId())
                        .addExtParam("totalTime", System.currentTimeMillis() - rpcStartTimestamp);
            }
        }, searchRequest, pageIndex);

    }

    /**
     * Shows the empty-result message through the subclass's setFlipTipsView, with the given retry
     * listener.
     */
    protected void displayFlipTipsView(View.OnClickListener listener){
        String tips = getString(R.string.search_result_data_empty_with_query);
        setFlipTipsView(AP_FLOW_TIP_TYPE_EMPTY_RESULT, tips, listener);
    }

    /**
     * Keeps the raw groups in menuGroups, converts them once, and passes the same converted list
     * and current city to both the menu bar and the sub menu.
     */
    protected void updateMenuView(List menuGroups) {
        this.menuGroups = menuGroups;
        List mMenuDatas = O2oSearchResultConverter.buildMenuData(menuGroups);
        this.menuView.setVisibility(View.VISIBLE);
        this.menuView.updateMenuDatas(mMenuDatas, searchRequest.currentCity);
        this.subMenuView.updateMenuData(mMenuDatas, searchRequest.currentCity);
    }

    /**
     * A cached result without menu groups is ignored entirely, including its shop list. An adapter
     * is created only if none exists, so an existing adapter keeps its data. hasMore changes only
     * when the cache has shops.
     */
    protected void displayCachedData(O2oSearchResult cacheResult){
        List cacheMenuGroups = cacheResult.menuGroups;
        if((null == cacheMenuGroups )||(cacheMenuGroups.size() == 0)){
            return;
        }
        mTitleBar.setTitleText(cacheResult.tab);
        updateMenuView(cacheMenuGroups);
        if(cacheResult.shopInfoList != null && cacheResult.shopInfoList.size() > 0){
            if(mAdapter == null) {
                mAdapter = new SearchShopListAdapter(this, cacheResult.shopInfoList, false, searchRequest.currentCity, mSpmHandler);
                mRecyclerView.setAdapter(mAdapter);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            if(!cacheResult.hasMore){
                mRecyclerView.noMoreLoading();
            }
            hasMore = cacheResult.hasMore;
        }
    }

    /**
     * Debug aid only; it does not change the bundle.
     */
    private static void logBundle(Bundle bundle){
        StringBuilder builder = new StringBuilder();
        builder.append("Bundle Content Is :");
        for(String key : bundle.keySet()){
            builder.append(" " + key + "=" + bundle.getString(key));
        }
        LogCatLog.d("debug_ResultBase", builder.toString());
    }

    protected abstract void setFlipTipsView(int errorType, String errorMsg, View.OnClickListener listener);

    /**
     * Lets the result callbacks skip their UI work once the activity is finishing.
     */
    protected boolean isActivityFinished(){
        return isFinishing();
    }

    protected abstract void hideFlipView();

    //用于记录之前的errorType
    protected int prevErrorType = -101;//-101 未初始化
}

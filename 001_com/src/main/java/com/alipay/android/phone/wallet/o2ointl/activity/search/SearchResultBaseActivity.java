/*
 * Base screen for shop search results. It turns intent extras into an O2oSearchRequest carrying
 * the query, source label, city, location, selected menus and label range. constructRequestData
 * fills any missing city or location from O2oIntlLbsManager, then posts a message to mHandler,
 * which runs doSearch through SearchResultDataProvider. Successes go through doFilterSuccess to
 * the subclass's onDataSuccess, and failures go through handleException to onDataFailed. The
 * shared field searchFrom decides whether the list finishes a load-more (2) or a pull refresh (3).
 * Subclasses must assign the title bar, list, menu views and adapter before any callback arrives,
 * because most of these are used without null checks.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.dynamic.spm.ShopListSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.callback.O2oIntlLocationListener;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.converter.O2oSearchResultConverter;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl.SearchResultDataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.android.phone.wallet.o2ointl.widget.menu.O2oMenuView;
import com.alipay.android.phone.wallet.o2ointl.widget.menu.O2oSubMenuView;
import com.alipay.android.phone.wallet.o2ointl.widget.search.LoadingMoreRecyclerView;
import com.alipay.android.phone.wallet.o2ointl.widget.search.SearchShopListAdapter;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the views and the success, failure, tip and flip-view hooks; this class owns
 * the request, location lookup, RPC tracking and page exposure tracking.
 */
public abstract class SearchResultBaseActivity extends BaseActivity {
    public static final String EXTRA_DATA_SOURCE_ID = "sourceId";
    /**
     * Flow tip type that displayFlipTipsView passes to setFlipTipsView for an empty result.
     */
    public static final int AP_FLOW_TIP_TYPE_EMPTY_RESULT = 15;
    private static final String TAG = "debug_ResultBase";
    /**
     * The "action…" and "classify" values are labels read from the intent; parseSearchSrc maps
     * them to the other labels sent in searchRequest.searchSrc.
     */
    public static final String SEARCH_SRC_COMMON = "common";
    public static final String SEARCH_SRC_HISTORY = "history";
    public static final String SEARCH_SRC_CLASSIFY = "category";
    public static final String SEARCH_SRC_LOCAL_MORE = "actionMore";
    public static final String SEARCH_SRC_LOCAL_CLASSIFY = "classify";
    public static final String SEARCH_SRC_LOC_SUGGEST = "actionRecommend";
    public static final String SEARCH_SRC_LOC_SEARCH = "actionSearch";
    public static final String SEARCH_SRC_LOC_HISTORY = "actionHistory";
    public static final String SEARCH_SRC_MORE = "mrp_more";
    public static final String SEARCH_SRC_SUGGEST = "suggest";
    public static final String SEARCH_SRC_SEARCH = "search_button";
    /**
     * Page SPM id given to every ShopListSpmTracker instance created in the lifecycle methods.
     */
    private static final String PAGE_SPM_ID = "a108.b1604";
    private static final String EXT_DATA_QUERY = "query";
    private static final String EXT_DATA_SEARCH_SRC = "searchSrc";
    public static final String SEARCH_TARGET = "target";
    private static final String SEARCH_SRC_SUGGEST_ID = "suggestId";
    private static final String EXT_DATA_CITY_CODE = "cityCode";
    private static final String EXT_DATA_CURRENT_CITY = "currentCity";
    private static final String EXT_DATA_LONGITUDE = "longitude";
    private static final String EXT_DATA_LATITUDE = "latitude";
    private static final String EXT_DATA_LOCATION = "location";
    private static final String EXT_GM_MG_LABEL = "gm_mg_label";
    private static final String EXT_LABEL_RANGE = "labelRange";
    private static final String EXT_IS_LABEL_RANGE = "isLabelRange";
    /**
     * handleException does not forward errors of this type to onDataFailed.
     */
    private static final int CACHE_READ_ERROR = -1005;
    /**
     * Intent extra holding "^"-separated key/value pairs, read by parseLabelRange.
     */
    private static final String EXT_DATA_PARAM = "params";

    protected String mQuery;
    protected String mParamsMap;
    protected O2oSubMenuView subMenuView;
    protected O2oMenuView menuView;
    protected APTitleBar mTitleBar;
    protected APFlowTipView mFlipTipsView;
    protected SearchShopListAdapter mAdapter;

    protected List<MenuGroup> menuGroups;
    protected LoadingMoreRecyclerView mRecyclerView;

    /**
     * This class only reads the field: 2 is treated as a load-more and 3 as a refresh in
     * doFilterSuccess and handleException.
     */
    protected  int searchFrom ;// search from local or load more or research
    public O2oSearchRequest searchRequest;
    /**
     * Copied into searchRequest.context on every constructRequestData call.
     */
    protected String searchContext = "";
    protected boolean hasMore =false;
    /**
     * Set true by doFilterSuccess and false by handleException.
     */
    protected boolean isServerSuccess = false;
    /**
     * Menu key to value; parseMenus fills it and constructRequestData assigns this same map to
     * searchRequest.selectedMenus.
     */
    protected Map<String, String> mMenus = new HashMap<String, String>();

    protected int queryIndex = 0;
    protected String searchSrc = "";
    /**
     * Read by parseBundle before parseSearchSrc, which appends it to the label for a
     * recommended-suggestion source.
     */
    protected String suggestId = "";

    protected ShopListSpmHandler mSpmHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy destroys and clears this provider, after which doSearch returns without
        // searching.
        mSearchResultDataProvider = new SearchResultDataProvider();
        searchRequest = new O2oSearchRequest();
        // The source id extra may be absent, in which case the handler receives null.
        mSpmHandler = new ShopListSpmHandler(getIntent().getStringExtra(EXTRA_DATA_SOURCE_ID));
        ShopListSpmTracker.newInstance(mSpmHandler, PAGE_SPM_ID).onPageCreate(this);
    }

    @SuppressLint("NewApi")
    protected void parseBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String queryStr;
        if (bundle != null) {
            // When searchSrc is absent, only a target of "classify" supplies a source
            // ("category"); otherwise src stays empty and parseSearchSrc turns it into "common".
            String src = bundle.getString(EXT_DATA_SEARCH_SRC, "");
            if (TextUtils.isEmpty(src)) {
                String target = bundle.getString(SEARCH_TARGET);
                if(!TextUtils.isEmpty(target)){
                    if(TextUtils.equals(SEARCH_SRC_LOCAL_CLASSIFY,target)){
                        src = SEARCH_SRC_CLASSIFY;
                    }
                }
            }
            // Must be read before parseSearchSrc, which uses suggestId.
            suggestId = bundle.getString(SEARCH_SRC_SUGGEST_ID);

            parseSearchSrc(src);
            searchRequest.searchSrc = searchSrc;
            // get query str
            queryStr = bundle.getString(EXT_DATA_QUERY, "");
            mQuery = queryStr;
            searchRequest.query = queryStr;
            // get cityCode
            String currentCity = bundle.getString(EXT_DATA_CURRENT_CITY,"");
            if(TextUtils.isEmpty(currentCity)){
                currentCity = bundle.getString(EXT_DATA_CITY_CODE, "");
            }

            // An explicit location wins; otherwise both coordinates are needed, e.g. longitude
            // "103.8" and latitude "1.3" give "103.8,1.3". If either is missing, location stays ""
            // and constructRequestData later asks LBS for it.
            String location = bundle.getString(EXT_DATA_LOCATION, "");
            if(TextUtils.isEmpty(location)){
                String longitude = bundle.getString(EXT_DATA_LONGITUDE, "");
                if(!TextUtils.isEmpty(longitude)){
                    String latitude = bundle.getString(EXT_DATA_LATITUDE, "");
                    if(!TextUtils.isEmpty(latitude)){
                        location = longitude+","+latitude;
                    } else {
                        location = "";
                    }
                }
            }
            mParamsMap = bundle.getString(EXT_DATA_PARAM, "");

            boolean isLabelRange = false;

            // Null when params is empty or has fewer than two "^" parts.
            ContentValues values = parseLabelRange(mParamsMap);

            // The flag is stored as a string, so label range is on only when its value converts to
            // true.
            if (values != null && values.containsKey(EXT_IS_LABEL_RANGE) && values.getAsBoolean(EXT_IS_LABEL_RANGE)) {
                isLabelRange = true;
            }

            String strMenus = bundle.getString("menus", "");

            if (!TextUtils.isEmpty(strMenus)) {
               parseMenus(strMenus);

                // The gm_mg_label menu moves into paramsMap as labelRange and is dropped from the
                // selected menus. For example, menus "a^1|gm_mg_label^x" give selectedMenus {a=1}
                // and paramsMap {isLabelRange=true, labelRange=x}.
                if (isLabelRange) {
                    searchRequest.paramsMap = new HashMap<String, String>();
                    searchRequest.paramsMap.put(EXT_IS_LABEL_RANGE, values.getAsString(EXT_IS_LABEL_RANGE));
                    searchRequest.paramsMap.put(EXT_LABEL_RANGE, mMenus.get(EXT_GM_MG_LABEL));

                    Iterator<String> iterator = mMenus.keySet().iterator();
                    // When no menus were parsed, selectedMenus is left as it was.
                    if (iterator != null && iterator.hasNext()) {
                        Map<String, String> menus = new HashMap<String, String>();
                        String key = null;
                        while (iterator.hasNext()) {
                            key = iterator.next();
                            if (!EXT_GM_MG_LABEL.equalsIgnoreCase(key)) {
                                menus.put(key, mMenus.get(key));
                            }
                        }

                        // Replacing mMenus also makes later constructRequestData calls send the
                        // filtered menus.
                        mMenus = menus;
                        searchRequest.selectedMenus = mMenus;
                    }
                } else {
                    searchRequest.selectedMenus = mMenus;
                }
            }

            // Stored even when empty; constructRequestData treats empty city or location as a
            // reason to query LBS.
            searchRequest.currentCity = currentCity;
            searchRequest.location = location;

            printBundle(bundle);
        }
    }

    /**
     * Splits on "^" into alternating key/value pairs. For example, "isLabelRange^true^x" gives
     * {isLabelRange=true}, and the unpaired "x" is dropped. A single token such as "abc" returns
     * null.
     */
    protected ContentValues parseLabelRange(String labelRange) {
        ContentValues values = null;
        if (!TextUtils.isEmpty(labelRange)) {
            String[] params = labelRange.split("\\^");
            if (params.length > 1) {
                values = new ContentValues();
                int size = params.length;
                // key/value pairs; an unpaired trailing key is skipped
                for (int i = 0; i + 1 < size; ) {
                    values.put(params[i], params[i + 1]);
                    i += 2;
                }
            }
        }
        return values;
    }

    /**
     * Replaces all menus: entries are split on "|", and each key and value on "^". A missing value
     * becomes "", parts after the second are ignored, and a repeated key keeps its last value. For
     * example, "dist^1000|sort" gives {dist=1000, sort=""}.
     */
    protected void parseMenus(String menus) {
        clearMenu();
        if(!TextUtils.isEmpty(menus)){
            String []strs = menus.split("\\|");
            for(String str : strs ) {
                String [] str2s = str.split("\\^");
                if(str2s != null && str2s.length > 0) {
                    mMenus.put(str2s[0], str2s.length < 2 ? "" : str2s[1]);
                }
            }
        }
    }

    /**
     * Maps incoming source labels to outgoing ones, and unknown labels pass through unchanged.
     * Empty becomes "common", "actionSearch" becomes "search_button", "actionRecommend" with
     * suggestId "7" becomes "suggest_7", and a label already starting with "suggest" is kept. The
     * labels compared are all distinct, so at most one branch rewrites the value.
     */
    protected void parseSearchSrc(String src) {
        searchSrc = src;
        if(TextUtils.isEmpty(src)){
            searchSrc = SEARCH_SRC_COMMON;
        } else {
            if(TextUtils.equals(src, SEARCH_SRC_LOC_SEARCH)){
                searchSrc = SEARCH_SRC_SEARCH;
            }
            if(TextUtils.equals(src, SEARCH_SRC_LOC_SUGGEST)){
                searchSrc = SEARCH_SRC_SUGGEST+"_" + suggestId;
            } else if(src.startsWith(SEARCH_SRC_SUGGEST)){
                searchSrc = src;
            }
            if(TextUtils.equals(src, SEARCH_SRC_LOC_HISTORY)){
                searchSrc = SEARCH_SRC_HISTORY;
            }
            if(TextUtils.equals(src, SEARCH_SRC_LOCAL_MORE)){
                searchSrc = SEARCH_SRC_MORE;
            }
            if(TextUtils.equals(src, SEARCH_SRC_LOCAL_CLASSIFY)){
                searchSrc = SEARCH_SRC_CLASSIFY;
            }
        }
    }

    /**
     * Debug log of every extra, each read with getString.
     */
    private void printBundle(Bundle inBundle) {
        StringBuilder builder = new StringBuilder("Bundle Content Is :");
        Set<String> keySet = inBundle.keySet();
        for (String key : keySet) {
            builder.append(" " + key + "=");
            builder.append(inBundle.getString(key));
        }
        LogCatLog.d(TAG, builder.toString());
    }

    private void clearMenu() {
        mMenus.clear();
    }


    @Override
    public void onDestroy() {
        // Clearing the provider makes any search message handled after destruction return early in
        // doSearch.
        super.onDestroy();
        if (mSearchResultDataProvider != null) {
            mSearchResultDataProvider.destroy();
        }
        mSearchResultDataProvider = null;
    }

    abstract protected void hideFlipView();

    // request data from server
    protected void constructRequestData(final int filterFrom) {
        switchTitleProgress(true);//请求网络时候，展示Loading
        searchRequest.selectedMenus = mMenus;
        searchRequest.context = searchContext;
        if(TextUtils.isEmpty(searchRequest.currentCity)){
            searchRequest.currentCity = O2oIntlLbsManager.getInstance().getCurrentCityCode();
        }
        if(TextUtils.isEmpty(searchRequest.currentCity)){
            O2oIntlLbsManager.getInstance().requestLocationAlone(new O2oIntlLocationListener() {
                @Override
                public void onLocationResult(O2oLBSLocation location, int locPrecision) {
                    if(location == null) {
                        // 定位失败，不要毁了网络请求
                        searchRequest.currentCity = "";
                        // Coordinates outside the valid range are sent so the request still goes
                        // out when location fails; the city is cleared in this path.
                        searchRequest.location = "-360,-360";
                    } else
                    {
                        searchRequest.currentCity = location.getCityCode();
                        searchRequest.location = location.getLongitude() + "," + location.getLatitude();
                    }
                    // Posting through mHandler runs doSearch on the thread the handler belongs to
                    // rather than inside the location callback.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = filterFrom;
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            if(TextUtils.isEmpty(searchRequest.location)){
                O2oIntlLbsManager.getInstance().requestLocationAlone(new O2oIntlLocationListener() {
                    @Override
                    public void onLocationResult(O2oLBSLocation location, int locPrecision) {
                        if(location == null) {
                            // Here the city is already known, so only the location is filled with
                            // out-of-range coordinates.
                            searchRequest.location = "-360,-360";
                        } else
                        {
                            searchRequest.location = location.getLongitude() + "," + location.getLatitude();
                        }
                        Message msg = new Message();
                        msg.what = 1;
                        msg.arg1 = filterFrom;
                        mHandler.sendMessage(msg);
                    }
                });
            }
            else{
                // City and location are both present, so the search is posted at once without a
                // location request.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = filterFrom;
                mHandler.sendMessage(msg);
            }
        }

    }

    /**
     * Created without a Looper, so it is bound to the thread that constructs the activity; only
     * messages with what == 1 start a search.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                int from = msg.arg1;
                doSearch(from);
            }
        };
    };

    SearchResultDataProvider mSearchResultDataProvider = null;
    /**
     * Returns silently when the provider has been destroyed or there is no request. Otherwise it
     * sends the request and routes the result to doFilterSuccess or handleException.
     */
    protected void doSearch(final int filterfrom){
        if (mSearchResultDataProvider == null||searchRequest == null) {
            return;
        }
        LogCatLog.d(TAG, "doSearch() request , cityCode :"+searchRequest.currentCity
                        +" query : "+searchRequest.query);

        // Captured before the call so each callback reports elapsed RPC time as totalTime.
        final long rpcStartTimestamp = System.currentTimeMillis();
        DataProviderCallback<O2oSearchResult> callback = new DataProviderCallback<O2oSearchResult>() {

            // A new tracker is built per callback, so totalTime is measured when the result
            // arrives.
            private O2oPerformanceTrackHelper getRpcTracker() {
                return O2oPerformanceTrackHelper.newInstance("UC_Global_072", "list_rpc_time")
                        .setParam1AsSiteId().addExtParam("totalTime",
                                System.currentTimeMillis() - rpcStartTimestamp);
            }

            @Override
            public void onSuccess(O2oSearchResult result) {
                getRpcTracker().addExtParam("result", "success").openPage();
                doFilterSuccess(result);
            }

            @Override
            public void onFailure(O2oError error) {
                O2oPerformanceTrackHelper helper;
                // A null error skips tracking but still reaches handleException, which resets the
                // progress and list state.
                if(error != null) {
                    helper = getRpcTracker()
                            .addExtParam("errorCode", error.errorCode);
                    // Error type -1000 is tracked as "failed" with its message; every other type
                    // is tracked as "exception".
                    if (error.errorType == -1000) {
                        helper.addExtParam("result", "failed")
                                .addExtParam("errorMsg", error.errorMessage);
                    }else{
                        helper.addExtParam("result", "exception");
                    }
                    helper.openPage();
                }
                handleException(error);
            }
        };
        mSearchResultDataProvider.doSearch(callback, searchRequest,filterfrom);
    }
    // get data from local cache
    protected void getDataFromCache(O2oSearchRequest params) {
        DataProviderCallback<O2oSearchResult> callback = new DataProviderCallback<O2oSearchResult>() {

            @Override
            public void onSuccess(O2oSearchResult result) {
                displayCachedData(result);
            }

            @Override
            public void onFailure(O2oError error) {
            }
        };
        new SearchResultDataProvider().getCategoryCacheFromCache(callback, params);
    }

    /**
     * Does nothing when the cache has no menu groups. An adapter is created only if none exists,
     * so an existing list is not replaced by cached shops, and hasMore changes only when cached
     * shops exist.
     */
    protected void displayCachedData(O2oSearchResult result) {
        List<MenuGroup> cacheMenus = result.menuGroups;
        if (cacheMenus == null || cacheMenus.size() == 0) {
            return;
        }
        mTitleBar.setTitleText(result.tab);
        updateMenuView(cacheMenus);
        if (result.shopInfoList != null && result.shopInfoList.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new SearchShopListAdapter(this, result.shopInfoList, false, searchRequest.currentCity, mSpmHandler);
                mRecyclerView.setAdapter(mAdapter);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            if (!result.hasMore) {
                mRecyclerView.noMoreLoading();
            }
            hasMore = result.hasMore;
        }
    }

    public abstract void onDataSuccess(O2oSearchResult result);

    /**
     * Ignored once the activity is finishing. A load-more (searchFrom 2) returns the list to its
     * loadable state, and any other mode ends the refresh as failed. Null errors and cache-read
     * errors (-1005) stop there without reaching onDataFailed.
     */
    protected void handleException(O2oError error) {
        if (isActivityFinished()) {
            return;
        }
        isServerSuccess = false;
        switchTitleProgress(false);
        if (searchFrom == 2) {
            mRecyclerView.toUpLoadMore();
        } else {
            mRecyclerView.refreshComplete(false);
        }
        if (error == null) {
            return;
        }
        if (error.errorType != CACHE_READ_ERROR) {
            onDataFailed(error.errorType,error.errorMessage);

        }
    }

    protected abstract void setFlipTipsView(int flagType, String erroString, View.OnClickListener d);
    public abstract void onDataFailed(int errorType,String errorStr);

    //判断是否需要显示Error页
    protected int prevErrorType = -101;//记录上一次点击叉叉返回的错误类型
    /**
     * Returns true only when the result list is not shown on screen. The error type is recorded
     * whether or not the view is shown.
     */
    protected boolean judgeErrorViewNeedDisplay(int errorType) {
        boolean viewShow = false;
        //如果当前页面是空页面情况下，则显示Error页面
        if(!mRecyclerView.isShown()){
            viewShow = true;
        }

        //update prevErroType
        prevErrorType = errorType;
        return viewShow;
    }

    /**
     * Converts the groups once and gives the same data and current city to both the menu bar and
     * the sub-menu.
     */
    protected void updateMenuView(List<MenuGroup> menuGroups) {
        this.menuGroups = menuGroups;

        List datas = O2oSearchResultConverter.buildMenuData(menuGroups);
        //set menu can show
        menuView.setVisibility(View.VISIBLE);
        menuView.updateMenuDatas(datas, searchRequest.currentCity);
        subMenuView.updateMenuData(datas, searchRequest.currentCity);
    }

    /**
     * Does nothing until a subclass assigns mTitleBar.
     */
    protected void switchTitleProgress(boolean needProgress) {
        if (mTitleBar == null) {
            return;
        }
        if (needProgress) {
            mTitleBar.startProgressBar();
            return;
        }
        mTitleBar.stopProgressBar();
    }

    /**
     * Order matters: progress stops and the list's load-more or refresh state ends before
     * onDataSuccess runs. After a refresh, the adapter's log map is cleared once the subclass has
     * applied the new data, so mAdapter must exist whenever searchFrom is 3.
     */
    protected void doFilterSuccess(O2oSearchResult cateResult) {
        if (isActivityFinished())
            return;
        switchTitleProgress(false);
        isServerSuccess = true;
        if (searchFrom == 2)
            mRecyclerView.loadMoreComplete();
        if (searchFrom == 3)
            mRecyclerView.refreshComplete();

        onDataSuccess(cateResult);
        if (searchFrom == 3)
            mAdapter.clearLogMap();
    }
    /**
     * Shows the empty-result tip with the given retry listener.
     */
    protected void displayFlipTipsView(View.OnClickListener onClickListener) {
        setFlipTipsView(AP_FLOW_TIP_TYPE_EMPTY_RESULT,getString(R.string.search_result_data_empty_with_query),onClickListener);
    }
    /**
     * Retry action: repeated fast taps are dropped, and the search is rebuilt with filterFrom 0.
     */
    protected View.OnClickListener mResearchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (DisplayUtils.isFastClick()) {
                return;
            }
            constructRequestData(0);
        }
    };
    protected boolean isActivityFinished(){
        return isFinishing();
    }


    // 页面生命周期管理：onResume、onPause，请勿删除
    @Override
    protected void onResume() {
        super.onResume();
        ShopListSpmTracker.newInstance(mSpmHandler, PAGE_SPM_ID).onPageResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShopListSpmTracker.newInstance(mSpmHandler, PAGE_SPM_ID).onPagePause(this, "");
    }

    /**
     * Clears recorded exposure SPMs before the activity finishes.
     */
    @Override
    public void finish() {
        mSpmHandler.clearExposureSpmList();
        super.finish();
    }
}

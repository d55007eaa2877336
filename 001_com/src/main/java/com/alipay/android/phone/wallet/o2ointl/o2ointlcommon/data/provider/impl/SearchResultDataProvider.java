/*
 * Runs shop searches page by page and keeps the shops loaded so far, so later pages can be
 * appended to earlier ones. doSearch cancels any running search and starts a new executor that
 * captures the current shop list, hidden menus and page offset. The executor builds and sends the
 * search RPC, filters the reply, merges it into the shop list and updates the page index for the
 * next call. Initial-mode results for the two search sources that yield a cache key are also
 * written to disk. getCategoryCacheFromCache reads them back for requests without a query.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.converter.O2oSearchResultConverter;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobilesearch.biz.rpc.service.SearchFacade;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultDataProvider extends DataProvider {
    public static final String CACHE_PREFFIX = "o2ointl_cache_preffix";
    /**
     * Mode values passed to doSearch: initial loads may write the disk cache, reset replaces the
     * shop list, and paging starts the request at the saved offset.
     */
    public static final int MODE_INITIAL = -1;
    public static final int MODE_PAGING = 1;
    public static final int MODE_RESET = 0;
    private static final int REQ_INITIAL_POSITION = -1;
    private static final int REQ_SEARCH_PAGE_SIZE = 20;
    private static final String SEARCH_SRC_CATEGORY = "category";
    private static final String SEARCH_SRC_MRP_MORE = "mrp_more";
    private static final String TAG = "debug_SResultProvider";
    /**
     * Number of 20-shop pages covered by mCurrentCachedShopes, recomputed after each converted
     * result; it stays -1 until the first one.
     */
    int lastRequestIndex = -1;
    /**
     * Shops from all pages converted so far, replaced by each new result's list or by the merged
     * list.
     */
    List<O2oShopInfo> mCurrentCachedShopes = new ArrayList();
    /**
     * Read both when the request is converted and when the reply is filtered.
     */
    List<String> mSavedMenuHidden = new ArrayList();
    private SearchDataProviderRpcExecutor mSearchExecutor;

    class SearchDataProviderRpcExecutor extends DataProviderRpcExecutor<O2oSearchResult, SearchResult> {
        private static final int REQ_FIRST_POSITION = 0;
        private static final String TAG = "debug_SearchRpcExecutor";
        private final List<String> hiddenMenu;
        private int mMode;
        private final int mSavedLastId;
        private final List<O2oShopInfo> mSavedLastShopes;
        private O2oSearchRequest searchRequest;

        /**
         * Takes the current list references and the page offset at construction, so a later
         * replacement of the outer fields does not change the saved shops or offset this executor
         * uses.
         */
        public SearchDataProviderRpcExecutor(DataProviderCallback<O2oSearchResult> dataProviderCallback, O2oSearchRequest o2oSearchRequest, int i) {
            super(SearchResultDataProvider.this, dataProviderCallback);
            this.searchRequest = o2oSearchRequest;
            this.mMode = i;
            this.mSavedLastShopes = SearchResultDataProvider.this.mCurrentCachedShopes;
            this.hiddenMenu = SearchResultDataProvider.this.mSavedMenuHidden;
            // Offset of the next page, based on the pages loaded so far
            this.mSavedLastId = SearchResultDataProvider.this.lastRequestIndex * 20;
        }

        @Override
        protected SearchResult invokeRpc() {
            SearchRequest converSearchRequest = O2oSearchResultConverter.converSearchRequest(this.searchRequest, this.hiddenMenu);
            if (this.mMode == 1) {
                // In paging mode the request starts at the saved offset: with 40 shops loaded,
                // lastRequestIndex is 2 and start becomes 40. Every other mode starts at the first
                // result.
                converSearchRequest.start = this.mSavedLastId;
            } else {
                converSearchRequest.start = 0;
            }
            SearchResult search = getService(SearchFacade.class).search(converSearchRequest);
            // The logged start is the caller's request field, not the start value set on the
            // converted request above.
            LogCatLog.d(TAG, "doSearch() DataProviderRpcExecutor() invokeRpc() begin : key :  searchRequest : cityCode :" + this.searchRequest.currentCity + " search query : " + this.searchRequest.query + " searchRequest start is : " + this.searchRequest.start);
            return search;
        }

        @Override
        protected O2oSearchResult convertResult(SearchResult searchResult) {
            // Filters against the outer provider's hidden-menu field as it is when the reply
            // arrives, not the reference captured in the constructor.
            O2oSearchResult filterData = O2oSearchResultConverter.filterData(searchResult, SearchResultDataProvider.this.mSavedMenuHidden);
            String cacheKey = SearchResultDataProvider.this.generateCacheKey(this.searchRequest);
            // The cache write happens before the merge below changes filterData.shopInfoList.
            if (this.mMode == -1 && !TextUtils.isEmpty(cacheKey)) {
                SearchResultDataProvider.this.saveCacheData(filterData, cacheKey);
            }
            // Append the new page to the previously loaded shops unless the list is reset
            if (this.mMode == 0 || this.mSavedLastShopes == null || this.mSavedLastShopes.size() <= 0) {
                // Reset mode, or no earlier shops, makes this result's list the whole list.
                // Paging, and initial loads that follow earlier shops, take the else branch
                // instead.
                SearchResultDataProvider.this.mCurrentCachedShopes = filterData.shopInfoList;
            } else {
                // Earlier shops come first, then the new page. The merged items are copied back
                // into the result's own list, so the returned result and mCurrentCachedShopes
                // refer to the same list.
                List arrayList = new ArrayList();
                arrayList.addAll(this.mSavedLastShopes);
                arrayList.addAll(filterData.shopInfoList);
                filterData.shopInfoList.clear();
                filterData.shopInfoList.addAll(arrayList);
                SearchResultDataProvider.this.mCurrentCachedShopes = filterData.shopInfoList;
            }
            if (SearchResultDataProvider.this.mCurrentCachedShopes != null) {
                // Page count rounds up: 45 shops gives 45 / 20 = 2.25, so lastRequestIndex is 3
                // and the next paging request starts at 60.
                SearchResultDataProvider.this.lastRequestIndex = (int) Math.ceil((double) (((float) SearchResultDataProvider.this.mCurrentCachedShopes.size()) / 20.0f));
                LogCatLog.d(TAG, "convertResult() end : mCurrentCachedShopes size : " + SearchResultDataProvider.this.mCurrentCachedShopes.size() + " lastRequestIndex :" + SearchResultDataProvider.this.lastRequestIndex);
            }
            return filterData;
        }
    }

    /**
     * Clears the field after cancelling, so a repeated call does nothing and doSearch always
     * replaces the executor it holds.
     */
    private void cancelSearchExecutor() {
        if (this.mSearchExecutor != null) {
            this.mSearchExecutor.cancel();
            this.mSearchExecutor = null;
        }
    }

    /**
     * Returns an empty key for a null request or for any source other than category and mrp_more;
     * callers then skip the cache. Example: city A, one menu value m1, param k=v and source
     * category give o2ointl_cache_preffix_A_m1__k_vcategory.
     */
    final String generateCacheKey(O2oSearchRequest o2oSearchRequest) {
        if (o2oSearchRequest == null || !(TextUtils.equals(o2oSearchRequest.searchSrc, SEARCH_SRC_CATEGORY) || TextUtils.equals(o2oSearchRequest.searchSrc, SEARCH_SRC_MRP_MORE))) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        LogCatLog.d(TAG, "generateCacheKey() : " + o2oSearchRequest.searchSrc + " starts : " + o2oSearchRequest.start);
        builder.append("o2ointl_cache_preffix_").append(o2oSearchRequest.currentCity).append("_");
        try {
            // Only menu values are appended, in the map's iteration order, so requests with the
            // same values under different menu names share a key. If the menus cannot be iterated,
            // for example when the map is null, the exception is logged and the key is built
            // without them.
            for (Object key : o2oSearchRequest.selectedMenus.keySet()) {
                String menuKey = key.toString();
                builder.append(o2oSearchRequest.selectedMenus.get(menuKey)).append("_");
            }
        } catch (Exception e) {
            LogCatLog.d(TAG, "generateCacheKey() exception happened : " + e.toString());
        }
        if (o2oSearchRequest.paramsMap != null && o2oSearchRequest.paramsMap.size() > 0) {
            for (Object key : o2oSearchRequest.paramsMap.keySet()) {
                builder.append("_");
                String paramKey = key.toString();
                builder.append(paramKey).append("_").append(o2oSearchRequest.paramsMap.get(paramKey));
            }
        }
        builder.append(o2oSearchRequest.searchSrc);
        String cacheKey = builder.toString();
        LogCatLog.d(TAG, "generateCacheKey() key : " + cacheKey);
        return cacheKey;
    }

    final void saveCacheData(O2oSearchResult o2oSearchResult, String str) {
        DiskCacheHelper.writeToDisk(o2oSearchResult, str);
    }

    /**
     * A null request throws IllegalArgumentException before any state changes. Otherwise the
     * previous executor is cancelled and the new one runs with a result processor created for this
     * provider.
     */
    public void doSearch(DataProviderCallback<O2oSearchResult> dataProviderCallback, O2oSearchRequest o2oSearchRequest, int i) {
        if (o2oSearchRequest == null) {
            throw new IllegalArgumentException("Search Request Shold Not Be Null");
        }
        O2ORpcResultProcessor o2ORpcResultProcessor = new O2ORpcResultProcessor(this);
        cancelSearchExecutor();
        this.mSearchExecutor = new SearchDataProviderRpcExecutor(dataProviderCallback, o2oSearchRequest, i);
        this.mSearchExecutor.execute(o2ORpcResultProcessor);
    }

    /**
     * Reads searchSrc for the log before the task starts, so the request must be non-null.
     */
    public void getCategoryCacheFromCache(final DataProviderCallback<O2oSearchResult> dataProviderCallback, final O2oSearchRequest o2oSearchRequest) {
        LogCatLog.d(TAG, "getCategoryCacheFromCache() begin searchSrc : " + o2oSearchRequest.searchSrc);
        new DataProviderTask<O2oSearchResult>(this, dataProviderCallback, ScheduleType.IO) {
            @Override
            protected void doInBackground() {
                O2oSearchResult o2oSearchResult;
                try {
                    String cacheKey = SearchResultDataProvider.this.generateCacheKey(o2oSearchRequest);
                    // Only plain category browsing without a query is served from cache
                    if (TextUtils.isEmpty(o2oSearchRequest.query) && !TextUtils.isEmpty(cacheKey)) {
                        o2oSearchResult = (O2oSearchResult) DiskCacheHelper.readFromCache(O2oSearchResult.class, cacheKey);
                    } else {
                        o2oSearchResult = null;
                    }
                } catch (Throwable th) {
                    // Any throw while building the key or reading the cache dispatches a failure
                    // with a null error and then rethrows from the task.
                    dispatchFailure(null);
                    throw th;
                }
                // A query, an empty key or a cache miss all leave the result null and end in a
                // failure with a null error.
                if (o2oSearchResult != null) {
                    dispatchSuccess(o2oSearchResult);
                    return;
                }
                dispatchFailure(null);
            }
        }.execute();
    }
}

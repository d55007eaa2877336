/*
 * Runs shop searches through the SearchFacade RPC and keeps three pieces of provider state
 * (cachedShops, searchFilters, lastRequestIndex) that carry over between searches. doSearch
 * replaces any held executor with a new SearchDataProviderRpcExecutor, which copies that state
 * when it is built. Its invokeRpc sets the start offset by mode. Its convertResult then filters
 * the reply, writes the first page to disk, merges or replaces the shop list and recomputes
 * lastRequestIndex. getCategoryCacheFromCache reads that disk entry back on an IO task, using the
 * same buildCacheKey, so cache reads only hit for the category and mrp_more sources.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.wallet.o2ointl.base.converter.O2oSearchResultConverter;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchResult;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider.DataProviderTask;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider.O2ORpcResultProcessor;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobilesearch.biz.rpc.service.SearchFacade;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 搜索列表数据提供者
 *
 */
public class SearchResultDataProvider extends DataProvider {

    public static final String CACHE_PREFFIX = "o2ointl_cache_preffix";

    /**
     * Mode values passed to doSearch; the executor compares against the literals -1 and 0 as well
     * as MODE_PAGING.
     */
    public static final int MODE_INITIAL = -1;
    public static int MODE_RESET = 0;

    public static final int MODE_PAGING = 1;
    /**
     * 上一次请求的请求index
     */
    int lastRequestIndex = -1;
    /** 当前店铺列表 */
    List cachedShops = new ArrayList();

    /**
     * 查询过滤条件
     */
    List searchFilters = new ArrayList();

    /** 搜索RPC执行器 */
    private SearchDataProviderRpcExecutor rpcExecutor;

    /**
     * page is later handed to getService when the RPC service is looked up.
     */
    public SearchResultDataProvider(Object page) {
        super();
        this.page = page;
    }

    /**
     * Only one executor is held at a time: a new call calls cancel on the previous one before
     * building its own, and the new executor captures the provider state as it stands at this
     * moment.
     */
    public void doSearch(final DataProviderCallback callback, final O2oSearchRequest searchRequest, final int mode) {
        // 请求为空
        if (searchRequest == null) {
            // Thrown on the caller's thread, before any executor is created or cancelled.
            throw new IllegalArgumentException("Search Request Shold Not Be Null");
        }

        // 生成数据处理
        O2ORpcResultProcessor resultProvider = new O2ORpcResultProcessor(SearchResultDataProvider.this);
        // 取消之前的请求
        if (rpcExecutor != null) {
            rpcExecutor.cancel();
            rpcExecutor = null;
        }
        //重新生成请求
        rpcExecutor = new SearchDataProviderRpcExecutor(callback, searchRequest, mode);
        rpcExecutor.execute(resultProvider);
    }

    /**
     * 从缓存中获取分类数据
     * @param seachCallback  查询回调函数
     * @param searchRequest  查询请求
     */
    public void getCategoryCacheFromCache (final DataProviderCallback seachCallback,
                                                  final O2oSearchRequest searchRequest) {
        LogCatLog.d("debug_SResultProvider", "getCategoryCacheFromCache() begin searchSrc : " + searchRequest.searchSrc );
        // The read runs on an IO-scheduled task, and the outcome is reported only through
        // dispatchSuccess or dispatchFailure.
        DataProviderTask task = new DataProviderTask(this, seachCallback, ScheduleType.IO) {
            @Override
            protected void doInBackground() {
                O2oSearchResult result = null;
                try {
                    String cacheKey = buildCacheKey(searchRequest);
                    // A non-empty query never uses the cache, and neither does a source for which
                    // buildCacheKey returns an empty string; both report failure.
                    if (!TextUtils.isEmpty(searchRequest.query) || TextUtils.isEmpty(cacheKey)) {
                        result = null;
                    } else {
                        result = (O2oSearchResult) DiskCacheHelper.readFromCache(O2oSearchResult.class, cacheKey);
                    }
                } catch (Throwable ex) {
                    // 读取缓存出错时先通知失败，再继续抛出
                    dispatchFailure(null);
                    // The callback has already been told of the failure before the error
                    // propagates out of the task.
                    throw ex;
                }
                if (result != null) {
                    dispatchSuccess(result);
                } else {
                    dispatchFailure(null);
                }
            }
        };

        task.execute();
    }

    /**
     * 生成查询缓存key（城市、已选菜单和过滤条件），仅用于类目和更多推荐来源
     */
    static String buildCacheKey(O2oSearchRequest searchRequest) {
        String cacheKey = "";
        // 如果Request为空，不生成cachekey
        if (searchRequest == null) {
            return cacheKey;
        }

        if (TextUtils.equals(searchRequest.searchSrc, "category")
                || TextUtils.equals(searchRequest.searchSrc, "mrp_more")) {
            StringBuilder keyBuilder = new StringBuilder();
            LogCatLog.d("debug_SResultProvider", "generateCacheKey() : " + searchRequest.searchSrc + " starts : " + searchRequest.start);
            keyBuilder.append(CACHE_PREFFIX).append("_").append(searchRequest.currentCity).append("_");
            // An exception while reading selectedMenus, such as a null map, is logged and skipped,
            // so the key is still built without menu parts.
            try {
                Set<String> menus = searchRequest.selectedMenus.keySet();
                Iterator<String> it = menus.iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    keyBuilder.append(searchRequest.selectedMenus.get(key)).append("_");
                }
            } catch (Exception ex) {
                LogCatLog.d("debug_SResultProvider", "generateCacheKey() exception happened : " + ex.toString());
            }
            if (searchRequest.paramsMap != null && searchRequest.paramsMap.size() > 0) {
                Set<String> menus = searchRequest.paramsMap.keySet();
                Iterator<String> it = menus.iterator();
                String key;
                while (it.hasNext()) {
                    key = it.next();
                    keyBuilder.append("_").append(key).append("_").append(searchRequest.paramsMap.get(key));
                }
            }
            keyBuilder.append(searchRequest.searchSrc);
            cacheKey = keyBuilder.toString();
            LogCatLog.d("debug_SResultProvider", "generateCacheKey() key : " +  cacheKey);
        }
        return cacheKey;
    }

    /**
     * Internal search task to fetch the data from server.
     */
    private class SearchDataProviderRpcExecutor extends DataProviderRpcExecutor<SearchResult> {

        /**
         * mode and searchRequest are fixed per executor, so each doSearch call needs its own
         * instance.
         */
        private int mode;

        //当前商户列表,翻页时，列表叠加；非翻页列表重置;过滤条件同列表
        private final List cachedShops;
        private final List filters;
        //记录初始查询索引
        private final int startOffset;
        //用于生成cachekey，当且仅当第一页时
        private O2oSearchRequest searchRequest;

        public SearchDataProviderRpcExecutor(DataProviderCallback callback,
                                             O2oSearchRequest searchRequest, int mode) {

            super(SearchResultDataProvider.this, callback);
            this.searchRequest = searchRequest;
            this.mode = mode;
            // These hold the list objects the provider referenced at construction; convertResult
            // later reassigns the provider's cachedShops field, not this copy.
            this.cachedShops = SearchResultDataProvider.this.cachedShops;
            filters = SearchResultDataProvider.this.searchFilters;
            // Offset for the next page. For example, with 45 shops held, lastRequestIndex is
            // ceil(45/20)=3, so a paging request starts at 60.
            startOffset = SearchResultDataProvider.this.lastRequestIndex * 20;
        }

        @Override
        protected O2oSearchResult convertResult(final SearchResult searchResult) {

            // Filtering uses the provider's current searchFilters, while invokeRpc used the list
            // captured at construction.
            O2oSearchResult result = O2oSearchResultConverter.filterData(searchResult, SearchResultDataProvider.this.searchFilters);
            //考虑到有些cachekey为空，所以临时生成，下面要用
            String key = buildCacheKey(searchRequest);

            // Only MODE_INITIAL writes the filtered result to disk, and only for sources that
            // produce a non-empty key.
            if (mode == -1
                    && !TextUtils.isEmpty(key)) {
                // 写入缓存
                DiskCacheHelper.writeToDisk(result, key);
            }
            //--------------记录当前列表结果---------------//
            if (mode != 0
                    && cachedShops != null
                    && cachedShops.size() > 0) {
                //已有列表时叠加保存
                List tempList = new ArrayList();
                // tempList holds the old and new shops together, so clearing shopInfoList does not
                // lose the new page. Any mode except 0, MODE_INITIAL included, appends to a
                // non-empty held list; mode 0 or an empty list replaces it.
                tempList.addAll(cachedShops);
                tempList.addAll(result.shopInfoList);
                //先清除，再添加
                result.shopInfoList.clear();
                result.shopInfoList.addAll(tempList);
                SearchResultDataProvider.this.cachedShops = result.shopInfoList;
            } else {
                //首次查询和非翻页直接覆盖
                SearchResultDataProvider.this.cachedShops = result.shopInfoList;
            }
            //update index
            if (SearchResultDataProvider.this.cachedShops != null) {
                // Recomputed from the merged list size, rounding up: 20 shops give 1 and 21 give
                // 2.
                SearchResultDataProvider.this.lastRequestIndex =
                        (int) Math.ceil(SearchResultDataProvider.this.cachedShops.size() / 20.0F);
                LogCatLog.d("debug_SearchRpcExecutor", "convertResult() end : mCurrentCachedShopes size : " +
                        SearchResultDataProvider.this.cachedShops.size() + " lastRequestIndex :" + SearchResultDataProvider.this.lastRequestIndex);
            }

            return result;
        }

        @Override
        protected SearchResult invokeRpc() {

            SearchRequest request = O2oSearchResultConverter.convertSearchRequest(searchRequest, filters);
            //重新构造start
            if (mode == MODE_PAGING) {
                // Only paging uses the stored offset; every other mode restarts at 0.
                request.start = startOffset;
            } else {
                request.start = 0;
            }

            SearchFacade service=getService(SearchFacade.class,SearchResultDataProvider.this.page);
            SearchResult result = service.search(request);
            LogCatLog.d("debug_SearchRpcExecutor", "doSearch() " + "DataProviderRpcExecutor() invokeRpc() begin : key :  searchRequest" +
                    " : cityCode :"
                    + searchRequest.currentCity
                    + " search query : "
                    + searchRequest.query
                    + " searchRequest start is : "
                    + searchRequest.start);
            return result;
        }
    }
}

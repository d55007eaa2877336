/*
 * Sends the main network search request and keeps the tab sort order that callers read. search
 * builds a SearchRequest from the SearchRequest2 model, the current action source, the location,
 * and the searchParams of the previous response, then calls the RPC facade. handleResult then
 * stores the bucket id and searchParams and, when the server sends one, a new sort order in
 * sortKeys. setTabType sets the action source and the default tab order for a tab type. The
 * facade, template service, action source and sort keys are static and shared by all instances;
 * searchParams belongs to each instance.
 */
package com.alipay.android.phone.globalsearch.result;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchUtil;
import com.alipay.android.phone.globalsearch.category.SearchReadyState;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;
import com.pelvoto.biz.rpc.service.SearchFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * this @link SearchService is use to search from network
 * 
 */
@SuppressLint("DefaultLocale")
public final class SearchService {
    /**
     * Shared order of result groups, read through getSortKeys; it is replaced by setTabType or by
     * a non-empty server sort.
     */
    private static ArrayList<String> sortKeys = new ArrayList<String>();
    private static final String[] FRIEND_TABS = {"gift", "advertising", "recent", 
        "contact", "messagegroup", "messagelog", "app", 
        "publicplatformclient", "messagebox", "club", 
        "alppass", "bill", "stockalipay", "movie", 
        "taobao_shop", "publicplatform", "helpcenter", 
        "movieshow","moviecinema"};
    private static final String[] DEFAULT_TABS = {"gift", 
        "advertising", "recent", "app", "publicplatformclient", "contact", 
        "messagegroup", "messagelog", "messagebox", "club", 
        "alppass", "bill", "stockalipay", "movie", 
        "taobao_shop", "publicplatform", "helpcenter", 
        "movieshow", "moviecinema"};
    /**
     * Lowercased tab type from setTabType; sent as actionSrc in every search.
     */
    private static String actionSrc = "hometab";
    private static String lastSearchId;
    private static SearchFacade searchFacade;
    /**
     * Value from this instance's last response, sent back in its next request.
     */
    public String searchParams;
    private static DynamicTemplateService templateService;

    /**
     * The facade is fetched only while the static field is null; that construction also resets
     * sortKeys to FRIEND_TABS, and later constructions leave sortKeys unchanged.
     */
    public SearchService(){
        if (searchFacade == null) {
            searchFacade = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(RpcService.class.getName()))
                    .getRpcProxy(SearchFacade.class);
            sortKeys.clear();
            for (String key : FRIEND_TABS) {
                sortKeys.add(key);
            }
        }
        if(templateService == null){
            templateService = (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(DynamicTemplateService.class.getName());
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns the live static list rather than a copy, so callers see later updates.
     */
    public static List<String> getSortKeys() {
        return sortKeys;
    }

    private void handleResult(SearchResult searchResult) {
        if (searchResult == null) {
            return;
        }
        // bucketId and searchParams are overwritten even when the response has no sort.
        GlobalSearchUtil.bucketId = searchResult.bucketId;
        searchParams = searchResult.searchParams;
        LogCatLog.d("jiushi","query : " + searchResult.query + " searchParam : " + searchParams);
        try {
            //handle sort
            String sort = searchResult.sort;
            // An empty sort keeps the current order.
            if (TextUtils.isEmpty(sort)) {
                return;
            }
            // 由于产生了排序数据，所以清除历史数据
            sortKeys.clear();
            // Example: "app,contact,bill" gives sortKeys [app, contact, bill]; items are not
            // trimmed, so " contact" would keep its leading space.
            String[] raw = sort.split(",");
            for (String item : raw) {
                LogCatLog.i("search_sort", "sort key is : " + item);
                sortKeys.add(item);
            }
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        }
    }
    
    /**
     * 设置tab的类型
     * 
     * @param type
     *            tab的类型
     */
    public static void setTabType(String type) {
        // A null type leaves actionSrc and the trace id unchanged but still falls through to
        // DEFAULT_TABS.
        if (type != null) {
            String actionSrc = type.toLowerCase();
            SearchService.actionSrc = actionSrc;
            GlobalSearchUtil.setTraceId(actionSrc);
        }
        // 根据不同的tab类型设置对应的tab排序
        String[] raw;
        // The comparison uses the type as passed, not the lowercased copy: "friendTab" selects
        // FRIEND_TABS and contacts-first readiness, while "FriendTab" or "friendtab" selects the
        // defaults.
        if (TextUtils.equals(type, "friendTab")) {
            raw = FRIEND_TABS;
            SearchReadyState.initContactsFirst();
        } else {
            raw = DEFAULT_TABS;
            SearchReadyState.initAppFirst();
        }
        sortKeys.clear();
        for (String item : raw) {
            sortKeys.add(item);
        }
    }

    /**
     *  请求服务端搜索结果
     */
    public final SearchResult search(int defaultPageSize, int page, String group, SearchRequest2 requestModel) {
        LogCatLog.i("searchs", "new thread doRequest server: " + requestModel.keyword);
        SearchResult result = null;
        long cost = 0;

        SearchRequest request = new SearchRequest();
        request.query = requestModel.keyword;
        request.selectedMenus = requestModel.extraParams;// 目前选中的tab信息
        request.actionSrc = actionSrc;
        request.sessionId = GlobalSearchUtil.getUuid();
        request.searchSrc = requestModel.getButtonText();
        request.location = CityLocation.getLngLat();
        request.size = defaultPageSize;
        request.currentCity = CityLocation.getAdCode();
        request.groupOut = CityLocation.getMerchantScene();
        // page is sent unchanged as the start value.
        request.start = page;
        request.trace = "DEBUG";
        request.searchId = requestModel.sessionToken;
        // Stored statically so it can be logged next to the server's search id.
        lastSearchId = request.searchId;
        request.queryIndex = String.valueOf(GlobalSearchUtil.defaultCount);
        request.groupIn = group;
        // Sends back the value from the previous response, or null before any response has
        // arrived.
        request.searchParams = searchParams;
        request.clientOs = "android";
        request.clientVersion = GlobalSearchUtil.getVersionName();
        request.birdParams = templateService.birdParams("");
        request.paramsMap = requestModel.search(group);
        try {
            long startTime = System.currentTimeMillis();
            result = searchFacade.search(request);
            cost = System.currentTimeMillis() - startTime;
            if (result != null) {
                LogCatLog.d("onSearchResult", "get SearchResult : query:"
                    + result.query + " , code =" + result.resultCode + " " + result.resultMsg);
                if (TextUtils.isEmpty(result.query)) {
                    // An empty query in the response is replaced by the keyword that was sent.
                    result.query = requestModel.keyword;
                }
            }
        } catch (RpcException e){
        	// RpcException goes on to the caller; any other Throwable is logged, and the method
        	// continues with a null result.
        	throw e;
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        }

        if (result != null) {
            handleResult(result);
            LogCatLog.e("onSearchResult", "cost : " + cost + 
                " , server return ,server session is " + result.searchId
                + " , local session : " + SearchService.lastSearchId);
            return result;
        }
        LogCatLog.e("onSearchResult", "noResult, rpc error or network error");
        try{
            // When there is no result, the thread pauses 300 ms before returning null; an
            // interrupt is logged and not rethrown.
            Thread.sleep(300);
        }catch(InterruptedException e){
            LogCatLog.printStackTraceAndMore(e);
        }
        return result;
    }

    /**
     * 是否包含搜索参数
     *
     * @return true 有
     */
    public final boolean hasSearchParams() {
        // True once a response has carried a non-empty searchParams.
        return !TextUtils.isEmpty(searchParams);
    }

}

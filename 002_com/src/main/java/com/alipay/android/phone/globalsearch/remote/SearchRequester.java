/*
 * Sends one paged search RPC and returns the server result. The constructor fills a static RPC
 * proxy and shared request parameters, each only if still null. doRequest is static but uses both,
 * so a SearchRequester must have been constructed before any call. The request merges the model's
 * parameters with the shared ones, location, ad code and sort scene, all flattened to string maps.
 * RpcException propagates to the caller, any other throwable is logged and gives null, and a null
 * result is followed by a 300 ms pause.
 */
package com.alipay.android.phone.globalsearch.remote;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.FlybirdTemplateCache;
import com.alipay.android.phone.globalsearch.core.sort.SearchSortManager;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilesearch.biz.rpc.service.MrpcSearchFacade;
import com.alipay.mobilesearch.biz.search.hybird.MSearchRequestHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

import java.util.HashMap;
import java.util.Map;

public final class SearchRequester {
    private static MrpcSearchFacade searchFacade;

    private static Map requestParams;

    /**
     * The null checks are not synchronized, so concurrent first constructions may each assign the
     * statics.
     */
    public SearchRequester() {
        if (searchFacade == null) {
            RpcService rpcService = ((RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()));
            searchFacade = rpcService.getRpcProxy(MrpcSearchFacade.class);
        }

        if (requestParams == null) {
            requestParams = new HashMap();
            requestParams.put("trace", "DEBUG");
            FlybirdTemplateCache.getInstance();
            requestParams.put("bird_params", FlybirdTemplateCache.getBirdParams());
            requestParams.put("client_version", SearchUtils.getVersionName());
            requestParams.put("client_os", "android");
        }
    }

    public static MSearchResultHybirdPB doRequest(int page, String sceneCode, SearchRequest2 searchModel) {

        MSearchResultHybirdPB mSearchResultHybirdPB = null;
        LogCatLog.i("searcher", "new thread doRequest server: " + searchModel.getQuery());
        long cost = 0;
        Map param = searchModel.loadParams(sceneCode);
        // Shared parameters overwrite same-named model parameters, and the location, ad code and
        // actionSrc entries added afterwards overwrite both.
        param.putAll(SearchRequester.requestParams);
        param.put("lbs", CityLocation.getLocationString());

        param.put("user_set_ad_code", CityLocation.getAdCode());

        param.put("actionSrc", SearchSortManager.getScene());

        MSearchRequestHybirdPB request = new MSearchRequestHybirdPB();
        request.query = searchModel.getQuery();
        request.dtLogMonitor = "";
        request.groupOut = CityLocation.getMerchantSource();
        // 分页对应服务端的第page页
        request.page = page;
        // 定死每页20个
        request.pageSize = 20;
        request.paramsMap = SearchUtils.toMapStringString(param);
        request.sceneCode = sceneCode;
        request.scm = null;
        // The model's deviceId serves as searchId and is also logged as the server session.
        request.searchId = searchModel.deviceId;
        request.selectedMenus = SearchUtils.toMapStringString(searchModel.extras);
        request.sessionId = SearchUtils.getSessionId();
        request.uid = SearchUtils.getUserIdOrNologin();
        try {
            // The cost covers only the RPC call, not building the request.
            long requestStartTime = System.currentTimeMillis();
            mSearchResultHybirdPB = searchFacade.search(request);
            cost = System.currentTimeMillis() - requestStartTime;
        } catch (RpcException e) {
            throw e;
        } catch (Throwable e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        if (mSearchResultHybirdPB != null) {
            LogCatLog.i("onSearchResult", "result code :" + mSearchResultHybirdPB.resultCode);
            LogCatLog.e("onSearchResult", "cost : " + cost + " , server return ,server session is " + searchModel.deviceId);
        } else {
            LogCatLog.e("onSearchResult", "noResult, rpc error or network error");
            // An interrupt ends the pause early and is only logged.
            try {
                Thread.sleep(300L);
            } catch (InterruptedException e) {
                LogCatLog.printStackTraceAndMore(e);
            }
        }
        // Returns null when the RPC returned nothing or failed with a non-RPC throwable.
        return mSearchResultHybirdPB;
    }

}

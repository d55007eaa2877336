/*
 * Runs one recommendation request in the background and routes its answer back to a
 * SearchRecommender. It fills a fixed first-page request of 20 items for the scene code and sends
 * it through SearchRecommender's static facade. That facade is set only when SearchRecommender has
 * been constructed, so getInstance must run first. Result codes 1002 and 1003 are reported to the
 * listener as a count. Other results are timed, logged, and passed to onAppResult for the
 * app_recommend scene or to onGroupResult otherwise. Failures report either the RPC error code or
 * 0.
 */
package com.alipay.android.phone.globalsearch.remote;

import android.text.TextUtils;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.biz.search.hybird.MSearchRequestHybirdPB;
import com.alipay.mobilesearch.biz.search.hybird.MSearchResultHybirdPB;

import java.util.Map;

public final class RecommendRequestTask extends AsyncTaskBase {
    /**
     * All inputs are fixed at construction, so one task instance always repeats the same request.
     */
    final String keyword;
    final SearchRequest2 searchModel;
    final String sceneCode;
    final SearchRecommender recommender;

    public RecommendRequestTask(SearchRecommender recommender, String sceneCode, String keyword, SearchRequest2 model) {
        this.recommender = recommender;
        this.sceneCode = sceneCode;
        this.keyword = keyword;
        this.searchModel = model;
    }

    @Override
    protected final void execute() {
        SearchRecommender recommender = this.recommender;
        String sceneCode = this.sceneCode;
        String keyword = this.keyword;

        SearchRequest2 searchModel = this.searchModel;

        long startTime = System.currentTimeMillis();
        LogCatLog.d("searchRecommend", "start request : " + sceneCode);

        MSearchRequestHybirdPB request = new MSearchRequestHybirdPB();

        Map param = searchModel.loadParams(keyword);
        // Shared keys from requestParams overwrite same-named keys produced by loadParams.
        // Location and ad code are added last.
        param.putAll(SearchRecommender.requestParams);
        param.put("lbs", CityLocation.getLocationString());

        param.put("user_set_ad_code", CityLocation.getAdCode());
        // The query text is left empty, while searchId carries the model's query string.
        request.query = "";
        request.sceneCode = sceneCode;
        request.sessionId = SearchUtils.getSessionId();
        // An empty or null source falls back to searchButton.
        request.searchSrc = TextUtils.isEmpty(searchModel.source) ? "searchButton" : searchModel.source;

        request.groupOut = CityLocation.getMerchantSource();
        int pageSize = 20;
        request.pageSize = pageSize;
        int page = 0;

        request.page = page;

        request.searchId = searchModel.getQuery();
        // A null result ends the task silently, and the listener is not notified.
        MSearchResultHybirdPB result = SearchRecommender.searchFacade.search(request);
        if (result != null) {
            // resultCode is unboxed, so a null code would throw here.
            if (result.resultCode.intValue() == 1002 || result.resultCode.intValue() == 1003) {
                if (recommender.listener != null) {
                    recommender.listener.onCountChanged(result.resultCode.intValue());
                }
            } else {
                LogCatLog.d("searchRecommend", "result = " + result.resultCode);

                // The cost counts from the start of execute, so it includes building the request
                // as well as the RPC.
                long cost = System.currentTimeMillis() - startTime;
                SearchTrackHelper.logPageOpen("recommend", sceneCode, keyword, cost);

                if (TextUtils.equals(sceneCode, "app_recommend")) {
                    recommender.onAppResult(result);
                } else {
                    recommender.onGroupResult(result, sceneCode, keyword);
                }
            }
        }
    }

    @Override
    protected final void onFailure(Exception e) {
        // An RpcException whose code is 1002 or 1003 passes that code to the listener. Any other
        // code, or any other exception, passes 0. For example, code 1003 gives
        // onCountChanged(1003), and code 500 gives onCountChanged(0).
        if (e instanceof RpcException) {
            RpcException ex = (RpcException) e;
            if (ex.getCode() != 1002 && ex.getCode() != 1003) {
                if (recommender.listener != null) {
                    recommender.listener.onCountChanged(0);
                }
            } else if (recommender.listener != null) {
                recommender.listener.onCountChanged(ex.getCode());
            }
        } else if (recommender.listener != null) {
            recommender.listener.onCountChanged(0);
        }
    }

}

/*
 * Runnable that performs one recommendation request and routes the outcome to the shared
 * RecommendManager. run builds a SearchRequest with an empty query, the action as source, and the
 * current location, then sends it through RecommendManager.searchFacade. It passes the result to
 * handleAppResult for "app_recommend" and to handleGroupResult otherwise. Result codes 1002 and
 * 1003, whether from the response or from an RpcException, are reported through listener.onCount;
 * other exceptions report 0.
 */
package com.alipay.android.phone.globalsearch.result;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchUtil;
import com.alipay.android.phone.globalsearch.factory.CityLocation;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesearch.common.service.facade.request.SearchRequest;
import com.alipay.mobilesearch.common.service.facade.result.SearchResult;

/**
 * <pre>
 * requests recommend data and hands the result to the RecommendManager
 * </pre>
 */
public final class RecommendRequestTask implements Runnable {
    final RecommendManager manager;
    
    /**
     * "app_recommend" selects the app path; any other value becomes the discount tag of a group
     * list.
     */
    final String action;
    final String groupId;
    
    final SearchRequest2 requestModel;

    public RecommendRequestTask(RecommendManager manager, String action, 
            String groupId, SearchRequest2 requestModel) {
        this.manager = manager;
        this.action = action;
        this.groupId = groupId;
        this.requestModel = requestModel;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        RecommendManager manager = this.manager;
        String action = this.action;
        String groupId = this.groupId;
        SearchRequest2 requestModel = this.requestModel;
        try {
            long start = System.currentTimeMillis();
            LogCatLog.d("searchRecommend", "start request : " + action);
            SearchRequest request = new SearchRequest();
            // The query is always empty; requests differ by actionSrc, location and the other
            // fields set below.
            request.query = "";
            request.actionSrc = action;
            request.sessionId = GlobalSearchUtil.getUuid();
            request.searchSrc = requestModel.getButtonText();
            request.location = CityLocation.getLngLat();
            request.currentCity = CityLocation.getAdCode();
            request.groupOut = CityLocation.getMerchantScene();
            // Asks for 20 hits from offset 0.
            request.size = 20;
            request.start = 0;
            request.trace = "DEBUG";
            request.searchId = requestModel.keyword;
            request.queryIndex = String.valueOf(GlobalSearchUtil.defaultCount);
            request.clientOs = "android";
            request.clientVersion = GlobalSearchUtil.getVersionName();
            // Relies on templateService, which the RecommendManager constructor sets.
            request.birdParams = manager.templateService.birdParams("");
            
            SearchResult t = RecommendManager.searchFacade.search(request);
            // A null response ends the run with no listener call at all.
            if (t == null) {
                return;
            }
            // These two codes go only to onCount: no list is built and no page-open log is
            // written.
            if (t.resultCode == 1002 || t.resultCode == 1003) {
                if (manager.listener != null) {
                    manager.listener.onCount(t.resultCode);
                }
                return;
            }
            LogCatLog.d("searchRecommend", "result = " + t.resultCode + " " + t.resultMsg);
            // The logged duration covers building the request and the RPC round trip.
            SearchLogger.logPageOpen("recommend", action, groupId, System.currentTimeMillis() - start);
            if (TextUtils.equals(action, "app_recommend")) {
                manager.handleAppResult(t);
            } else {
                manager.handleGroupResult(t, action, groupId);
            }
        } catch (RpcException e) {
            // The same two codes are forwarded from an RpcException; any other RPC code becomes
            // onCount(0).
            if (e.getCode() == 1002 || e.getCode() == 1003) {
            	if (manager.listener != null) {
                    manager.listener.onCount(e.getCode());
                }
            }else{
            	if (manager.listener != null) {
                    manager.listener.onCount(0);
                }
            }
            LogCatLog.i("searchRecommend", "rpcException : " + e.getMsg());
        } catch (Throwable t) {
            // Any other error is logged and reported as 0 through onCount.
            LogCatLog.printStackTraceAndMore(t);
            if (manager.listener != null) {
                manager.listener.onCount(0);
            }
        }
    }
}

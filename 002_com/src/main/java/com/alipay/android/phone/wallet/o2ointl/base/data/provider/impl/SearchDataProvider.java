/*
 * Fetches search suggestions over RPC, separately from the DataProvider classes. The constructor
 * looks up the RPC and task scheduling services from the application context. getSearchData copies
 * an O2oSearchRequest into a SuggestRequest, calls the suggest facade in a parallel task and
 * converts the result. dispatchResult then posts the outcome to the main thread, so callers
 * receive onSuccess or onFailure there and never on the worker.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.wallet.o2ointl.base.converter.O2oSearchResultConverter;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oSuggestResult;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilesearch.biz.rpc.service.SuggestFacade;
import com.alipay.mobilesearch.common.service.facade.request.SuggestRequest;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

/**
 * 搜索提示信息
 */
public class SearchDataProvider {

    RpcService rpcService;

    private TaskScheduleService taskScheduleService;

    /**
     * Bound to the main looper so every callback runs on the UI thread, whichever thread produced
     * the result.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public SearchDataProvider(){
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());

    }

    // 回调
    final void dispatchResult(final DataProviderCallback callback, final
            O2oSuggestResult result, final boolean isSuccess){

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Failures carry a new O2oError with no fields set, so callers cannot tell an RPC
                // exception from an empty result.
                if (isSuccess){
                    callback.onSuccess(result);
                }else {
                    callback.onFailure(new O2oError());
                }
            }
        });
    }

    public void getSearchData(final DataProviderCallback callback, final O2oSearchRequest request){
        taskScheduleService.parallelExecute(new Runnable() {
            @Override
            public void run() {
                SuggestFacade rpcProxy = rpcService.getRpcProxy(SuggestFacade.class);
                SuggestRequest suggestRequest = new SuggestRequest();
                suggestRequest.actionSrc = request.actionSrc;
                suggestRequest.currentCity = request.currentCity;
                suggestRequest.location = request.location;
                suggestRequest.query = request.query;
                suggestRequest.queryIndex = request.queryIndex;
                suggestRequest.searchSrc = request.searchSrc;
                suggestRequest.sessionId = request.sessionId;
                suggestRequest.size = request.size;
                try {
                    SuggestResult suggestResult = rpcProxy.suggest(suggestRequest);
                  // Success needs resultCode 200, a non-null list and at least one entry. For
                  // example, a 200 with an empty suggests list falls through to the failure
                  // dispatch below.
                  if (suggestResult.resultCode == 200 && null != suggestResult.suggests && suggestResult.suggests.size() > 0) {
                      O2oSuggestResult searchResult = O2oSearchResultConverter.convertToO2oSuggestResult(suggestResult);
                      // The converted result must also be non-null with a non-null suggests list;
                      // the return keeps the failure dispatch below from also running.
                      if (searchResult != null && searchResult.suggests != null){
                          dispatchResult(callback, searchResult, true);
                          return;
                      }
                    }
                    dispatchResult(callback, null, false);
                }catch (Exception e){
                    // Any exception from the proxy, the call or the converter, including one from
                    // dereferencing a null result, is reported as a plain failure.
                    dispatchResult(callback, null, false);
                }
            }
        },"o2o_int_search");
    }

}

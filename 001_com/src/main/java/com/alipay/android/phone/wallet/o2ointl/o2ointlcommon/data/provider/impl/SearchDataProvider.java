/*
 * Fetches search suggestions for a query by calling the suggest RPC on a background task and
 * reporting the outcome on the main thread. getSearchData hands the work to the task scheduler.
 * getSuggest copies the request into the RPC's own request type and makes the call, and
 * handleSuggestResult converts a usable reply. runOnUiThread then posts either onSuccess or
 * onFailure through a handler bound to the main looper. The RPC and scheduler services are looked
 * up once in the constructor and reused for every call.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.impl;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.converter.O2oSearchResultConverter;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSearchRequest;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestResult;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.provider.DataProviderCallback;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilesearch.biz.rpc.service.SuggestFacade;
import com.alipay.mobilesearch.common.service.facade.request.SuggestRequest;
import com.alipay.mobilesearch.common.service.facade.result.SuggestResult;

public class SearchDataProvider {
    private final String TASK_KEY = "o2o_int_search";
    private RpcService rpcService;
    private TaskScheduleService taskScheduleService;
    /**
     * Bound to the main looper so callbacks reach callers on the UI thread, whichever worker ran
     * the RPC.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    public SearchDataProvider() {
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        // Both services come from the framework's service registry, looked up by interface name;
        // the casts rely on the registry returning that interface.
        this.rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        this.taskScheduleService = (TaskScheduleService) microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName());
    }

    /**
     * Runs on whatever thread calls it, normally the scheduler worker started by getSearchData.
     * Every path, including exceptions, ends in exactly one posted callback.
     */
    final void getSuggest(DataProviderCallback<O2oSuggestResult> dataProviderCallback, O2oSearchRequest o2oSearchRequest) {
        SuggestFacade suggestFacade = this.rpcService.getRpcProxy(SuggestFacade.class);
        SuggestRequest suggestRequest = new SuggestRequest();
        suggestRequest.actionSrc = o2oSearchRequest.actionSrc;
        suggestRequest.currentCity = o2oSearchRequest.currentCity;
        suggestRequest.location = o2oSearchRequest.location;
        suggestRequest.query = o2oSearchRequest.query;
        suggestRequest.queryIndex = o2oSearchRequest.queryIndex;
        suggestRequest.searchSrc = o2oSearchRequest.searchSrc;
        suggestRequest.sessionId = o2oSearchRequest.sessionId;
        suggestRequest.size = o2oSearchRequest.size;
        try {
            SuggestResult suggest = suggestFacade.suggest(suggestRequest);
            // A reply counts as usable only with result code 200 and at least one suggestion. A
            // null reply throws on the field read and lands in the catch, so it is also reported
            // as a failure.
            if (suggest.resultCode == 200 && suggest.suggests != null && suggest.suggests.size() > 0) {
                handleSuggestResult(suggest, dataProviderCallback);
            } else {
                runOnUiThread(dataProviderCallback, null, false);
            }
        } catch (Exception e) {
            runOnUiThread(dataProviderCallback, null, false);
        }
    }

    private void handleSuggestResult(SuggestResult suggestResult, DataProviderCallback<O2oSuggestResult> dataProviderCallback) {
        // Conversion can still produce nothing usable, so a null result or a null suggestion list
        // becomes a failure instead of a success with empty data.
        O2oSuggestResult convertToO2oSuggestResult = O2oSearchResultConverter.convertToO2oSuggestResult(suggestResult);
        if (convertToO2oSuggestResult == null || convertToO2oSuggestResult.suggests == null) {
            runOnUiThread(dataProviderCallback, null, false);
        } else {
            runOnUiThread(dataProviderCallback, convertToO2oSuggestResult, true);
        }
    }

    /**
     * The boolean picks the branch. On failure the result argument is ignored and a fresh, empty
     * O2oError is passed, so callers get no error detail from this path.
     */
    private void runOnUiThread(final DataProviderCallback<O2oSuggestResult> dataProviderCallback, final O2oSuggestResult o2oSuggestResult, final boolean z) {
        this.uiHandler.post(new Runnable() {
            public void run() {
                if (z) {
                    dataProviderCallback.onSuccess(o2oSuggestResult);
                } else {
                    dataProviderCallback.onFailure(new O2oError());
                }
            }
        });
    }

    /**
     * Returns at once; the callback fires later on the main thread. Each call schedules its own
     * parallel task and nothing here cancels earlier ones, so overlapping queries each report
     * separately.
     */
    public void getSearchData(final DataProviderCallback<O2oSuggestResult> dataProviderCallback, final O2oSearchRequest o2oSearchRequest) {
        this.taskScheduleService.parallelExecute(new Runnable() {
            public void run() {
                SearchDataProvider.this.getSuggest(dataProviderCallback, o2oSearchRequest);
            }
        }, "o2o_int_search");
    }
}

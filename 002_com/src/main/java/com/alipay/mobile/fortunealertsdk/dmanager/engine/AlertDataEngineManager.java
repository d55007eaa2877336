/*
 * Merges server responses for an alert card list with a locally cached copy, and reports the
 * result to an external callback. The constructor wires the shared TaskManager into the RPC
 * dispatcher, the refresh request manager and the sync manager, and gives each of them a
 * back-reference to this engine. A fetch is queued as a FetchDataTask. If the in-memory cache is
 * empty, it first serves the local cache. It then asks the rpc provider whether an RPC may go out,
 * and if so posts one whose listener later leads to processRemoteData. Remote data is merged
 * against the cached ResponseStorage at three levels: the result, the template, and each card's
 * config, data and log models. The merge uses timestamps and tags and records what changed in a
 * ResponseChangeStatus. mergeFinal saves changed data, lets every refresh manager observe the
 * outcome in list order, and emits onSuccess/onFinish with a finish type while the engine is
 * alive.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import android.text.TextUtils;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.LogModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.finaggexpbff.alert.TemplateModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.JudgeSendRpcParams;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseChangeStatus;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.cache.AlertCacheManager;
import com.alipay.mobile.fortunealertsdk.dmanager.converter.AlertDataConverger;
import com.alipay.mobile.fortunealertsdk.dmanager.merger.ResponseMerger;
import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.AsyncRequestManager;
import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.RefreshSceneManager;
import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.RequestManagable;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRequestProcessor;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRpcProvidable;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRpcRequest;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.RequestTaskManager;
import com.alipay.mobile.fortunealertsdk.dmanager.sync.SyncManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.fortunealertsdk.dmanager.util.PerformanceLogger;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 数据引擎管理类: 管理缓存、刷新请求以及远程数据与本地缓存的合并
 */
public final class AlertDataEngineManager {

    public AlertConfig alertConfig;//数据引擎的配置信息

    //数据引擎callback,引擎代理外部回调接口
    AlertDataEngineCallback callback;

    public AlertCacheManager cacheManager;//缓存管理类

    public TaskManager taskExecutor;//内部任务管理类

    /**
     * Dispatches RPC requests using the same TaskManager and its handler as the rest of the
     * engine, and builds tasks through rpcCallback.
     */
    RequestTaskManager rpcDispatcher;//RPC请求的调度管理类

    public AlertRpcProvidable rpcProvider;
    /**
     * Used here only to hold a TimeService, looked up the first time and reused, for the fallback
     * maxAge check; its static mergeCardModels also handles backup data.
     */
    private ResponseMerger timeAwareStore;//AlertResponse的时间辅助类
    /**
     * Processor that receives the engine as a back-reference and is installed as the dispatcher's
     * task factory.
     */
    private AlertRequestProcessor rpcCallback;
    /**
     * Refresh managers called after every local or remote result: refreshSceneManager first, then
     * requestManager, in the order they were added.
     */
    final List managers;//刷新相关的管理列表

    public AsyncRequestManager requestManager;//刷新请求管理类

    public RefreshSceneManager refreshSceneManager;//刷新场景管理类

    public WeakReference parentRef;
    public String templateName;//模板名
    SyncManager syncManager;

    /**
     * getCallback returns null once this is false, so no callback fires after the engine is no
     * longer alive; volatile makes a write from another thread visible here.
     */
    volatile boolean isAlive;//数据引擎的存活状态

    /**
     * Order matters here: each helper receives its back-references, executor and handler before it
     * is stored or shared, so no collaborator is ever reachable half-wired.
     */
    public AlertDataEngineManager() {
        alertConfig = new AlertConfig();
        isAlive = true;
        cacheManager = new AlertCacheManager();
        taskExecutor = new TaskManager();
        rpcCallback = new AlertRequestProcessor();
        rpcCallback.engine = this;
        rpcDispatcher = new RequestTaskManager();
        rpcDispatcher.taskEngine = taskExecutor;
        rpcDispatcher.handler = taskExecutor.getHandler();
        rpcDispatcher.taskFactory = rpcCallback;
        managers = new ArrayList();
        refreshSceneManager = new RefreshSceneManager();
        requestManager = new AsyncRequestManager();
        requestManager.rpcSender = rpcDispatcher;
        requestManager.dataEngineManager = this;
        // Insertion order fixes the order in which manage() is invoked in processLocalData and
        // mergeFinal.
        managers.add(refreshSceneManager);
        managers.add(requestManager);
        syncManager = new SyncManager();
        syncManager.taskExecutor = taskExecutor;
        syncManager.dataEngine = this;
        // The sync manager's card and JSON-patch processors also need the engine so they can reach
        // its cache and callback.
        syncManager.cardProcessor.dataEngine = this;
        syncManager.jsonPatchProcessor.dataEngine = this;
        timeAwareStore = new ResponseMerger();
    }

    /**
     * Callers test this for null and then call the callback field directly, so both checks gate
     * every notification.
     */
    public final AlertDataEngineCallback getCallback() {
        return isAlive && callback != null ? callback : null;
    }

    /**
     * Builds a response from the local cache and reports it with finish type 1, or 2 when the
     * cached data is backup data. With no cache, only onFinish(1) is sent. The refresh managers
     * are always told, with a null remote response.
     */
    final void processLocalData(AlertRequestContext alertRequestContext) {
        int finishType = 1;
        AlertResponse alertresponse;
        AlertLog.logDebug("AlertDataEngineManager", alertRequestContext, "processLocalData");
        alertRequestContext.logTime("get_cache_s");
        ResponseStorage responsestorage = cacheManager.getCache();
        alertRequestContext.logTime("get_cache_e");
        // A null result means there was nothing usable in the cache; the managers below are still
        // notified with that null.
        alertresponse = AlertUtils.makeAlertResponseByCache(responsestorage);
        if(alertresponse != null) {
            // Marks the local response as changed (type 1) so it is treated as new content to
            // display.
            alertresponse.responseChangeStatus.changeType = finishType;
        } else {
            AlertLog.logInfo("AlertDataEngineManager", alertRequestContext, "makeAlertResponseByCache, cache data null");
        }
        // The manage call sits in the loop's update clause, so each manager in list order receives
        // the context, no remote response, and the local response.
        for(Iterator iterator = managers.iterator(); iterator.hasNext(); ((RequestManagable)iterator.next()).manage(alertRequestContext, null, alertresponse)) { }
        if(getCallback() != null) {
            if(alertresponse == null) {
                AlertLog.logInfo("AlertDataEngineManager", "processLocalData,no local data,onFinish");
                callback.onFinish(alertRequestContext, finishType);
                return;
            }
            AlertCardListResult alertcardlistresult = AlertDataConverger.convert(alertresponse);
            AlertLog.logDebug("AlertDataEngineManager", alertRequestContext, (new StringBuilder()).append("processLocalData,onSuccess callback ,cardListResult=").append(alertcardlistresult).toString());
            int byte0;
            // Example: cached backup data reports onSuccess and onFinish with 2; normal cached
            // data reports both with 1.
            if(alertresponse.isBackupsData) {
                byte0 = 2;
            } else {
                byte0 = finishType;
            }
            callback.onSuccess(alertRequestContext, byte0, alertcardlistresult);
            callback.onFinish(alertRequestContext, byte0);
        } else {
            AlertLog.logInfo("AlertDataEngineManager", (new StringBuilder()).append("processLocalData,mAlertDataEngineCallback ==null,isAlive=").append(isAlive).toString());
        }
    }

    /**
     * Runs one fetch. It fires a FETCH_DATA event, serves the local cache first if the memory
     * cache is empty, then either stops (no provider, or the provider forbids the RPC) or posts an
     * RPC request.
     */
    static void executeFetchData(AlertDataEngineManager manager, AlertRequestContext context) {
        AlertLog.logInfo("AlertDataEngineManager", context, "excuteFetchData, alertRequestContext = " + context);
        if(manager.getCallback() != null) {
            manager.callback.onEvent(context, new AlertDataEngineEventInfo("EVENT_TYPE_FETCH_DATA"));
        }
        //内存缓存为空时先加载本地缓存并回调
        if(manager.cacheManager.mCacheData == null) {
            AlertLog.logInfo("AlertDataEngineManager", context, "excuteFetchData,memoryCache empty,load localcache and callback data");
            manager.processLocalData(context);
        }
        // Without an rpc provider, the fetch ends after any local delivery and no onFinish is sent
        // for the remote part.
        if(manager.rpcProvider == null) {
            AlertLog.logInfo("AlertDataEngineManager", context, "excuteFetchData,no rpcProvider");
            return;
        }
        AlertRpcProvidable provider = manager.rpcProvider;
        JudgeSendRpcParams params = new JudgeSendRpcParams();
        AlertCacheManager cache = manager.cacheManager;
        String cacheType;
        // The provider learns what kind of cache exists: a memory cache with a non-null result is
        // "CACHE_TYPE_BACKUPS" or "CACHE_TYPE_REAL" according to isBackupsData, and anything else
        // is "CACHE_TYPE_NONE".
        if(cache.mCacheData != null && cache.mCacheData.responsePB != null && cache.mCacheData.responsePB.result != null) {
            cacheType = cache.mCacheData.isBackupsData ? "CACHE_TYPE_BACKUPS" : "CACHE_TYPE_REAL";
        } else {
            cacheType = "CACHE_TYPE_NONE";
        }
        params.cacheType = cacheType;
        // The provider can veto the request based on the context and cache type; in that case
        // nothing more is reported for this fetch.
        if(provider.isForbiddenSendRpc(context, params)) {
            AlertLog.logInfo("AlertDataEngineManager", context, "excuteFetchData,mRpcProvider say doNotSendRpc");
        } else {
            context.logTime("rpc_s");
            AlertRpcRequest request = new AlertRpcRequest(context);
            // Refresh scene -1 marks the request as rpcType 3; every other scene uses rpcType 1.
            // rpcType later decides the finish type and whether refresh times are recorded.
            if(context.refreshScene == -1) {
                request.rpcType = 3;
            } else {
                request.rpcType = 1;
            }
            // The listener keeps the engine and context, so the response can be routed back to
            // this engine with the original request context.
            request.alertRequestCallback = new RpcResponseListener(manager, context);
            manager.rpcDispatcher.postRequest(request);
        }
    }

    /**
     * Reports a request the dispatcher declined. The finish type picks the event name, then
     * onFinish is sent with that same finish type. A null request gives a null context.
     */
    public final void onRequestRejected(int finishType, AlertRpcRequest request) {
        AlertRequestContext context = null;
        if(request != null) {
            context = request.alertRequestContext;
        }
        AlertLog.logInfo("AlertDataEngineManager", context, (new StringBuilder("onRefuseRequest,finishType= ")).append(AlertUtils.getFinishTypeString(finishType)).toString());
        if(getCallback() != null) {
            String s;
            // 3 means the refresh interval has not yet passed; 4 means the request is a subset of
            // an earlier main request; any other value is reported as unknown.
            if(finishType == 3) {
                s = "EVENT_TYPE_IGNORE_COMPARE_REFRESH_INTERVAL";
            } else if(finishType == 4) {
                s = "EVENT_TYPE_IGNORE_SUBSET_OF_PRE_MAIN_REQUEST";
            } else {
                s = "EVENT_TYPE_UNKNOWN";
            }
            callback.onEvent(context, new AlertDataEngineEventInfo(s));
            callback.onFinish(context, finishType);
            return;
        } else {
            AlertLog.logInfo("AlertDataEngineManager", context, (new StringBuilder("onRefuseRequest,but mAlertDataEngineCallback is null,isAlive=")).append(isAlive).toString());
            return;
        }
    }

    /**
     * Queues a fetch carrying the refresh scene, the refresh type and the list of card type ids to
     * refresh.
     */
    public final void fetchByRefreshType(int i, String s, List list) {
        AlertRequestContext alertrequestcontext = new AlertRequestContext();
        alertrequestcontext.templateName = templateName;
        alertrequestcontext.refreshScene = i;
        alertrequestcontext.refreshType = s;
        alertrequestcontext.originCardTypeIdList = list;
        postFetchTask(null, i, s, list);
    }

    public final void fetchByScene(int i, List list) {
        // The refresh type comes from the refresh config for this scene; a null or empty value
        // falls back to "data", which makes the merge keep cached crowd, A/B test and template
        // ids.
        String s = alertConfig.getRefreshConfig().getRefreshTypeByScene(i);
        if(TextUtils.isEmpty(s)) {
            s = "data";
        }
        fetchByRefreshType(i, s, list);
    }

    /**
     * The fetch runs as a FetchDataTask on taskExecutor rather than directly in the caller.
     */
    public final void postFetchTask(AlertRequestContext alertRequestContext, int i, String s, List list) {
        taskExecutor.postTask(new FetchDataTask(this, alertRequestContext, i, s, list));
    }

    /**
     * Forwards an event to the callback only while the engine is alive and a callback is set.
     */
    public final void notifyEvent(AlertRequestContext requestContext, AlertDataEngineEventInfo info) {
        if(getCallback() != null) {
            callback.onEvent(requestContext, info);
        }
    }

    /**
     * Entry point for an RPC result. It records refresh times for a successful main request,
     * merges the response with the current cache, then hands both to mergeFinal for saving and
     * callbacks.
     */
    public final void processRemoteData(AlertRequestContext context, AlertResponse response) {
        String logName = "AlertDataEngineManager";
        AlertLog.logDebug(logName, context, "processRemoteData");

        //主请求成功返回时记录各卡片的刷新时间
        if(response == null) {
            // A null response only skips this bookkeeping; the merge below still receives it.
            AlertLog.logDebug("RefreshSceneManager", context, "this is processlocal,no need updateLastRefreshTime");
        } else if(AlertUtils.isMainRequest(response.rpcType)) {
            // Only a successful main request that has a result and a non-empty card list updates
            // refresh times; otherwise only a log line is written.
            if(response.responsePB != null && Boolean.TRUE.equals(response.responsePB.success)
                    && response.responsePB.result != null
                    && !AlertUtils.isEmpty(response.responsePB.result.cardModel)) {
                for(CardModelEntryPB cardModel : response.responsePB.result.cardModel) {
                    // A card counts as refreshed when it has a type id and either has no data
                    // model or its data model succeeded. Example: cards A (success) and B (failed
                    // data) give a timestamp only for A.
                    if(cardModel != null && !TextUtils.isEmpty(cardModel.cardTypeId)
                            && (cardModel.dataModel == null || Boolean.TRUE.equals(cardModel.dataModel.success))) {
                        refreshSceneManager.refreshCardIds.put(cardModel.cardTypeId, System.currentTimeMillis());
                    }
                }
            } else {
                AlertLog.logInfo("RefreshSceneManager", context, "no rpc data,do not updateLastRefreshTime");
            }
        }
        // The cached storage supplies the old result, per-card timestamps and local timestamps
        // that the merge compares against.
        ResponseStorage cacheData = cacheManager.getCache();
        //合并数据
        AlertResponse responseData = mergeRemoteData(response, cacheData);

        logName = "AlertDataEngineManager";
        AlertLog.logDebug(logName, context, (new StringBuilder("mergedResonse= ")).append(responseData).toString());
        //本地缓存更新, 触发卡片view的整体刷新逻辑; 如果已经无变更, 则不需要更新本地缓存/重刷卡片view
        mergeFinal(context, response, responseData);

    }

    /**
     * Builds a new AlertResponse from the incoming response and cached storage. The result fields
     * come from whichever side is newer. The template is chosen by presence, timestamp, tag and
     * change type. The card list is rebuilt in template cell order, with each card's config, data
     * and log models merged separately. The change status collects the change type, changed floor
     * indexes, the ids of cards whose local time must be reset, and every merged timestamp.
     */
    private AlertResponse mergeRemoteData(AlertResponse current, ResponseStorage cacheValue) {
        //处理服务端数据, 与本地缓存的旧数据按时间戳等进行比较, 生成合并后的数据和对应的变更信息
        AlertResponse responseData = new AlertResponse();
        // The change type starts from the incoming response and is later raised to 1 or 2, or
        // lowered to 0, by the steps below.
        responseData.rpcType = current.rpcType;
        responseData.responseChangeStatus.changeType = current.responseChangeStatus.changeType;

        ResponsePB curResponse = cacheValue == null ? null : cacheValue.responsePB; //本地缓存的数据
        ResponsePB newResponse = current.responsePB; //请求返回的数据

        String type = null;
        AlertRequestContext requestContext = null;
        if(current.alertRpcRequest != null) {
            type = current.alertRpcRequest.refreshType;
            requestContext = current.alertRpcRequest.alertRequestContext;
        }
        ResponseChangeStatus changeStatus = responseData.responseChangeStatus;

        //缓存数据
        ResultPB curResult = curResponse == null ? null : curResponse.result;

        //请求数据
        ResultPB newResult = newResponse.result;

        // A missing timestamp counts as 0, so a timestamped side wins over one without a
        // timestamp.
        long curTimeStamp = 0L;
        Long curResultTimestamp = curResult == null ? null : curResult.timestamp;
        if(curResultTimestamp != null) {
            curTimeStamp = curResultTimestamp;
        }
        long newTimeStamp = 0L;
        Long newResultTimestamp = newResult == null ? null : newResult.timestamp;
        if(newResultTimestamp != null) {
            newTimeStamp = newResultTimestamp;
        }

        //缓存数据为空 或 请求的数据不比缓存的旧，则以请求返回的数据为基础，否则以缓存的数据为基础
        ResponsePB baseResponse = curResponse;
        // Example: cache timestamp 100 and response timestamp 120 (or 100) use the response as the
        // base; response timestamp 90 keeps the cached envelope.
        if(curResponse == null || newTimeStamp >= curTimeStamp) {
            baseResponse = newResponse;
        }
        // A new ResponsePB built from the base; its result is replaced by the merged result
        // further down.
        ResponsePB cacheResponsePB = new ResponsePB(baseResponse);

        boolean hasCurrentResult = false;
        boolean isNeedUpdateResult;
        // Decides whether the result fields come from the response: not when it has no result, not
        // when it is older than the cache, and yes when it is newer or equal, or when there is no
        // cached result.
        if(curResult == null && newResult == null){
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "REMOTE_RESULTPB_NULL");
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeResultPB,currentResult == null && newResult == null,use old");
            isNeedUpdateResult = false;
        }else if(curResult != null && newResult == null) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "REMOTE_RESULTPB_NULL");
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeResultPB,has currentResult,but newResult == null,use old");
            isNeedUpdateResult = false;
        }else if(curResult != null){
            hasCurrentResult = true;
            if(newTimeStamp < curTimeStamp) {
                //新数据早于老数据，保留老数据
                AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeResultPB,newTimestamp < curTimestamp,use old;newTimestamp=" + newTimeStamp + ",curTimestamp=" + curTimeStamp);
                isNeedUpdateResult = false;
            } else {
                isNeedUpdateResult = true;
            }
        }else{
            isNeedUpdateResult = true;
        }

        boolean backUpsData = false;
        ResultPB finalResult = null;
        ResultPB mergeResultPB = null;
        // When neither side has a result, finalResult stays null and backUpsData stays false.
        if(isNeedUpdateResult){
            backUpsData = current.isBackupsData;
            finalResult = newResult;
        }else if(curResult != null){
            backUpsData = cacheValue.isBackupsData;
            finalResult = curResult;
        }
        mergeResultPB = new ResultPB(finalResult);

        // Applies only when a cached result exists and is being replaced by the response's result.
        if(isNeedUpdateResult && hasCurrentResult){
            //刷新请求类型为data时保留缓存中的人群、实验和模板信息
            if("data".equals(type)){
                mergeResultPB.crowdId = curResult.crowdId;
                mergeResultPB.mtrAbTest = curResult.mtrAbTest;
                mergeResultPB.templateId = curResult.templateId;
            }
            // 验证 mtrABTest、crowdId、ext 是否有变化
            if (!AlertUtils.equals(curResult.crowdId, mergeResultPB.crowdId)
                    || !AlertUtils.equals(curResult.mtrAbTest, mergeResultPB.mtrAbTest)
                    || !AlertUtils.equals(curResult.ext, mergeResultPB.ext)) {
                // Any difference in crowd, A/B test or ext forces change type 1.
                changeStatus.changeType = 1;
            }
        }

        // Both lists are cleared here so they are rebuilt below from the merged template and the
        // per-card merge.
        mergeResultPB.templateModel = null;  //初始化templateModel，等待数据填充
        mergeResultPB.cardModel = null;      //初始化cardModel，等待数据填充
        cacheResponsePB.result = mergeResultPB;
        responseData.responsePB = cacheResponsePB;

        responseData.isBackupsData = backUpsData;

        ResultPB currentResult = curResponse != null ? curResponse.result : null;
        ResultPB newResultPB = current.responsePB.result;
        //新数据状态信息
        ResponseChangeStatus newChangeStatus = current.responseChangeStatus;
        // The cached template timestamp comes from storage; the new one comes from the incoming
        // change status. Null counts as 0.
        Long curTemplateModelTS = cacheValue != null ? cacheValue.templateTimestamp : null;
        Long newTemplateModelTS = newChangeStatus.templateTimestamp;
        TemplateModelEntryPB currentTemplateModelPB = currentResult != null ? currentResult.templateModel : null;
        TemplateModelEntryPB newTemplateModelPB = newResultPB != null ? newResultPB.templateModel : null;
        long currentTS = curTemplateModelTS != null ? curTemplateModelTS.longValue() : 0L;
        long newTs = newTemplateModelTS != null ? newTemplateModelTS.longValue() : 0L;
        //是否使用新模板
        boolean templateNotNull;
        // Take the new template when there is no cached one, when it is at least as new and its
        // cellsTag differs (this sets change type 1), or when the tag matches and the change type
        // is 3 or 4. Otherwise keep the cached template.
        if (currentTemplateModelPB == null && newTemplateModelPB == null) {
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeTemplateModel,curModel == null && newModel == null,use old");
            templateNotNull = false;
        } else if (currentTemplateModelPB == null) {
            templateNotNull = true;
        } else if (newTemplateModelPB == null) {
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeTemplateModel,has curModel but newModel == null,use old");
            templateNotNull = false;
        } else if (newTs < currentTS) {
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeTemplateModel,newTimestamp < curTimestamp,use old;newTimestamp=" + newTs + ",curTimestamp=" + currentTS);
            templateNotNull = false;
        } else if (!AlertUtils.equals(currentTemplateModelPB.cellsTag, newTemplateModelPB.cellsTag)) {
            //有旧数据 & 有新数据 & 有不相同标记的数据
            changeStatus.changeType = 1;
            templateNotNull = true;
        } else {
            //有旧数据, 有新数据; 有相同标记的数据
            if (changeStatus.changeType == 4 || changeStatus.changeType == 3) {
                templateNotNull = true;
            } else {
                templateNotNull = false;
            }
        }
        // With the new template, its timestamp is recorded; for change type 4, the incoming
        // changed floors and time-changed card ids are carried over.
        if(templateNotNull){
            changeStatus.templateTimestamp = newTs;
            if(changeStatus.changeType == 4) {
                changeStatus.changedFloors.addAll(newChangeStatus.changedFloors);
                changeStatus.timeChangedFloors.addAll(newChangeStatus.timeChangedFloors);
            }
            currentTemplateModelPB = newTemplateModelPB;
        } else {
            //用了老模板的情况
            if(changeStatus.changeType == 4 || changeStatus.changeType == 3) {
                changeStatus.changeType = 0;
                changeStatus.changedFloors.clear();
                changeStatus.timeChangedFloors.clear();
            }
            changeStatus.templateTimestamp = currentTS;
        }
        mergeResultPB.templateModel = currentTemplateModelPB;

        //模板非空判断
        TemplateModelEntryPB templateModelPB = mergeResultPB.templateModel;
        // Without a template or with no cells, the result has no cards and the method returns
        // here, which also skips the backup-data merge at the end.
        if (templateModelPB == null || AlertUtils.isEmpty(templateModelPB.cells)) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "TEMPLATE_MODEL_EMPTY");
            AlertLog.logInfo("AlertResponseProcessor", requestContext, "after merge,no templatemodel or template cells");
            mergeResultPB.cardModel = null;
            return responseData;
        } else {
            List<CardModelEntryPB> list = new ArrayList<CardModelEntryPB>();
            List cells = templateModelPB.cells;
            //按模板的顺序生成相对应的卡片数据模型
            for (int i = 0, n = cells.size(); i < n; i++) {
                String cardTypeId = (String) cells.get(i);
                CardModelEntryPB oldCardModel = AlertUtils.getCardModel(cardTypeId, currentResult != null ? currentResult.cardModel : null);
                CardModelEntryPB currentCardModelEntryPB = AlertUtils.getCardModel(cardTypeId, newResultPB != null ? newResultPB.cardModel : null);   //新的卡片数据模型
                //新数据中没有该卡片
                if(currentCardModelEntryPB == null){
                    //沿用老数据
                    if(oldCardModel != null){
                        list.add(oldCardModel);
                        changeStatus.configTimestamp.put(cardTypeId, cacheValue.configTimestamp.get(cardTypeId));
                        changeStatus.dataTimestamp.put(cardTypeId, cacheValue.dataTimestamp.get(cardTypeId));
                        changeStatus.logTimestamp.put(cardTypeId, cacheValue.logTimestamp.get(cardTypeId));
                    }
                    continue;
                }
                CardModelEntryPB merdgeCardModelEntryPB = new CardModelEntryPB();
                merdgeCardModelEntryPB.cardTypeId = cardTypeId;

                //处理config数据
                ruleConfigData(cacheValue, current, cardTypeId, oldCardModel, currentCardModelEntryPB, changeStatus, i, merdgeCardModelEntryPB);
                ConfigModelEntryPB mergeConfigModelEntryPB = merdgeCardModelEntryPB.configModel;

                //处理data数据
                ruleDataModelData(requestContext, cacheValue, current, changeStatus, cardTypeId, currentCardModelEntryPB, oldCardModel, i, merdgeCardModelEntryPB, mergeConfigModelEntryPB);
                //处理Log数据
                ruleLogModelData(cacheValue, current, changeStatus, cardTypeId, currentCardModelEntryPB, oldCardModel, i, merdgeCardModelEntryPB);

                list.add(merdgeCardModelEntryPB);
            }


            mergeResultPB.cardModel = list;
            //根据楼层变化调整变更类型
            if (changeStatus.changeType == 0) {
                if (!changeStatus.changedFloors.isEmpty()) {
                    changeStatus.changeType = 2;
                }
            } else if (changeStatus.changeType == 2 && changeStatus.changedFloors.isEmpty()) {
                changeStatus.changeType = 0;
            }
        }
        //处理降级数据
        if(responseData.isBackupsData) {
            ResponseMerger.mergeCardModels(cacheValue,responseData);
        }
        return responseData;
    }

    /**
     * Chooses the data model for one card. A failed cached model is treated as absent. The new
     * model is used when it succeeded and is not older, except in two cases. A content-free
     * refresh with the same tag, or marked incremental, keeps the old data but refreshes its local
     * time. A fallback model is used only once the cached copy has outlived the card's maxAge.
     */
    private void ruleDataModelData(AlertRequestContext requestContext, ResponseStorage cacheValue, AlertResponse current, ResponseChangeStatus changeStatus, String cardTypeId, CardModelEntryPB currentCardModel, CardModelEntryPB oldCardModel, int i, CardModelEntryPB merdgeCardModelEntryPB, ConfigModelEntryPB configModelEntryPB) {
        long curTimeTag = 0L;
        if(cacheValue != null) {
            Long cacheTimeTag = (Long) cacheValue.dataTimestamp.get(cardTypeId);
            if(cacheTimeTag != null) {
                curTimeTag = cacheTimeTag;
            }
        }
        long newTimeTag = 0L;
        Long responseTimeTag = (Long) current.responseChangeStatus.dataTimestamp.get(cardTypeId);
        if(responseTimeTag != null) {
            newTimeTag = responseTimeTag;
        }
        DataModelEntryPB oldDataModelEntryPB = oldCardModel != null ? oldCardModel.dataModel : null;
        DataModelEntryPB newDataModelEntryPB = currentCardModel.dataModel;
        //只保留成功的老数据
        if (oldDataModelEntryPB != null) {
            if(!Boolean.TRUE.equals(oldDataModelEntryPB.success)){
                oldDataModelEntryPB = null;
            }
        }
        boolean isDataModelNeedUpdate;
        boolean isCardDataModelNeedReplace;

        if (oldDataModelEntryPB == null && newDataModelEntryPB == null) {
            isDataModelNeedUpdate = false;
            isCardDataModelNeedReplace = false;
        } else if (newDataModelEntryPB == null) {
            isDataModelNeedUpdate = false;
            isCardDataModelNeedReplace = false;
        } else if (!Boolean.TRUE.equals(newDataModelEntryPB.success)) {
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeDataModel,cardTypeId=" + cardTypeId + ",newModel is not success,use old");
            isDataModelNeedUpdate = false;
            isCardDataModelNeedReplace = false;
        } else if (oldDataModelEntryPB == null) {
            isDataModelNeedUpdate = true;
            isCardDataModelNeedReplace = true;
        } else if(newTimeTag < curTimeTag) {
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeDataModel,cardTypeId=" + cardTypeId + ",newTimestamp < curTimestamp,use old;newTimestamp=" + newTimeTag + ",curTimestamp=" + curTimeTag);
            isDataModelNeedUpdate = false;
            isCardDataModelNeedReplace = false;
        } else if (newDataModelEntryPB.pbResult == null && TextUtils.isEmpty(newDataModelEntryPB.jsonResult)
                && (AlertUtils.equals(newDataModelEntryPB.tag, oldDataModelEntryPB.tag) || Boolean.TRUE == newDataModelEntryPB.isIncremental)) {
            //没有新的数据内容，仅刷新数据时效
            isCardDataModelNeedReplace = true;
            isDataModelNeedUpdate = false;
        } else if (newDataModelEntryPB.isFallback != null && newDataModelEntryPB.isFallback) {
            AlertLog.logDebug("AlertResponseProcessor", requestContext, "mergeDataModel,cardTypeId=" + cardTypeId + ",newModel isFallback");
            // 根据 configModel 中配置的 maxAge 判断缓存是否过期
            int maxAge = configModelEntryPB != null && configModelEntryPB.clientConfig != null && configModelEntryPB.clientConfig.maxAge != null ? configModelEntryPB.clientConfig.maxAge : 0;
            // A negative maxAge always takes the fallback; 0 never does; a positive value compares
            // it with the age of the cached copy.
            if (maxAge < 0) {
                isCardDataModelNeedReplace = true;
                AlertLog.logInfo("AlertResponseProcessor", requestContext, cardTypeId + ",maxAge<0,isCardDataModelNeedReplace=" + isCardDataModelNeedReplace);
            } else if (maxAge == 0) {
                isCardDataModelNeedReplace = false;
                AlertLog.logInfo("AlertResponseProcessor", requestContext, cardTypeId + ",maxAge==0,isCardDataModelNeedReplace=" + isCardDataModelNeedReplace);
            } else {
                if (timeAwareStore.timeService == null) {
                    timeAwareStore.timeService = (TimeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
                }
                long curTime = timeAwareStore.timeService.getServerTime();
                Long cacheTime = (Long)cacheValue.localTimestampMap.get(cardTypeId);
                cacheTime = cacheTime != null ? cacheTime : 0L;
                //数据存活时长
                long ageTime = curTime - cacheTime;
                isCardDataModelNeedReplace = (long)maxAge < ageTime;
                AlertLog.logInfo("AlertResponseProcessor", requestContext, cardTypeId + ",maxAge=" + maxAge + ",cacheTime=" + cacheTime + ",curTime=" + curTime + ",isCardDataModelNeedReplace=" + isCardDataModelNeedReplace);
            }
            isDataModelNeedUpdate = isCardDataModelNeedReplace;
        } else {
            isCardDataModelNeedReplace = true;
            isDataModelNeedUpdate = true;
        }
        // timeChangedFloors holds card ids whose local timestamp mergeFinal resets to the current
        // server time. Removing the id undoes an entry carried over from the incoming status.
        if(isCardDataModelNeedReplace) {
            changeStatus.timeChangedFloors.add(cardTypeId);
        } else {
            changeStatus.timeChangedFloors.remove(cardTypeId);
        }
        // A real data change records the floor index and the new data timestamp; otherwise the old
        // model and cached timestamp are kept.
        if(isDataModelNeedUpdate) {
            changeStatus.changedFloors.add(i);
            changeStatus.dataTimestamp.put(cardTypeId, newTimeTag);
            merdgeCardModelEntryPB.dataModel = newDataModelEntryPB;
        } else {
            changeStatus.dataTimestamp.put(cardTypeId, curTimeTag);
            merdgeCardModelEntryPB.dataModel = oldDataModelEntryPB;
        }
    }


    /**
     * Chooses the config model for one card. A side without a model loses to one that has a model.
     * When both exist, the new model wins when its timestamp is at least the cached one. Example:
     * cached 50 and new 50 replaces, while new 40 keeps the old model.
     */
    private void ruleConfigData(ResponseStorage cacheValue, AlertResponse current, String cardTypeId, CardModelEntryPB oldCardModel, CardModelEntryPB currentCardModel, ResponseChangeStatus changeStatus, int i, CardModelEntryPB merdgeCardModelEntryPB) {
        ConfigModelEntryPB oldConfigModelEntryPB = oldCardModel != null ? oldCardModel.configModel : null;
        ConfigModelEntryPB currentConfigModelEntryPB = currentCardModel.configModel;
        ConfigModelEntryPB newConfigModelEntryPB;
        long curTimeTag = 0L;
        if(cacheValue != null) {
            Long cacheTimeTag = (Long) cacheValue.configTimestamp.get(cardTypeId);
            if(cacheTimeTag != null) {
                curTimeTag = cacheTimeTag;
            }
        }
        long newTimeTag = 0L;
        Long responseTimeTag = (Long) current.responseChangeStatus.configTimestamp.get(cardTypeId);
        if(responseTimeTag != null) {
            newTimeTag = responseTimeTag;
        }
        //用于记录是否替换ConfigModel
        boolean isConfigModelNeedReplace;
        if(oldConfigModelEntryPB == null && currentConfigModelEntryPB == null) {
            isConfigModelNeedReplace = false;
        }else if(oldConfigModelEntryPB == null){
            //老数据为空替换为新数据
            isConfigModelNeedReplace = true;
        }else if(currentConfigModelEntryPB == null){
            //新数据为空保留老数据
            isConfigModelNeedReplace = false;
        }else if(newTimeTag < curTimeTag){
            isConfigModelNeedReplace = false;
        }else {
            isConfigModelNeedReplace = true;
        }
        // Every replacement marks the floor as changed, even when the new config equals the old;
        // the merged config timestamp is stored either way.
        if(isConfigModelNeedReplace) {
            changeStatus.changedFloors.add(i);
            changeStatus.configTimestamp.put(cardTypeId, newTimeTag);
            newConfigModelEntryPB = currentConfigModelEntryPB;
        } else {
            changeStatus.configTimestamp.put(cardTypeId, curTimeTag);
            newConfigModelEntryPB = oldConfigModelEntryPB;
        }
        merdgeCardModelEntryPB.configModel = newConfigModelEntryPB;
    }


    /**
     * Chooses the log model for one card. It follows the same presence and timestamp rules as
     * config, but also keeps the old model when both share the same tag, so an unchanged log does
     * not mark the floor as changed.
     */
    private void ruleLogModelData(ResponseStorage cacheValue, AlertResponse current, ResponseChangeStatus changeStatus, String cardTypeId, CardModelEntryPB currentCardModel, CardModelEntryPB oldCardModel, int i, CardModelEntryPB merdgeCardModelEntryPB) {
        LogModelEntryPB oldLogModelEntryPB = oldCardModel != null ? oldCardModel.logModel : null;
        LogModelEntryPB currentLogModelEntryPB = currentCardModel.logModel;
        LogModelEntryPB newLogModelEntryPB;
        long curTimeTag = 0L;
        if(cacheValue != null) {
            Long cacheTimeTag = (Long) cacheValue.logTimestamp.get(cardTypeId);
            if(cacheTimeTag != null) {
                curTimeTag = cacheTimeTag;
            }
        }
        long newTimeTag = 0L;
        Long responseTimeTag = (Long) current.responseChangeStatus.logTimestamp.get(cardTypeId);
        if(responseTimeTag != null) {
            newTimeTag = responseTimeTag;
        }
        boolean isLogModelNeedReplace;
        if(oldLogModelEntryPB == null && currentLogModelEntryPB == null) {
            isLogModelNeedReplace = false;
        }else if(oldLogModelEntryPB == null){
            //老数据为空替换为新数据
            isLogModelNeedReplace = true;
        }else if(currentLogModelEntryPB == null){
            //新数据为空保留老数据
            isLogModelNeedReplace = false;
        }else if(newTimeTag < curTimeTag){
            isLogModelNeedReplace = false;
        }else if(AlertUtils.equals(currentLogModelEntryPB.tag, oldLogModelEntryPB.tag)) {
            isLogModelNeedReplace = false;
        }else{
            isLogModelNeedReplace = true;
        }
        if(isLogModelNeedReplace) {
            changeStatus.changedFloors.add(i);
            changeStatus.logTimestamp.put(cardTypeId, newTimeTag);
            newLogModelEntryPB = currentLogModelEntryPB;
        } else {
            changeStatus.logTimestamp.put(cardTypeId, curTimeTag);
            newLogModelEntryPB = oldLogModelEntryPB;
        }
        merdgeCardModelEntryPB.logModel = newLogModelEntryPB;
    }

    /**
     * Saves the merged data when its change type is not 0, lets each refresh manager see the raw
     * and merged responses, then reports a finish type. onSuccess is sent only when something
     * changed; onFinish is always sent.
     */
    public final void mergeFinal(AlertRequestContext context, AlertResponse response, AlertResponse responseData) {
        if(responseData.responseChangeStatus.changeType != 0) {
            AlertLog.logDebug("AlertDataEngineManager", context, "saveCache");
            context.logTime("scache_s");
            AlertCacheManager alertcachemanager = cacheManager;
            if(responseData != null && responseData.responsePB != null) {
                if(alertcachemanager.mCacheData == null) {
                    alertcachemanager.mCacheData = new ResponseStorage();
                }
                // The cache takes a copy of the merged ResponsePB, and its three timestamp maps
                // are fully replaced by the merged ones.
                alertcachemanager.mCacheData.responsePB = AlertUtils.copy(responseData.responsePB);
                alertcachemanager.mCacheData.isBackupsData = responseData.isBackupsData;
                alertcachemanager.mCacheData.templateTimestamp = responseData.responseChangeStatus.templateTimestamp;
                alertcachemanager.mCacheData.configTimestamp.clear();
                alertcachemanager.mCacheData.dataTimestamp.clear();
                alertcachemanager.mCacheData.logTimestamp.clear();
                alertcachemanager.mCacheData.configTimestamp.putAll(responseData.responseChangeStatus.configTimestamp);
                alertcachemanager.mCacheData.dataTimestamp.putAll(responseData.responseChangeStatus.dataTimestamp);
                alertcachemanager.mCacheData.logTimestamp.putAll(responseData.responseChangeStatus.logTimestamp);
                ResponseStorage storage = alertcachemanager.mCacheData;
                Set timeChangedFloors = responseData.responseChangeStatus.timeChangedFloors;

                //更新各卡片数据的本地时间戳
                if (storage != null && storage.responsePB != null && storage.responsePB.result != null) {
                    TemplateModelEntryPB templateModel = storage.responsePB.result.templateModel;
                    // With no template cells, every local time is discarded.
                    if (templateModel == null || AlertUtils.isEmpty(templateModel.cells)) {
                        storage.localTimestampMap.clear();
                    } else {
                        if (alertcachemanager.timeService == null) {
                            alertcachemanager.timeService = (TimeService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TimeService.class.getName());
                        }
                        long curTime = alertcachemanager.timeService.getServerTime();
                        Map tempMap = new HashMap();
                        for(String cardType : (List<String>) templateModel.cells){
                            if(timeChangedFloors.contains(cardType)){
                                tempMap.put(cardType, curTime);
                            }else{ //不在timeChangedFloors中的卡片保持原有的localTimestampMap值
                                tempMap.put(cardType, storage.localTimestampMap.get(cardType));
                            }
                        }

                        // Replacing the map only after the loop lets the loop read the old values
                        // while new ones are computed.
                        storage.localTimestampMap.clear();
                        storage.localTimestampMap.putAll(tempMap);
                    }
                }

                // Persists the updated memory cache through the cache manager.
                alertcachemanager.saveCache();
            } else {
                AlertLog.logInfo("AlertCacheManager", "saveCache fail , no data to save");
            }
            context.logTime("scache_e");
        }
        // Each manager receives the raw response and the merged response, in list order, whether
        // or not anything changed.
        for(Iterator iterator = managers.iterator(); iterator.hasNext(); ((RequestManagable)iterator.next()).manage(context, response, responseData)) { }
        if(getCallback() != null) {
            int byte0;
            // Finish type: refresh scene -2 gives 7, 8 or 9 for incoming change type 3, 4 or
            // other; scene -3 gives 10; otherwise 5 for a main request and 6 for the rest. The
            // incoming, not the merged, change type is used here.
            if(context.refreshScene == -2) {
                if(response.responseChangeStatus.changeType == 3) {
                    byte0 = 7;
                } else if(response.responseChangeStatus.changeType == 4) {
                    byte0 = 8;
                } else {
                    byte0 = 9;
                }
            } else if(context.refreshScene == -3) {
                byte0 = 10;
            } else if(AlertUtils.isMainRequest(response.rpcType)) {
                byte0 = 5;
            } else {
                byte0 = 6;
            }
            AlertLog.logInfo("AlertDataEngineManager", context, (new StringBuilder("getFinishType = ")).append(AlertUtils.getFinishTypeString(byte0)).toString());
            // Unchanged data sends only onFinish, so the callback keeps what it already shows.
            if(responseData.responseChangeStatus.changeType != 0) {
                AlertCardListResult removeCards;
                removeCards = AlertDataConverger.convert(responseData);
                AlertLog.logInfo("AlertDataEngineManager", context, "processRemoteData,onSuccess callback");
                context.logTime("end");
                PerformanceLogger.logPerformance("remotedata", context.getAlertTimeLog());
                callback.onSuccess(context, byte0, removeCards);
            }
            callback.onFinish(context, byte0);
            return;
        } else {
            AlertLog.logInfo("AlertDataEngineManager", context, (new StringBuilder("processRemoteData,but mAlertDataEngineCallback is null,isAlive=")).append(isAlive).toString());
            return;
        }
    }
}

/*
 * Decides whether a queued alert RPC task may start and, if it may, prepares its request body. For
 * a main request, canExecute first fills the card set from the refresh scene or the cached
 * template. It then refuses the request through the engine when an active main request already
 * covers it. Otherwise it folds every waiting request into it, cancels the engine's task executor
 * and empties the waiting list. buildRequestPB then turns the final card set into a RequestPB,
 * tagging each card from the cached response, and may switch a data refresh to rule. createTask
 * wires new tasks to the engine's RPC provider and parent reference.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import android.text.TextUtils;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.CardTagModelEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.LogModelEntryPB;
import com.alipay.finaggexpbff.alert.RequestPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.finaggexpbff.alert.TemplateModelEntryPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngineManager;
import com.alipay.mobile.fortunealertsdk.dmanager.requestmanager.RefreshSceneManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * The processor keeps no state besides engine, which canExecute, buildRequestPB and createTask all
 * read, so it must be assigned before a real request arrives.
 */
public final class AlertRequestProcessor implements TaskFactory {
    public AlertDataEngineManager engine;

    /**
     * Returns true only when the task may start now. It mutates the request in place (card set,
     * refresh type), and for a main request it empties waitingTasks, so a call is never free of
     * side effects. It refuses with engine code 3 for a page-appear request left with no cards,
     * and with code 4 when an active request covers it. It returns false without a rejection when
     * the task carries no request or buildRequestPB yields null.
     */
    @Override
    public final boolean canExecute(RpcTask2 task, List activeTasks, List waitingTasks) {
        AlertRpcRequest rpcRequest = getRpcRequest(task);
        // Only an AlertRequestTask carries a request; any other task type is refused here before
        // the engine is touched.
        if (rpcRequest == null) {
            AlertLog.logInfo("AlertRequestProcessor", "onPreExecute,alertRpcRequest ==null");
            return false;
        }
        AlertLog.logInfo("AlertRequestProcessor", rpcRequest.alertRequestContext, "onPreExecute");
        if (AlertUtils.isMainRequest(rpcRequest.rpcType)) {
            AlertLog.logInfo("AlertRequestProcessor", rpcRequest.alertRequestContext,
                    "alertRpcRequest.rpcType is mainRequest,handleRefreshSceneCards");
            RefreshSceneManager refreshSceneManager = this.engine.refreshSceneManager;
            AlertRequestContext requestContext = rpcRequest.alertRequestContext;
            int refreshScene = rpcRequest.alertRequestContext.refreshScene;
            // Cards configured for this refresh scene. They are copied into cardList below, so the
            // interval filtering never alters the manager's stored list.
            List<String> sceneCards = (List<String>) refreshSceneManager.sceneCardIds.get(refreshScene);
            LinkedList<String> refreshCards;
            if (AlertUtils.isEmpty(sceneCards)) {
                AlertLog.logInfo("RefreshSceneManager", requestContext,
                        "getRefreshSceneCardList null,refreshScene=" + AlertUtils.getRefreshSceneString(refreshScene));
                refreshCards = null;
            } else {
                LinkedList<String> cardList = new LinkedList<>(sceneCards);
                long currentTimeMillis = System.currentTimeMillis();
                // on page appear, skip cards refreshed more recently than their configured interval
                if (refreshScene == 2) {
                    // Loops over the original list while removing from the copy, so the removal
                    // does not disturb the iteration.
                    for (String cardTypeId : sceneCards) {
                        Long lastRefreshTime = (Long) refreshSceneManager.refreshCardIds.get(cardTypeId);
                        // A card with no recorded refresh counts as refreshed at time 0, so the
                        // difference below is huge and the card is kept.
                        long lastTime = lastRefreshTime != null ? lastRefreshTime : 0L;
                        Long refreshInterval = (Long) refreshSceneManager.refreshIntervals.get(cardTypeId);
                        long interval = refreshInterval != null ? refreshInterval : 10L;
                        // Example: with the last refresh at 1000, an interval of 500 and now at
                        // 1400, the difference is 400 <= 500, so the card is dropped; at 1600 it
                        // is 600 and the card stays.
                        if (currentTimeMillis - lastTime <= interval) {
                            AlertLog.logInfo("RefreshSceneManager", requestContext,
                                    "page appear refresh interval is less than refreshinterval config ,card = " + cardTypeId);
                            cardList.remove(cardTypeId);
                        }
                    }
                }
                AlertLog.logDebug("RefreshSceneManager", requestContext,
                        "getRefreshSceneCardList ,refreshScene= " + refreshScene + ",result=" + cardList);
                refreshCards = cardList;
            }
            if (refreshCards != null) {
                // cardTypeIds is iterated as a Set in buildRequestPB, so scene cards the caller
                // already listed are not added twice.
                rpcRequest.cardTypeIds.addAll(refreshCards);
            }
            // A page-appear refresh whose cards were all filtered out, or that had none configured
            // or passed in, is rejected with code 3 instead of being sent.
            if (rpcRequest.alertRequestContext.refreshScene == 2 && AlertUtils.isEmpty(rpcRequest.cardTypeIds)) {
                this.engine.onRequestRejected(3, rpcRequest);
                return false;
            }
            // a rule refresh without cards falls back to the cached template's cells
            if (AlertUtils.isMainRequest(rpcRequest.rpcType) && "rule".equals(rpcRequest.refreshType)
                    && rpcRequest.cardTypeIds.isEmpty()) {
                // With no cached template or no cells, the set stays empty, which
                // canExecuteNewRequest and the merge below treat as a request for every card.
                ResponseStorage storage = this.engine.cacheManager.getCache();
                ResponsePB cachedResponse = storage == null ? null : storage.responsePB;
                if (cachedResponse != null && cachedResponse.result != null) {
                    TemplateModelEntryPB templateModel = cachedResponse.result.templateModel;
                    if (templateModel != null && !AlertUtils.isEmpty(templateModel.cells)) {
                        rpcRequest.cardTypeIds.addAll(templateModel.cells);
                    }
                }
            }
        }
        // Every request type is checked, but only active main requests are compared against it; a
        // covered request is rejected with code 4.
        if (!canExecuteNewRequest(rpcRequest, activeTasks)) {
            this.engine.onRequestRejected(4, rpcRequest);
            return false;
        }
        if (AlertUtils.isMainRequest(rpcRequest.rpcType)) {
            // merge the waiting requests into this one
            boolean hasType2Request = false;
            for (RpcTask2 waitingTask : (List<RpcTask2>) waitingTasks) {
                AlertRpcRequest waitingRequest = getRpcRequest(waitingTask);
                if (waitingRequest != null) {
                    // A rule request with an empty card list is treated as covering every card
                    // (see canExecuteNewRequest). Waiting cards are therefore not added to it,
                    // because that would narrow it to those cards. A waiting one of that kind
                    // widens this request to every card.
                    if ("rule".equals(waitingRequest.refreshType) && AlertUtils.isEmpty(waitingRequest.cardTypeIds)) {
                        rpcRequest.cardTypeIds.clear();
                    } else if (!"rule".equals(rpcRequest.refreshType) || !AlertUtils.isEmpty(rpcRequest.cardTypeIds)) {
                        rpcRequest.cardTypeIds.addAll(waitingRequest.cardTypeIds);
                    }
                    // An active data request does not cover a new rule one (see
                    // canExecuteNewRequest), so if either side is rule the merged request becomes
                    // rule.
                    if ("rule".equals(rpcRequest.refreshType) || "rule".equals(waitingRequest.refreshType)) {
                        rpcRequest.refreshType = "rule";
                    }
                    // When any merged waiting request had rpcType 2, the engine's request manager
                    // is cleared after the loop.
                    if (waitingRequest.rpcType == 2) {
                        hasType2Request = true;
                    }
                }
            }
            if (hasType2Request) {
                this.engine.requestManager.clear();
            }
            // Once merged, the waiting tasks are discarded so they do not also run on their own.
            this.engine.taskExecutor.cancel();
            waitingTasks.clear();
        }
        if (task instanceof AlertRequestTask) {
            AlertRequestTask alertRequestTask = (AlertRequestTask) task;
            // The body is built only after merging, so it reflects the final card set and refresh
            // type; null means the request is to be dropped.
            alertRequestTask.requestPB = buildRequestPB(rpcRequest);
            if (alertRequestTask.requestPB == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gives null for anything that is not an AlertRequestTask; callers skip such tasks or refuse
     * them.
     */
    private static AlertRpcRequest getRpcRequest(RpcTask2 rpcTask2) {
        if (rpcTask2 instanceof AlertRequestTask) {
            return ((AlertRequestTask) rpcTask2).rpcRequest;
        }
        return null;
    }

    /**
     * Returns false when an active main request with the same operation type already covers the
     * new one. An active rule request with no cards covers anything. A new empty-card rule request
     * is covered only by such an active one, and an active data request never covers a new rule
     * request. Otherwise the active card set must contain all new cards. Example: active data
     * {A,B} covers new data {A} but not new data {A,C}.
     */
    private static boolean canExecuteNewRequest(AlertRpcRequest newRequest, List activeTasks) {
        Iterator iterator = activeTasks.iterator();
        while (iterator.hasNext()) {
            AlertRpcRequest activeRequest = getRpcRequest((RpcTask2) iterator.next());
            if (activeRequest == null) {
                AlertLog.logInfo("AlertRequestProcessor",
                        "judge if canExecuteNewRequest,but activeRequest is null,no need compare with it");
                continue;
            }
            if (!AlertUtils.isMainRequest(activeRequest.rpcType)) {
                AlertLog.logInfo("AlertRequestProcessor",
                        "judge if canExecuteNewRequest,but activeRequest is not main request,no need compare with it");
                continue;
            }
            AlertRequestContext activeContext = activeRequest.alertRequestContext;
            AlertRequestContext newContext = newRequest.alertRequestContext;
            String activeOperationType = activeContext == null ? null : activeContext.operationType;
            String operationType = newContext == null ? null : newContext.operationType;
            // Requests with different operation types never block each other.
            if (!AlertUtils.equals(activeOperationType, operationType)) {
                AlertLog.logInfo("AlertRequestProcessor",
                        "judge if canExecuteNewRequest,no need compare,activeOperationType=" + activeOperationType
                                + ",operationType=" + operationType);
                continue;
            }
            if ("data".equals(activeRequest.refreshType) && "rule".equals(newRequest.refreshType)) {
                AlertLog.logInfo("AlertRequestProcessor",
                        "judge if canExecuteNewRequest,no need compare,activeRefreshType is data and newRefreshType is rule");
                continue;
            }
            boolean isChildOfActive;
            if ("rule".equals(activeRequest.refreshType)) {
                if (activeRequest.cardTypeIds.isEmpty()) {
                    isChildOfActive = true;
                } else if ("rule".equals(newRequest.refreshType) && newRequest.cardTypeIds.isEmpty()) {
                    isChildOfActive = false;
                } else {
                    isChildOfActive = activeRequest.cardTypeIds.containsAll(newRequest.cardTypeIds);
                }
            } else {
                isChildOfActive = activeRequest.cardTypeIds.containsAll(newRequest.cardTypeIds);
            }
            if (isChildOfActive) {
                AlertLog.logInfo("AlertRequestProcessor", newRequest.alertRequestContext,
                        "judge if canExecuteNewRequest,no need compare,newRequest cardRequestlist is child of activeRequest,newRpcRequest = "
                                + newRequest + ",activeRequest= " + activeRequest);
                return false;
            }
        }
        return true;
    }

    /**
     * With diff disabled, it always sends a bare rule request for all cards, carrying only the
     * template name and cached template id. Otherwise each card gets a tag entry filled from its
     * cached card model; a card missing from the cache is sent with its id alone. It returns null
     * only for a sync-command data request none of whose cards is in the cache.
     */
    private RequestPB buildRequestPB(AlertRpcRequest rpcRequest) {
        if (this.engine.alertConfig.isDiffDisable()) {
            // This changes rpcRequest itself, so afterwards the task's request also reads as rule
            // with an empty card set.
            rpcRequest.refreshType = "rule";
            rpcRequest.cardTypeIds.clear();
            RequestPB requestPB = new RequestPB();
            requestPB.templateName = this.engine.templateName;
            requestPB.refreshType = rpcRequest.refreshType;
            ResponseStorage storage = this.engine.cacheManager.getCache();
            ResponsePB cachedResponse = storage == null ? null : storage.responsePB;
            if (cachedResponse != null && cachedResponse.result != null) {
                requestPB.templateId = cachedResponse.result.templateId;
            }
            return requestPB;
        }
        RequestPB requestPB = new RequestPB();
        requestPB.templateName = this.engine.templateName;
        requestPB.refreshType = rpcRequest.refreshType;
        requestPB.cardTag = new ArrayList<>();
        ResponseStorage storage = this.engine.cacheManager.getCache();
        ResponsePB cachedResponse = storage == null ? null : storage.responsePB;
        List<CardModelEntryPB> cardModels = null;
        if (cachedResponse != null && cachedResponse.result != null) {
            ResultPB result = cachedResponse.result;
            cardModels = result.cardModel;
            requestPB.templateId = result.templateId;
            TemplateModelEntryPB templateModel = result.templateModel;
            if (templateModel != null) {
                requestPB.cellsTag = templateModel.cellsTag;
            }
        }
        boolean hasCardModel = false;
        // The cast shows cardTypeIds is a Set at runtime; an empty set yields an empty cardTag
        // list.
        for (String cardTypeId : (Set<String>) rpcRequest.cardTypeIds) {
            CardTagModelEntryPB cardTag = new CardTagModelEntryPB();
            cardTag.cardTypeId = cardTypeId;
            CardModelEntryPB cardModel = AlertUtils.getCardModel(cardTypeId, cardModels);
            if (cardModel != null) {
                ConfigModelEntryPB configModel = cardModel.configModel;
                if (configModel != null) {
                    cardTag.configTag = configModel.tag;
                    // cellId is copied only when the card has a client config, even though it is
                    // read from the config model.
                    if (configModel.clientConfig != null) {
                        cardTag.cellId = configModel.cellId;
                    }
                }
                DataModelEntryPB dataModel = cardModel.dataModel;
                if (dataModel != null) {
                    cardTag.dataTag = dataModel.tag;
                }
                LogModelEntryPB logModel = cardModel.logModel;
                if (logModel != null) {
                    cardTag.logTag = logModel.tag;
                }
                hasCardModel = true;
            }
            requestPB.cardTag.add(cardTag);
        }
        // This is reached both when the set is empty and when none of its cards appears in the
        // cached card models, and the failure is reported in either case.
        if (!hasCardModel) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "REFRESH_CARDLIST_HAS_NO_CARDMODEL");
            AlertLog.logInfo("AlertRequestProcessor", rpcRequest.alertRequestContext,
                    "refresh cardtypeIdList=" + rpcRequest.cardTypeIds + ",has no cardmodel in cache,invalid");
            if ("data".equals(rpcRequest.refreshType)) {
                // refreshScene -1 marks a sync command request
                boolean isSyncCommand = rpcRequest != null && rpcRequest.alertRequestContext != null
                        && rpcRequest.alertRequestContext.refreshScene == -1;
                // Only a sync-command data request is dropped here; any other request goes on with
                // cards that carry just their ids.
                if (isSyncCommand) {
                    AlertLog.logInfo("AlertRequestProcessor", rpcRequest.alertRequestContext,
                            "this sync command request(refretype is data) is ignored");
                    return null;
                }
            }
        }
        // With auto transform on, a main data request lacking a template id, a cells tag or any
        // card tag becomes a rule request, both on the body and on rpcRequest, and listeners
        // receive EVENT_DATA_CHANGE_TO_RULE. Example: with an empty cache, templateId is empty, so
        // the first data refresh goes out as rule.
        if (this.engine.alertConfig.isAutoRequestModelTransform() && AlertUtils.isMainRequest(rpcRequest.rpcType)
                && (TextUtils.isEmpty(requestPB.templateId) || TextUtils.isEmpty(requestPB.cellsTag)
                || AlertUtils.isEmpty(requestPB.cardTag)) && "data".equals(rpcRequest.refreshType)) {
            AlertLog.logInfo("AlertRequestProcessor", rpcRequest.alertRequestContext,
                    "refreshType is data,but param is invalid\uff0ccurrent requestPB=" + requestPB);
            rpcRequest.refreshType = "rule";
            requestPB.refreshType = "rule";
            this.engine.notifyEvent(rpcRequest.alertRequestContext,
                    new AlertDataEngineEventInfo("EVENT_DATA_CHANGE_TO_RULE"));
        }
        return requestPB;
    }

    @Override
    public final RpcTask2 createTask(BaseRpcRequest2 baseRpcRequest2) {
        AlertRequestTask alertRequestTask = new AlertRequestTask();
        if (baseRpcRequest2 instanceof AlertRpcRequest) {
            alertRequestTask.rpcRequest = (AlertRpcRequest) baseRpcRequest2;
        }
        alertRequestTask.rpcProvider = this.engine.rpcProvider;
        alertRequestTask.contextRef = this.engine.parentRef;
        return alertRequestTask;
    }
}

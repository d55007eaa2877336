/*
 * Decides which cards still need an async data request and sends one request covering all of them.
 * manage compares two responses: data success comes from the first, while the card list, async
 * config and request type come from the second. Pending cards live in asyncMap with one counter
 * each, and recordRequest advances a counter and drops the card at its limit. requestAsync turns
 * the remaining keys into one delayed RPC, whose callback comes back through AsyncRequestCallback.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.requestmanager;

import com.alipay.finaggexpbff.alert.AsyncEntryPB;
import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ConfigModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.finaggexpbff.alert.ResultPB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngineManager;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertRpcRequest;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.RequestTaskManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.HashMap;
import java.util.Map;

public final class AsyncRequestManager implements RequestManagable {
    /**
     * Delay for the async RPC, kept as the smallest configured interval seen so far; the value
     * persists across manage calls.
     */
    private int maxInterval;
    /**
     * Maps cardTypeId to its AsyncRequestCounter; its keys are the cards the next async request
     * asks for.
     */
    Map asyncMap = new HashMap();
    public AlertDataEngineManager dataEngineManager;
    public RequestTaskManager rpcSender;

    public final void manage(AlertRequestContext alertRequestContext, AlertResponse alertResponse, AlertResponse alertResponse2) {
        if (alertResponse != null && alertResponse2 != null) {
            int i = alertResponse2.rpcType;
            ResponsePB responsePB = alertResponse.responsePB;
            ResponsePB responsePB2 = alertResponse2.responsePB;
            if (responsePB != null && responsePB.result != null && responsePB2 != null && responsePB2.result != null) {
                ResultPB resultPB = responsePB.result;
                ResultPB resultPB2 = responsePB2.result;
                // With no template cells in the second response there is nothing to check, so
                // every pending card is dropped.
                if (resultPB2.templateModel == null || resultPB2.templateModel.cells == null) {
                    this.asyncMap.clear();
                    return;
                }
                for (String str : (java.util.List<String>) resultPB2.templateModel.cells) {
                    CardModelEntryPB cardModel = AlertUtils.getCardModel(str, resultPB.cardModel);
                    CardModelEntryPB cardModel2 = AlertUtils.getCardModel(str, resultPB2.cardModel);
                    // A cell with no card in the first response is skipped, and its map entry, if
                    // any, stays as it was.
                    if (cardModel != null) {
                        // A missing or false success flag counts as failed data and keeps the card
                        // a candidate; successful data removes the card further down.
                        if (cardModel.dataModel == null || cardModel.dataModel.success == null || !cardModel.dataModel.success.booleanValue()) {
                            ConfigModelEntryPB configModelEntryPB = cardModel2 == null ? null : cardModel2.configModel;
                            if (configModelEntryPB == null || configModelEntryPB.clientConfig == null) {
                                // With no clientConfig the card is neither added nor removed.
                                AlertLog.logInfo("AsyncRequestManager", alertRequestContext, "configModel null cardtypeid= " + str + " ,cannot async");
                            } else {
                                AsyncEntryPB asyncEntryPB = configModelEntryPB.clientConfig.async;
                                if (asyncEntryPB == null) {
                                    AlertLog.logInfo("AsyncRequestManager", alertRequestContext, "data not success,no async in config，cardTypeId= " + str);
                                    this.asyncMap.remove(str);
                                } else {
                                    if (asyncEntryPB.interval != null) {
                                        // Once a positive interval is stored, later ones can only
                                        // lower it; for example, intervals 3000, 1000 and 5000
                                        // leave 1000. A stored 0 is replaced by the next interval.
                                        if (this.maxInterval > 0) {
                                            this.maxInterval = Math.min(this.maxInterval, asyncEntryPB.interval.intValue());
                                        } else {
                                            this.maxInterval = asyncEntryPB.interval.intValue();
                                        }
                                    }
                                    // A negative interval is clamped to 0, and that 0 is replaced
                                    // by the next configured interval.
                                    if (this.maxInterval < 0) {
                                        this.maxInterval = 0;
                                    }
                                    AsyncRequestCounter asyncRequestCounter = (AsyncRequestCounter) this.asyncMap.get(str);
                                    // Only a main request creates a counter; a follow-up request
                                    // only advances a counter that already exists, so it can never
                                    // add new cards.
                                    if (AlertUtils.isMainRequest(i)) {
                                        if (asyncRequestCounter == null) {
                                            AsyncRequestCounter asyncRequestCounter2 = new AsyncRequestCounter();
                                            // A missing maxTimes becomes 0, so the card goes into
                                            // one request and is removed at its first recorded
                                            // request.
                                            if (asyncEntryPB.maxTimes == null) {
                                                asyncRequestCounter2.maxTimes = 0;
                                            } else {
                                                asyncRequestCounter2.maxTimes = asyncEntryPB.maxTimes.intValue();
                                            }
                                            this.asyncMap.put(str, asyncRequestCounter2);
                                        } else {
                                            // A main request for a card that is already pending
                                            // counts as one more attempt.
                                            recordRequest(str, asyncRequestCounter);
                                        }
                                    } else if (asyncRequestCounter != null) {
                                        recordRequest(str, asyncRequestCounter);
                                    }
                                }
                            }
                        } else {
                            this.asyncMap.remove(str);
                        }
                    }
                }
                if (!this.asyncMap.isEmpty()) {
                    // The trigger event is sent only for main requests; follow-up requests keep
                    // requesting without it.
                    if (AlertUtils.isMainRequest(i) && this.dataEngineManager != null) {
                        this.dataEngineManager.notifyEvent(alertRequestContext, new AlertDataEngineEventInfo("EVENT_TYPE_TRIGGER_ASYNC"));
                    }
                    requestAsync(alertRequestContext);
                }
            }
        }
    }

    /**
     * Example: with maxTimes 2, the first call sets timesRequested to 1 and keeps the card, and
     * the second sets it to 2 and removes it.
     */
    final void recordRequest(String str, AsyncRequestCounter asyncRequestCounter) {
        if (asyncRequestCounter != null) {
            asyncRequestCounter.timesRequested++;
            if (asyncRequestCounter.timesRequested >= asyncRequestCounter.maxTimes) {
                this.asyncMap.remove(str);
            }
        }
    }

    final void requestAsync(AlertRequestContext alertRequestContext) {
        if (!this.asyncMap.isEmpty()) {
            AlertLog.logInfo("AsyncRequestManager", alertRequestContext, "has cards need async request,mAsyncMap=" + this.asyncMap);
            AlertRpcRequest alertRpcRequest = new AlertRpcRequest();
            alertRpcRequest.alertRequestContext = alertRequestContext;
            // The request carries type 2, refresh type "data", every pending card id and the
            // current maxInterval as its delay.
            alertRpcRequest.rpcType = 2;
            alertRpcRequest.refreshType = "data";
            alertRpcRequest.cardTypeIds.addAll(this.asyncMap.keySet());
            alertRpcRequest.delayTime = this.maxInterval;
            alertRpcRequest.alertRequestCallback = new AsyncRequestCallback(this, alertRequestContext);
            // Without an rpcSender the request is built but never sent.
            if (this.rpcSender != null) {
                this.rpcSender.postRequest(alertRpcRequest);
            }
        }
    }

    public final void clear() {
        this.asyncMap.clear();
    }
}

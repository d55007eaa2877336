/*
 * Applies server sync messages to the alert data engine. processSync reads each message's
 * actionModel. Command messages are passed on as an event, and the update action also becomes a
 * fetch task. Data messages patch the cached response through handleAdd, handleDelete or
 * handleUpdate, each working on the object returned by AlertUtils.copy. Each handler reads the
 * cached cells list of card type ids and records changed positions and ids in
 * responseChangeStatus. A handler returns null when nothing applies, and only a response with
 * success true and a result reaches processRemoteData.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineSyncEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.SyncActionModel;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngineManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DefaultSyncProcessor implements SyncProcessable {
    /**
     * Engine this processor reports to. It must be assigned before processSync, which reads its
     * templateName and cacheManager and calls notifyEvent, postFetchTask and processRemoteData on
     * it.
     */
    public AlertDataEngineManager dataEngine;

    /**
     * Collects the cardTypeId of each entry in the message's cardModel JSON array, for use in the
     * sync event only. Returns null for a null message, an empty or unparsable array, or any
     * exception while reading the entries. Unlike the handlers, it logs without reporting a
     * business failure.
     */
    private static List<String> getCardTypeIdsFromSyncModel(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        List<String> arrayList;
        String string = jSONObject.getString("cardModel");
        try {
            List parseArray = JSON.parseArray(string, CardModelEntryPB.class);
            if (AlertUtils.isEmpty(parseArray)) {
                arrayList = null;
            } else {
                arrayList = new ArrayList();
                Iterator it = parseArray.iterator();
                while (it.hasNext()) {
                    arrayList.add(((CardModelEntryPB) it.next()).cardTypeId);
                }
            }
        } catch (Exception e) {
            AlertLog.logError("DefaultSyncProcessor", "handleUpdate fail, parse cardModelListFromSyncModel,exception", e);
            arrayList = null;
        }
        return arrayList;
    }

    /**
     * Compares the message timestamp with the cache's templateTimestamp, treating either as 0 when
     * absent. A message is old only when strictly earlier: sync 100 against cache 200 is old, but
     * equal values are not. A timestamp that fails to parse is reported and counts as 0, so it is
     * old against any positive cache timestamp.
     */
    private static boolean isSyncTimeOldThanCache(JSONObject jSONObject, ResponseStorage responseStorage) {
        Long l = null;
        String str = "timestamp";
        try {
            l = jSONObject.getLong(str);
        } catch (Exception e) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
            AlertLog.logError("DefaultSyncProcessor", "isSyncTimeOldThanCache? alertSyncModel getLong timestamp ,exception", e);
        }
        Long l2 = responseStorage.templateTimestamp;
        long longValue = l == null ? 0 : l.longValue();
        return longValue < (l2 == null ? 0 : l2.longValue());
    }

    /**
     * Handles messages in list order, one at a time. A message without actionModel, or with an
     * unknown type, is logged and skipped, and the loop goes on to the next. A null or empty list
     * returns at once.
     */
    public final void processSync(AlertRequestContext alertRequestContext, List list) {
        boolean isValid = false;
        if (AlertUtils.isEmpty(list)) {
            AlertLog.logInfo("DefaultSyncProcessor", "processSync syncModelList null");
            return;
        }
        AlertLog.logInfo("DefaultSyncProcessor", "processSync syncModelList=" + list);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            JSONObject jSONObject = (JSONObject) it.next();
            SyncActionModel syncActionModel = jSONObject.getObject("actionModel", SyncActionModel.class);
            if (syncActionModel == null) {
                AlertLog.logInfo("DefaultSyncProcessor", "handleSyncModel actionModelBean null");
            } else {
                String type = syncActionModel.getType();
                if ("command".equals(type)) {
                    // Command messages get a fresh context with refreshScene -1. The command type
                    // becomes the refresh type, and the message's ids become the original card
                    // list.
                    AlertRequestContext alertRequestContext2 = new AlertRequestContext();
                    alertRequestContext2.templateName = this.dataEngine.templateName;
                    alertRequestContext2.refreshScene = -1;
                    alertRequestContext2.refreshType = syncActionModel.getCommandType();
                    alertRequestContext2.originCardTypeIdList = syncActionModel.getCardTypeIds();
                    String action = syncActionModel.getAction();
                    AlertDataEngineSyncEventInfo alertDataEngineSyncEventInfo = new AlertDataEngineSyncEventInfo("CRUD_CARD", "command", syncActionModel.getCommandType(), action, syncActionModel.getCardTypeIds());
                    // The event is sent for every command action before the action is checked, so
                    // listeners also see actions that are then not supported.
                    this.dataEngine.notifyEvent(alertRequestContext2, alertDataEngineSyncEventInfo);
                    if ("update".equals(action)) {
                        this.dataEngine.postFetchTask(alertRequestContext2, -1, syncActionModel.getCommandType(), syncActionModel.getCardTypeIds());
                    } else {
                        AlertLog.logInfo("DefaultSyncProcessor", "handleSyncTypeCommand not support this actionType," + action);
                    }
                } else if ("data".equals(type)) {
                    // Data messages need a cached response with a result and a templateModel. The
                    // handlers dereference this chain without their own checks, so a message is
                    // dropped when any link is missing.
                    ResponseStorage responseStorage = this.dataEngine.cacheManager.getCache();
                    ResponsePB responsePB = responseStorage == null ? null : responseStorage.responsePB;
                    if (responsePB == null || responsePB.result == null || responsePB.result.templateModel == null) {
                        AlertLog.logWarn("DefaultSyncProcessor", "handleSyncTypeData,cache data null");
                    } else {
                        String action2 = syncActionModel.getAction();
                        AlertRequestContext alertRequestContext3 = new AlertRequestContext();
                        alertRequestContext3.templateName = this.dataEngine.templateName;
                        // Data syncs use refreshScene -2, while command syncs use -1.
                        alertRequestContext3.refreshScene = -2;
                        AlertResponse alertResponse;
                        if ("add".equals(action2)) {
                            // Each event is sent before its handler runs, so it fires even when
                            // the handler then returns null. Add and update take their ids from
                            // the cardModel array, while delete takes them from the action model.
                            this.dataEngine.notifyEvent(alertRequestContext3, new AlertDataEngineSyncEventInfo("CRUD_CARD", "data", null, "add", getCardTypeIdsFromSyncModel(jSONObject)));
                            // Add and delete rewrite the cells list and are refreshed as rule.
                            // Update leaves templateModel out of its response and is refreshed as
                            // data.
                            alertRequestContext3.refreshType = "rule";
                            alertResponse = handleAdd(jSONObject, syncActionModel, responseStorage);
                        } else if ("delete".equals(action2)) {
                            this.dataEngine.notifyEvent(alertRequestContext3, new AlertDataEngineSyncEventInfo("CRUD_CARD", "data", null, "delete", syncActionModel == null ? null : syncActionModel.getCardTypeIds()));
                            alertRequestContext3.refreshType = "rule";
                            alertResponse = handleDelete(jSONObject, syncActionModel, responseStorage);
                        } else if ("update".equals(action2)) {
                            this.dataEngine.notifyEvent(alertRequestContext3, new AlertDataEngineSyncEventInfo("CRUD_CARD", "data", null, "update", getCardTypeIdsFromSyncModel(jSONObject)));
                            alertRequestContext3.refreshType = "data";
                            alertResponse = handleUpdate(jSONObject, responseStorage);
                        } else {
                            // An unknown data action yields no response and is logged below as no
                            // valid sync.
                            alertResponse = null;
                        }
                        // Success is read from the handler's response, whose responsePB comes from
                        // the cached one. A cache whose success flag is not true therefore blocks
                        // every data sync.
                        if (alertResponse == null || alertResponse.responsePB == null || alertResponse.responsePB.success == null || !alertResponse.responsePB.success.booleanValue() || alertResponse.responsePB.result == null) {
                            isValid = false;
                        } else {
                            isValid = true;
                        }
                        if (isValid) {
                            // The changed ids become the context's card list, placed in a new
                            // ArrayList so the context does not share the response's list.
                            alertRequestContext3.originCardTypeIdList = new ArrayList(alertResponse.responseChangeStatus.timeChangedFloors);
                            this.dataEngine.processRemoteData(alertRequestContext3, alertResponse);
                        } else {
                            AlertLog.logInfo("DefaultSyncProcessor", "handleSyncTypeData, no valid syn");
                        }
                    }
                } else {
                    AlertLog.logInfo("DefaultSyncProcessor", "handleSyncModel not support this syncType," + type);
                }
            }
        }
    }

    /**
     * Removes the listed ids from the cached cells and returns a response with changeType 4.
     * Returns null when the sync is old, no ids are given, cells is empty, or no listed id is
     * present.
     */
    private static AlertResponse handleDelete(JSONObject jSONObject, SyncActionModel syncActionModel, ResponseStorage responseStorage) {
        AlertResponse alertResponse = null;
        if (isSyncTimeOldThanCache(jSONObject, responseStorage)) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleDelete,syncTimestamp is old than cacheTimestamp,give up this sync");
        } else {
            List<String> cardTypeIds = syncActionModel.getCardTypeIds();
            if (AlertUtils.isEmpty(cardTypeIds)) {
                AlertLog.logInfo("DefaultSyncProcessor", "handleDelete fail, actionCardTypeIds empty");
            } else {
                ResponsePB responsePB = responseStorage.responsePB;
                // processSync has already checked that result and templateModel are non-null
                // before calling this.
                List<String> list = responsePB.result.templateModel.cells;
                if (AlertUtils.isEmpty(list)) {
                    AlertLog.logInfo("DefaultSyncProcessor", "handleDelete fail, templateModel.cells empty");
                } else {
                    AlertResponse alertResponse2 = new AlertResponse();
                    alertResponse2.responsePB = AlertUtils.copy(responsePB);
                    alertResponse2.isBackupsData = responseStorage.isBackupsData;
                    alertResponse2.responseChangeStatus.changeType = 4;
                    List arrayList = new ArrayList();
                    // i counts every position of the original cells, so changedFloors hold
                    // positions from before removal. For example, cells [a,b,c] with ids [b,z]
                    // give changedFloors [1], timeChangedFloors [b] and new cells [a,c]; z is not
                    // in cells and is ignored.
                    int i = 0;
                    for (String str : list) {
                        // Empty entries are neither recorded nor kept, but they still advance i.
                        if (!TextUtils.isEmpty(str)) {
                            if (cardTypeIds.contains(str)) {
                                alertResponse2.responseChangeStatus.changedFloors.add(Integer.valueOf(i));
                                alertResponse2.responseChangeStatus.timeChangedFloors.add(str);
                            } else {
                                arrayList.add(str);
                            }
                        }
                        i++;
                    }
                    if (alertResponse2.responseChangeStatus.changedFloors.isEmpty()) {
                        AlertLog.logInfo("DefaultSyncProcessor", "handleDelete fail, no  card to be deleted is in the current cardTypeIdList");
                    } else {
                        alertResponse2.responsePB.result.templateModel.cells = arrayList;
                        // The delete response carries no cardModel, only the shortened cells and
                        // the cached template timestamp.
                        alertResponse2.responsePB.result.cardModel = null;
                        alertResponse2.responseChangeStatus.templateTimestamp = responseStorage.templateTimestamp;
                        alertResponse = alertResponse2;
                    }
                }
            }
        }
        return alertResponse;
    }

    /**
     * Returns null when the sync is older than the cache, the card list is empty or fails to
     * parse, the index is outside 0 to the size of cells, or every card is empty or already in
     * cells.
     */
    private static AlertResponse handleAdd(JSONObject jSONObject, SyncActionModel syncActionModel, ResponseStorage responseStorage) {
        List<CardModelEntryPB> list;
        if (isSyncTimeOldThanCache(jSONObject, responseStorage)) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleAdd,syncTimestamp is old than cacheTimestamp,give up this sync");
            return null;
        }
        String string = jSONObject.getString("cardModel");
        try {
            list = JSON.parseArray(string, CardModelEntryPB.class);
        } catch (Exception e) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
            AlertLog.logError("DefaultSyncProcessor", "handleAdd fail, parse cardModelListFromSyncModel,exception", e);
            list = null;
        }
        if (AlertUtils.isEmpty(list)) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleAdd fail, cardModelListFromSyncModel null");
            return null;
        }
        ResponsePB responsePB = responseStorage.responsePB;
        int index = syncActionModel.getIndex();
        List<String> list2 = responsePB.result.templateModel.cells;
        if (AlertUtils.isEmpty(list2)) {
            // A cache with no cells still allows an add, but then only index 0 passes the range
            // check below.
            list2 = new ArrayList();
        }
        if (index < 0 || index > list2.size()) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleAdd fail, index out of range," + index);
            return null;
        }
        List arrayList = new ArrayList();
        // The message timestamp is read again here to stamp the new cards. A parse failure is
        // reported and leaves the value at 0.
        Long timestamp = 0L;
        String str = "timestamp";
        try {
            timestamp = jSONObject.getLong(str);
        } catch (Exception e2) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
            AlertLog.logError("DefaultSyncProcessor", "handleAdd, alertSyncModel getLong timestamp ,exception", e2);
        }
        AlertResponse alertResponse = new AlertResponse();
        alertResponse.responsePB = AlertUtils.copy(responsePB);
        alertResponse.isBackupsData = responseStorage.isBackupsData;
        // changeType 3 marks an add. changedFloors get consecutive positions starting at index,
        // one per inserted card, in message order.
        alertResponse.responseChangeStatus.changeType = 3;
        Iterator it = list.iterator();
        int i = index;
        while (it.hasNext()) {
            CardModelEntryPB cardModelEntryPB = (CardModelEntryPB) it.next();
            if (cardModelEntryPB != null) {
                String str2 = cardModelEntryPB.cardTypeId;
                // Duplicates are checked against the cached cells only, so a new id repeated in
                // the message is inserted twice.
                if (TextUtils.isEmpty(str2) || list2.contains(str2)) {
                    AlertLog.logInfo("DefaultSyncProcessor", "handleAdd, syncCardTypeId is empty or is part of cardTypeIdList,ignore");
                } else {
                    arrayList.add(str2);
                    alertResponse.responseChangeStatus.changedFloors.add(Integer.valueOf(i));
                    i++;
                    alertResponse.responseChangeStatus.timeChangedFloors.add(cardModelEntryPB.cardTypeId);
                }
            }
        }
        if (arrayList.isEmpty()) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleAdd fail, syncCardIdList null");
            return null;
        }
        // Insertion goes into a new list built from cells, so the cached cells list is left
        // unchanged.
        List arrayList2 = new ArrayList(list2);
        // The index was checked above to be between 0 and the size of cells. For example,
        // cells [a,b,c] with index 1 and sync cards
        // [x,b,y] gives [a,x,y,b,c] and changedFloors [1,2], because b is already present and is
        // skipped.
        arrayList2.addAll(index, arrayList);
        alertResponse.responsePB.result.templateModel.cells = arrayList2;
        // cardModel is the whole parsed array, including entries skipped above as empty or already
        // present.
        alertResponse.responsePB.result.cardModel = list;
        alertResponse.responseChangeStatus.templateTimestamp = responseStorage.templateTimestamp;
        AlertUtils.editRemoteResponseCardTimestamp(alertResponse, timestamp);
        return alertResponse;
    }

    /**
     * Matches each card in the message to its position in the cached cells and returns a response
     * with changeType 2. Returns null when cells is empty, the card array is empty or unparsable,
     * or no card is in cells. Unlike add and delete, it does not compare the message timestamp
     * with the cache.
     */
    private static AlertResponse handleUpdate(JSONObject jSONObject, ResponseStorage responseStorage) {
        List<CardModelEntryPB> list;
        // processSync calls this only after checking the cache, its result and its templateModel,
        // which the next line relies on.
        ResponsePB responsePB = responseStorage == null ? null : responseStorage.responsePB;
        List<String> list2 = responsePB.result.templateModel.cells;
        if (AlertUtils.isEmpty(list2)) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleUpdate fail, templateModel.cells empty");
            return null;
        }
        String string = jSONObject.getString("cardModel");
        try {
            list = JSON.parseArray(string, CardModelEntryPB.class);
        } catch (Exception e) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
            AlertLog.logError("DefaultSyncProcessor", "handleUpdate fail, parse cardModelListFromSyncModel,exception", e);
            list = null;
        }
        if (AlertUtils.isEmpty(list)) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleUpdate fail, cardModelListFromSyncModel empty");
            return null;
        }
        int i;
        Long timestamp = 0L;
        String str = "timestamp";
        try {
            timestamp = jSONObject.getLong(str);
        } catch (Exception e2) {
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
            AlertLog.logError("DefaultSyncProcessor", "handleUpdate, alertSyncModel getLong timestamp ,exception", e2);
        }
        AlertResponse alertResponse2 = new AlertResponse();
        alertResponse2.responsePB = AlertUtils.copy(responsePB);
        alertResponse2.isBackupsData = responseStorage.isBackupsData;
        alertResponse2.responseChangeStatus.changeType = 2;
        for (CardModelEntryPB cardModelEntryPB : list) {
            if (cardModelEntryPB != null) {
                String str2 = cardModelEntryPB.cardTypeId;
                // indexOf gives the first position of the id. For cells [a,b,c] and cards [c,x,a],
                // changedFloors is [2,0] in message order, and x is ignored.
                if (!TextUtils.isEmpty(str2) && (i = list2.indexOf(str2)) >= 0) {
                    alertResponse2.responseChangeStatus.changedFloors.add(Integer.valueOf(i));
                    alertResponse2.responseChangeStatus.timeChangedFloors.add(str2);
                }
            }
        }
        if (alertResponse2.responseChangeStatus.changedFloors.isEmpty()) {
            AlertLog.logInfo("DefaultSyncProcessor", "handleUpdate fail, no card to be updated is in the current cardTypeIdList");
            return null;
        }
        // The update response drops templateModel and sets no templateTimestamp. It carries only
        // the parsed card models, which are passed to editRemoteResponseCardTimestamp with the
        // message timestamp.
        alertResponse2.responsePB.result.templateModel = null;
        alertResponse2.responsePB.result.cardModel = list;
        AlertUtils.editRemoteResponseCardTimestamp(alertResponse2, timestamp);
        return alertResponse2;
    }
}

/*
 * Applies JSON Patch sync messages to the cached response's card data and merges the patched cards
 * back into the data engine. processSync checks the engine config, builds its own request context
 * and, for each message, first calls handleJsonPatch and then forwards the raw "jsonPatch" object
 * as a CRUD_JSON_RESULT event. handleJsonPatch validates the model, finds each target card in the
 * cached template cells, skips stale patches by timestamp and calls applyPatch. applyPatch builds
 * a JsonPatchChain through getJsonPatch and getJsonPatchOperation and rewrites the card's
 * jsonResult string. The dataEngine field must be assigned before processSync runs, since it is
 * dereferenced without a null check.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.sync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.DataModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineSyncEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.JsonPatchSyncModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngineManager;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation.AddOperation;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation.JsonPatchOperation;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation.RemoveOperation;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.operation.ReplaceOperation;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchChain;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchException;
import com.alipay.mobile.fortunealertsdk.dmanager.util.json.util.JsonPatchUtils;

import java.util.List;

/**
 * 用于处理 JsonPatch 方式的同步消息，刷新缓存 responsePB 中对应的卡片
 */
public final class JsonPatchSyncProcessor implements SyncProcessable {
    private static final String TAG = "JsonPatchSyncProcessor";

    /**
     * Supplies the config, template name, cache manager and the notifyEvent and mergeFinal entry
     * points; it must be set before processSync is called.
     */
    public AlertDataEngineManager dataEngine;

    @Override
    public void processSync(AlertRequestContext parentContext, List syncModelList) {
        // When JSON patch is disabled nothing is patched and no CRUD_JSON_RESULT event is sent
        // either.
        if (!this.dataEngine.alertConfig.isJsonPatchEnable()) {
            AlertLog.logInfo(TAG, "isJsonPatchDisabled");
        } else if (AlertUtils.isEmpty(syncModelList)) { // 无同步消息无需处理
            AlertLog.logInfo(TAG, parentContext, "processSync syncModelList null");
        } else {
            // parentContext is only used for the empty-list log; patches, merges and events from
            // this processor all carry this separate context with its fixed refreshScene and
            // refreshType values.
            AlertRequestContext jsonCardRequestContext = new AlertRequestContext();
            jsonCardRequestContext.templateName = dataEngine.templateName;
            jsonCardRequestContext.refreshScene = -3;
            jsonCardRequestContext.refreshType = "data";
            AlertLog.logInfo(TAG, jsonCardRequestContext, "processSync syncModelList=" + syncModelList);
            // parse
            for (JSONObject jsonObject : (List<JSONObject>) syncModelList) {
                if (jsonObject != null) {
                    // parse
                    handleJsonPatch(jsonCardRequestContext, jsonObject);
                    JSONObject jsonResultJSONObject = null;
                    try {
                        // A "jsonPatch" value that is not an object makes getJSONObject throw;
                        // that is logged and leaves the variable null, so no event is sent.
                        jsonResultJSONObject = jsonObject.getJSONObject("jsonPatch");
                    } catch (JSONException e) {
                        AlertLog.logWarn(TAG, "processSyncEvent get jsonPatch exception", e);
                    }
                    if (null != jsonResultJSONObject) {
                        // The event is sent whenever a "jsonPatch" object exists, even if
                        // handleJsonPatch skipped or failed to patch any card.
                        AlertDataEngineSyncEventInfo syncEventInfo = new AlertDataEngineSyncEventInfo("CRUD_JSON_RESULT");
                        syncEventInfo.jsonPatchSyncModel = jsonResultJSONObject;
                        dataEngine.notifyEvent(jsonCardRequestContext, syncEventInfo);
                    }
                }

            }
        }
    }

    /**
     * 将同步消息中的 JsonPatch 应用到缓存中对应卡片的数据上
     */
    private void handleJsonPatch(AlertRequestContext jsonCardRequestContext, JSONObject jsonObject) {
        JsonPatchSyncModel jsonPatchSyncModel = null;
        try {
            // Conversion failures are logged and leave the model null, which ends the method in
            // the next check.
            jsonPatchSyncModel = jsonObject.getObject("jsonPatch", JsonPatchSyncModel.class);
        } catch (Exception e) {
            AlertLog.logWarn(TAG, "getJsonPatchSyncModel bean ,exception", e);
        }
        if (null == jsonPatchSyncModel) {
            AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, jsonPatchSyncModel null");
        } else if (!JsonPatchUtils.isVersionOne(jsonPatchSyncModel.version)) {
            AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, jsonPatchSyncModel is not same version with current version");
        } else if (jsonPatchSyncModel.patches == null || jsonPatchSyncModel.patches.isEmpty()) {
            AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, jsonPatchSyncModel patches is empty");
        } else {
            // Patches target the engine's current cache; a missing cache, result or templateModel
            // aborts with a warning.
            ResponseStorage cacheData = dataEngine.cacheManager.getCache();
            ResponsePB cachedResponsePB = null;
            if (cacheData != null) {
                cachedResponsePB = cacheData.responsePB;
            }
            if (cachedResponsePB == null || cachedResponsePB.result == null || cachedResponsePB.result.templateModel == null) {
                AlertLog.logWarn(TAG, jsonCardRequestContext, "handleJsonPatch,cache data null");
            } else {
                // The cells list gives the floor order of card type ids; a card's position here is
                // the floor index recorded in changedFloors.
                List<String> allCardTypeList = cachedResponsePB.result.templateModel.cells;
                if (AlertUtils.isEmpty(allCardTypeList)) {
                    AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, templateModel.cells empty");
                    return;
                }
                // getLongValue yields 0 when "timestamp" is absent, and a 0 sync time makes any
                // card with a positive stored timestamp count as stale below.
                Long syncServerTime = 0L;
                try {
                    syncServerTime = jsonObject.getLongValue("timestamp");
                } catch (Exception e) {
                    AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "SYNC_PARSE_ERROR");
                    AlertLog.logWarn(TAG, jsonCardRequestContext, "handleJsonPatch, alertSyncModel getLong timestamp ,exception", e);
                }
                // The response is built from the cache, and the patches below modify the card
                // models reached through it; changeType is set before any card is patched.
                AlertResponse alertResponse = AlertUtils.makeAlertResponseByCache(cacheData);
                alertResponse.responseChangeStatus.changeType = 2;
                // do patch
                for (JsonPatchSyncModel.PatchesBean patches : (List<JsonPatchSyncModel.PatchesBean>) jsonPatchSyncModel.patches) {
                    // A null patch entry ends the method at once, so cards patched earlier in this
                    // loop are not merged.
                    if (patches == null) {
                        return;
                    }
                    String cardTypeId = patches.cardTypeId;
                    if (TextUtils.isEmpty(cardTypeId)) {
                        continue;
                    }
                    // Example: cells ["a", "b", "c"] and cardTypeId "b" give cardIndex 1; an id
                    // not in cells gives -1 and is skipped.
                    int cardIndex = allCardTypeList.indexOf(cardTypeId);
                    if (cardIndex < 0) { // 所有卡片列表中找不到该卡片
                        AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, this card is not in the floors,cardtypeid=" + cardTypeId);
                        continue;
                    }
                    CardModelEntryPB alertCardEnrty = AlertUtils.getCardModel(cardTypeId, alertResponse.responsePB.result.cardModel);
                    if (alertCardEnrty == null || alertCardEnrty.dataModel == null) {
                        AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, this card has no data,cardtypeid=" + cardTypeId);
                        continue;
                    }
                    long curDataTimeStamp = 0;
                    // A card without a stored timestamp counts as time 0, so any non-negative sync
                    // time passes the staleness check.
                    Long insertCardTimestamp = (Long) cacheData.dataTimestamp.get(cardTypeId);
                    if (insertCardTimestamp != null) {
                        curDataTimeStamp = insertCardTimestamp;
                    }
                    // Before patch,judge again if it needes patch
                    if (syncServerTime < curDataTimeStamp) {
                        AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, this card sync time is older than curdatatime,syncServerTime=" + syncServerTime + ",curDataTimestamp=" + curDataTimeStamp);
                        continue;
                    }
                    // On success, applyPatch has already replaced this card's dataModel.jsonResult
                    // in place.
                    boolean result = applyPatch(jsonCardRequestContext, patches, alertCardEnrty.dataModel);
                    if (result) {
                        // A successful patch records the floor index, the card id and the sync
                        // time as the card's new data timestamp.
                        alertResponse.responseChangeStatus.changedFloors.add(cardIndex);
                        alertResponse.responseChangeStatus.timeChangedFloors.add(cardTypeId);
                        alertResponse.responseChangeStatus.dataTimestamp.put(cardTypeId, syncServerTime);
                    } else {
                        AlertLog.logWarn(TAG, jsonCardRequestContext, "handlePatch fail,patchesBean=" + patches);
                        continue;
                    }
                }
                // Without any successfully patched card, nothing is merged.
                if (alertResponse.responseChangeStatus.changedFloors.isEmpty()) {
                    AlertLog.logInfo(TAG, jsonCardRequestContext, "handleJsonPatch, no card is patched");
                    return;
                }
                // The same patched response is passed as both response arguments of the merge.
                dataEngine.mergeFinal(jsonCardRequestContext, alertResponse, alertResponse);
            }
        }
    }

    /**
     * Applies the patch operations to the jsonResult of the given data model.
     *
     * @return true after a successful patch, otherwise false
     */
    private static boolean applyPatch(AlertRequestContext alertRequestContext, JsonPatchSyncModel.PatchesBean patches, DataModelEntryPB dataModelEntryPB) {
        // Every exception, including unsupported op types, empty or non-JSON data and failures
        // inside the chain, is logged and turned into false.
        boolean result = true;
        try {
            // Generate patch
            JsonPatchChain jsonPatch = getJsonPatch(patches);
            // The chain is null when the patch has no operations.
            if (jsonPatch == null) {
                AlertLog.logWarn(TAG, alertRequestContext, "handlePatch ,jsonPatch is null");
                return false;
            }
            // Get the json string to be patch
            String jsonString = dataModelEntryPB.jsonResult;
            if (TextUtils.isEmpty(jsonString)) {
                throw new JsonPatchException("jsonpatch apply,this jsonString param is empty");
            }
            //do patch
            Object resultJson = JsonPatchUtils.parseValue(jsonString);
            if (resultJson instanceof JSON) {
                JSON jsonPatched = jsonPatch.apply((JSON) resultJson);
                // Call back json string after patch
                dataModelEntryPB.jsonResult = (jsonPatched == null ? null : jsonPatched.toString());
            } else {
                throw new JsonPatchException("jsonpatch apply,this jsonString param is not json");
            }
        } catch (Exception e) {
            AlertLog.logWarn(TAG, alertRequestContext, "handlePatch exception", e);
            result = false;
        }
        return result;
    }

    /**
     * generate json patch from patches json-patch-operation list
     */
    private static JsonPatchChain getJsonPatch(JsonPatchSyncModel.PatchesBean patches) throws JsonPatchException {
        // Returns null when ops is null or empty; null entries are skipped, so a list of only
        // nulls yields an empty, non-null chain.
        JsonPatchChain jsonPatchChain = null;
        List<JsonPatchOperation> operations = patches.ops;
        if (operations != null && !operations.isEmpty()) {
            jsonPatchChain = new JsonPatchChain();
            for (JsonPatchOperation operation : operations) {
                if (operation != null) {
                    // Each entry is rebuilt as its concrete operation type; the first unsupported
                    // op throws and abandons the whole chain.
                    JsonPatchOperation operation1 = getJsonPatchOperation(operation);
                    jsonPatchChain.operations.add(operation1);
                }
            }
        }
        return jsonPatchChain;
    }

    /**
     * 这里仅实现json patch v1的op
     */
    private static JsonPatchOperation getJsonPatchOperation(JsonPatchOperation operation) throws JsonPatchException {
        JsonPatchOperation jsonPatchOperation = null;
        // Op names are matched case-sensitively; anything other than remove, add or replace throws
        // JsonPatchException, which applyPatch turns into false.
        String op = operation.getOp();
        if (op.equals("remove")) {
            jsonPatchOperation = new RemoveOperation(operation);
        } else if (op.equals("add")) {
            jsonPatchOperation = new AddOperation(operation);
        } else if (op.equals("replace")) {
            jsonPatchOperation = new ReplaceOperation(operation);
        } else {
            throw new JsonPatchException("getJsonPatchOperation,current json patch version donot support this op type,op=" + operation.getOp());
        }
        return jsonPatchOperation;
    }
}

/*
 * Helpers for the alert data layer. They prefix log lines and report maps with request context,
 * deep-copy cached responses, and stamp per-card change timestamps onto a response for each
 * section it carries. They also look up card entries by type id, turn integer codes into readable
 * names for logging, and classify request types. AlertLog depends on buildContextLog, and
 * copy(ResponsePB) reports its failures back through AlertLog.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util;

import android.text.TextUtils;

import com.alipay.finaggexpbff.alert.CardModelEntryPB;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.ResponseStorage;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class AlertUtils {
    public static final String TAG = "AlertUtils";

    /**
     * Puts templateName and clientTraceId in front of the message; for example, "home", "t1" and
     * "ok" give "home,t1,ok". A null context returns the message unchanged.
     */
    public static String buildContextLog(AlertRequestContext context, String str) {
        if (context != null) {
            str = context.templateName + "," + context.clientTraceId + "," + str;
        }
        return str;
    }

    /**
     * Adds the two context keys to the caller's map. A null context leaves the map untouched, but
     * a non-null context needs a non-null map.
     */
    public static void buildBizReportContextLog(AlertRequestContext context, Map extParam) {
        if (context != null) {
            extParam.put("clientTraceId", context.clientTraceId);
            extParam.put("templateName", context.templateName);
        }
    }

    /**
     * Builds a new storage object. The protobuf is deep-copied through serialization, and the four
     * timestamp maps are filled entry by entry with putAll rather than by sharing the map
     * references.
     */
    public static ResponseStorage copy(ResponseStorage entity) {
        if (entity == null) {
            return null;
        }
        ResponseStorage result = new ResponseStorage();
        result.responsePB = copy(entity.responsePB);
        result.isBackupsData = entity.isBackupsData;
        result.localTimestampMap.putAll(entity.localTimestampMap);

        result.templateTimestamp = entity.templateTimestamp;
        result.configTimestamp.putAll(entity.configTimestamp);
        result.dataTimestamp.putAll(entity.dataTimestamp);
        result.logTimestamp.putAll(entity.logTimestamp);
        return result;
    }

    /**
     * Rebuilds a response from cached storage. The cached timestamps become the response's change
     * status, and the protobuf is copied so that edits to the response do not reach the cache.
     */
    public static AlertResponse makeAlertResponseByCache(ResponseStorage entity) {
        if (entity == null) {
            return null;
        }
        AlertResponse response = new AlertResponse();
        response.responseChangeStatus.templateTimestamp = entity.templateTimestamp;
        response.responseChangeStatus.configTimestamp.putAll(entity.configTimestamp);
        response.responseChangeStatus.dataTimestamp.putAll(entity.dataTimestamp);
        response.responseChangeStatus.logTimestamp.putAll(entity.logTimestamp);
        response.responsePB = copy(entity.responsePB);
        response.isBackupsData = entity.isBackupsData;
        return response;
    }

    /**
     * Records the server timestamp once for each section present in the result. The template time
     * is set only when a templateModel exists, and the card maps are keyed by cardTypeId. For
     * example, timestamp 1000 with card "A" holding config and data models gives config {A:1000}
     * and data {A:1000}, and log is left unchanged.
     */
    public static void editRemoteResponseTimestamp(AlertResponse entity) {
        // 识别哪些数据有变化
        if (entity != null && entity.responsePB != null && entity.responsePB.result != null) {
            Long serverTimestamp = entity.responsePB.result.timestamp;
            if (entity.responsePB.result.templateModel != null) {
                entity.responseChangeStatus.templateTimestamp = serverTimestamp;
            }
            if (!AlertUtils.isEmpty(entity.responsePB.result.cardModel)) {
                // Null entries are skipped. A repeated cardTypeId writes the same value again, so
                // duplicates do no harm.
                for (CardModelEntryPB cardModelEntry : entity.responsePB.result.cardModel) {
                    if (cardModelEntry == null)
                        continue;
                    if (cardModelEntry.configModel != null) {
                        entity.responseChangeStatus.configTimestamp.put(cardModelEntry.cardTypeId, serverTimestamp);
                    }
                    if (cardModelEntry.dataModel != null) {
                        entity.responseChangeStatus.dataTimestamp.put(cardModelEntry.cardTypeId, serverTimestamp);
                    }
                    if (cardModelEntry.logModel != null) {
                        entity.responseChangeStatus.logTimestamp.put(cardModelEntry.cardTypeId, serverTimestamp);
                    }
                }
            }
        }
    }

    /**
     * Same per-card marking as editRemoteResponseTimestamp, but it uses the caller's timestamp and
     * never touches templateTimestamp.
     */
    public static void editRemoteResponseCardTimestamp(AlertResponse entity, Long localTimestamp) {
        if (entity != null && entity.responsePB != null && entity.responsePB.result != null) {
            if (!AlertUtils.isEmpty(entity.responsePB.result.cardModel)) {
                for (CardModelEntryPB cardModelEntry : entity.responsePB.result.cardModel) {
                    if (cardModelEntry == null)
                        continue;
                    if (cardModelEntry.configModel != null) {
                        entity.responseChangeStatus.configTimestamp.put(cardModelEntry.cardTypeId, localTimestamp);
                    }
                    if (cardModelEntry.dataModel != null) {
                        entity.responseChangeStatus.dataTimestamp.put(cardModelEntry.cardTypeId, localTimestamp);
                    }
                    if (cardModelEntry.logModel != null) {
                        entity.responseChangeStatus.logTimestamp.put(cardModelEntry.cardTypeId, localTimestamp);
                    }
                }
            }
        }
    }

    /**
     * Deep-copies by serializing to bytes and parsing them back with Wire, so the result shares no
     * nested objects with the source.
     */
    public static ResponsePB copy(ResponsePB entity) {
        if (entity == null) {
            return null;
        }
        byte[] data = entity.toByteArray();
        try {
            return new Wire().parseFrom(data, ResponsePB.class);
        } catch (IOException e) {
            AlertLog.logWarn(TAG, "ResponsePB copy IOException", e);
            AlertLog.reportBizFailure("BIZ_FORTUNE_ALERT_SDK", "PB_COPY_FAIL");
        }
        // Reached only when parsing fails. The caller then gets the same instance it passed in,
        // not a copy.
        return entity;
    }

    /**
     * Treats null and empty strings as equal. For example, (null, "") gives true and ("", "x")
     * gives false; any other pair uses ordinary equality.
     */
    public static boolean equals(String str1, String str2) {
        if (TextUtils.isEmpty(str1)) {
            return TextUtils.isEmpty(str2);
        }
        return TextUtils.equals(str1, str2);
    }

    /**
     * Returns the first non-null entry whose cardTypeId matches under the empty-tolerant equals,
     * or null. A null or empty id therefore matches an entry whose id is null or empty.
     */
    public static CardModelEntryPB getCardModel(String cardTypeId, List<CardModelEntryPB> cardModel) {
        if (cardModel == null) {
            return null;
        }
        for (CardModelEntryPB entry : cardModel) {
            if (entry == null) {
                continue;
            }
            if (equals(entry.cardTypeId, cardTypeId)) {
                return entry;
            }
        }
        return null;
    }

    public static boolean isEmpty(Collection list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Names for logging only. Negative codes are the sync-driven scenes, and any unknown code
     * returns null.
     */
    public static String getRefreshSceneString(int refreshScene) {
        switch (refreshScene) {
            case 0:
                return "RefreshSceneCustomParameters";
            case 1:
                return "RefreshScenePullToRefresh";
            case 2:
                return "RefreshSceneViewWillAppear";
            case 3:
                return "RefreshSceneSwitchingUser";
            case 4:
                return "RefreshSceneDidFinishLaunching";
            case 5:
                return "RefreshSceneSwitchingLanguage";
            case 6:
                return "RefreshSceneFirstTimeEnter";
            case -1:
                return "RefreshSceneSyncCommand";
            case -2:
                return "RefreshSceneSyncData";
            case -3:
                return "RefreshSceneSyncJSONPatch";
            default:
                return null;
        }
    }

    /**
     * Unknown task types return null.
     */
    public static String getTaskTypeString(int taskType) {
        switch (taskType) {
            case 1:
                return "TASK_DATA_PROCESS";
            case 2:
                return "TASK_RPC_DELAY";
            default:
                return null;
        }
    }

    /**
     * Maps each finish code from 1 to 10 to its name; any other code returns null.
     */
    public static String getFinishTypeString(int type) {
        switch (type) {
            case 1:
                return "FINISH_TYPE_LOCAL_CACHE";
            case 2:
                return "FINISH_TYPE_BACKUPS_DATA";
            case 3:
                return "FINISH_TYPE_REFUSE_COMPARE_REFRESH_INTERVAL";
            case 4:
                return "FINISH_TYPE_REFUSE_COMPARE_PRE_MAIN_REQUEST";
            case 5:
                return "FINISH_TYPE_MAIN_RPC";
            case 6:
                return "FINISH_TYPE_ASYNC_RPC";
            case 7:
                return "FINISH_TYPE_SYNC_ADD";
            case 8:
                return "FINISH_TYPE_SYNC_DELETE";
            case 9:
                return "FINISH_TYPE_SYNC_UPDATE";
            case 10:
                return "FINISH_TYPE_SYNC_JSON_PATCH";
            default:
                return null;
        }
    }

    /**
     * Codes 0 to 4 map to list change names; any other code returns null.
     */
    public static String getResponseChangeTypeString(int type) {
        switch (type) {
            case 0:
                return "LIST_CHANGE_TYPE_NONE";
            case 1:
                return "LIST_CHANGE_TYPE_UPDATE_ALL";
            case 2:
                return "LIST_CHANGE_TYPE_UPDATE_PART";
            case 3:
                return "LIST_CHANGE_TYPE_INSERT";
            case 4:
                return "LIST_CHANGE_TYPE_DELETE";
            default:
                return null;
        }
    }

    /**
     * Request types 1 and 3 both count as main requests.
     */
    public static boolean isMainRequest(int requestType) {
        if (requestType == 3 || requestType == 1) {
            return true;
        }
        return false;
    }

    /**
     * Only type 1 passes, so type 3 counts as a main request yet fails this check.
     */
    public static boolean isNotSilentRequest(int requestType) {
        if (requestType == 1) {
            return true;
        }
        return false;
    }
}

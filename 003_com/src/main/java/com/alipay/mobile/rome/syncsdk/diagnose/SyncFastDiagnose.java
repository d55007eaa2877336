/*
 * Collects per-message diagnostic records for the sync data path in a static ConcurrentHashMap
 * keyed by trace ID, in the form bizId_requestId. Each finished record is handed to the monitor
 * logger under MONITORPOINT_NETWORK and then removed. Records are created by addTraceIdAndType or
 * lazily by the add and check methods. They are then enriched either by trace ID or by scanning
 * for the record whose threadId matches the calling thread. A record is finished by doMonitor, by
 * doMonitorByThreadId, or by markFlag once both the dispatched and acked events have been seen.
 * Every public method that touches the map first checks SyncConfigStrategy.logFilterStrategy() and
 * does nothing when it returns false.
 */
package com.alipay.mobile.rome.syncsdk.diagnose;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据链路日志输出
 *
 */
public class SyncFastDiagnose {
    /**
     * These are markPoint values for markFlag: 0 reports the dispatched event and 1 reports the
     * acked event.
     */
    public static final int FLAG_DISPATCHED = 0;
    public static final int FLAG_ACKED = 1;
    public static final String TRACE_ID_KEY = "TRACEID";
    public static final String PARAM2_GESTRUE = "gesture";
    public static final String PARAM2_BACKGROUND = "background";
    public static final String PARAM2_FOREGROUND = "foreground";
    public static final String PARAM2_DISPATCH_OK = "success";
    public static final String PARAM2_EVENT_EXP = "event_exp";
    public static final String PARAM2_SHORT_LINKE = "short";
    public static final String PARAM2_LOGIN = "login";
    public static final String PARAM2_LOGOUT = "logout";
    public static final String PARAM2_CLEAR_ACCOUNT = "clear";

    public static final String SUB_TYPE = "SYNC";
    public static final String SUB_TYPE_DOWN = "down";
    public static final String SUB_TYPE_UP = "up";
    public static final String SUB_TYPE_EVENT = "event";
    public static final String SUB_TYPE_CMD = "cmd";
    public static final String SUB_TYPE_DISPATCH = "disp";

    public static final String PARAM3_DATA_ERROR = "dataError";
    public static final String PARAM3_TACKLE_ERROR = "tackleError";
    public static final String PARAM3_PB_DECODE_ERROR = "pbDataError";
    public static final String PARAM3_PB_ENCODE_ERROR = "pbEncodeError";
    public static final String PARAM3_NO_CALLBACK = "noRegisterCallback";
    public static final String PARAM3_SEND_NUM_ERROR = "sendNumError";
    public static final String PARAM3_SYNC_TO_PUSH_ERROR = "sync2pushError";
    public static final String PARAM3_HANDLED_FAIL = "handleFailed";
    public static final String PARAM3_UNKNOWN_BIZ = "unknownBiz";
    public static final String PARAM3_UNKNOWN_BIZ_CODE = "unknownCode";
    public static final String PARAM3_ACK_SUCCESS = "ack";
    public static final String PARAM3_DISPATCHED = "dispatched";
    public static final String PARAM3_DISPATCH_FAIL = "fail";
    public static final String PARAM3_EMPTY_ID = "nullPrincipalId";
    public static final String PARAM3_BIZ_NOT_EXISTED = "bizNotExisted";
    public static final String PARAM3_BIZ_DISPATCHING = "bizDispatching";
    public static final String PARAM3_ID_NOT_MATCH = "principalIdNotMatch";
    public static final String PARAM3_NO_DATA = "noData";
    public static final String PARAM3_CMD_EXISTED = "cmdExisted";
    public static final String PARAM3_DB_QUERY_EXP = "dbQueryExp";
    public static final String PARAM3_DB_INSERT_EXP = "dbInsertExp";
    public static final String PARAM3_UNKNOWN_EXCEPTION = "unknownException";
    public static final String PARAM3_EMPTY_SEND_DATA = "emptySendData";
    public static final String PARAM3_NO_NEED_DISPATCH = "noNeedDispatch";
    public static final String PARAM3_NO_LONGLINK_CALLBACK = "longlinkCallback_null";
    public static final String PARAM3_NO_SYNC_PACKET = "noSyncPacket";
    public static final String PARAM3_OBJECT_NULL = "msgOrCmdNull";
    public static final String PARAM3_EXCEED_PACKET_SIZE = "exceedPacketSize";

    public static final String PARAM_APPEND_INFO = "info";


    /**
     * This map is shared across threads. Every record put into it also holds its key in param2.
     * Lookups by thread are linear scans, and if one thread owns several records, the first one
     * the iterator yields wins, in an order that ConcurrentHashMap does not define.
     */
    private static ConcurrentHashMap<String, DiagnoseModel> modelMap = new ConcurrentHashMap<String, DiagnoseModel>();

    /**
     * 通过发送当前数据的线程ID，来拼接书后面的的处理流程
     */
    public static void addExtParamByThreadId(String keyName, String keyValue) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }

        Iterator entrys = modelMap.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry entry = (Map.Entry) entrys.next();
            DiagnoseModel model = (DiagnoseModel) entry.getValue();
            if (model != null && model.threadId == Thread.currentThread().getId()) {
                if (!TextUtils.isEmpty(keyName)) {
                    model.addExtParam(keyName, keyValue);
                }
                break;
            }
        }
    }

    /**
     * Creates the record if it is absent, then rebinds its threadId to the caller so that later
     * by-thread lookups on this thread find it. The key is not checked for emptiness here, unlike
     * in the by-thread variants.
     */
    public static void addExtParamByTraceId(String traceId, String key, String value) {
        if (!SyncConfigStrategy.logFilterStrategy() || TextUtils.isEmpty(traceId)) {
            return;
        }

        DiagnoseModel model = modelMap.get(traceId);
        if (model == null) {
            model = new DiagnoseModel();
            model.setSubType(SUB_TYPE);
            model.setParam2(traceId);
            modelMap.put(traceId, model);
        }

        model.addExtParam(key, value);
        model.threadId = Thread.currentThread().getId();
    }

    /**
     * Unlike addExtParamByTraceId, this sets threadId only when the record is new, so an existing
     * record keeps its original thread. param3 is replaced rather than appended, even when msg is
     * null.
     */
    public static void addParam3(String traceId, String msg) {
        if (!SyncConfigStrategy.logFilterStrategy() || TextUtils.isEmpty(traceId)) {
            return;
        }

        DiagnoseModel model = modelMap.get(traceId);
        if (model == null) {
            model = new DiagnoseModel();
            model.setParam2(traceId);
            model.setSubType(SUB_TYPE);
            model.threadId = Thread.currentThread().getId();
            modelMap.put(traceId, model);
        }
        model.setParam3(msg);
    }

    /**
     * 通过发送当前数据的线程ID，来拼接书后面的的处理流程
     */
    public static void addParam3ByThreadId(String msg) {
        addParamByThreadId(msg, null, null);
    }

    /**
     * 通过发送当前数据的线程ID，来拼接书后面的的处理流程
     */
    public static void addParam3ByTraceIdCheck(String traceId, String msg) {
        if (!SyncConfigStrategy.logFilterStrategy() || TextUtils.isEmpty(traceId)) {
            return;
        }
        Iterator entrys = modelMap.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry entry = (Map.Entry) entrys.next();
            DiagnoseModel model = (DiagnoseModel) entry.getValue();
            if (model != null) {
                if (traceId.equals(model.getParam2())) {
                    if (!TextUtils.isEmpty(msg)) {
                        model.setParam3(msg);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 按当前线程ID查找诊断对象，设置param3及扩展参数
     */
    public static void addParamByThreadId(String msg, String keyName, String keyValue) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }

        Iterator entrys = modelMap.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry entry = (Map.Entry) entrys.next();
            DiagnoseModel model = (DiagnoseModel) entry.getValue();
            if (model != null && model.threadId == Thread.currentThread().getId()) {
                if (!TextUtils.isEmpty(msg)) {
                    model.setParam3(msg);
                }
                if (!TextUtils.isEmpty(keyName)) {
                    model.addExtParam(keyName, keyValue);
                }
                break;
            }
        }
    }

    /**
     * needCheck 是否检查dispatched、ackSended标记
     */
    public static void addTraceIdAndType(String traceId, String bizType, boolean needCheck) {
        if (!SyncConfigStrategy.logFilterStrategy() || TextUtils.isEmpty(traceId)) {
            return;
        }

        DiagnoseModel model = new DiagnoseModel();
        model.setParam1(bizType);
        model.setParam2(traceId);
        model.setSubType(SUB_TYPE);
        model.threadId = Thread.currentThread().getId();
        model.dispatched = needCheck ? false : true;

        modelMap.put(traceId, model);
    }

    public static void addTraceIdAndType(String traceId, String bizType) {
        addTraceIdAndType(traceId, bizType, false);
    }

    /**
     * Example: requestId 42 with bizId "CHAT" gives "CHAT_42". A null bizId produces "null_42".
     */
    public static String buildTraceId(long requestId, String bizId) {
        return bizId + "_" + requestId;
    }

    public static String buildTraceId(String requestId, String bizId) {
        return bizId + "_" + requestId;
    }

    /**
     * Completes a record on its second event. Whichever of dispatch and ack arrives first only
     * sets its own flag and adds the extra parameter. The second sees the other flag and calls
     * doMonitor, which logs the record and removes it from the map; the completing call does not
     * add its key/value pair. Locking the model makes the flag check and flag set atomic, so two
     * threads reporting the two different events cannot both miss each other's flag. A markPoint
     * other than 0 or 1 is ignored.
     */
    private static void markFlag(int markPoint, DiagnoseModel model, String keyName, String keyValue) {
        if (model == null) {
            //没有采集到的数据直接返回即可
            return;
        }
        synchronized (model) {
        if (markPoint == FLAG_DISPATCHED) {
            if (model.ackSended) {
                doMonitor(model.getParam2());
            } else {
                model.dispatched = true;
                if (!TextUtils.isEmpty(keyName)) {
                    model.addExtParam(keyName, keyValue);
                }
            }
        } else if (markPoint == FLAG_ACKED) {
            if (model.dispatched) {
                doMonitor(model.getParam2());
            } else {
                model.ackSended = true;
                if (!TextUtils.isEmpty(keyName)) {
                    model.addExtParam(keyName, keyValue);
                }
            }
        }
        }
    }

    /**
     * An unknown trace ID gets a fresh "down" record with both flags already true, so the markFlag
     * call that follows logs and removes it immediately. Example: FLAG_ACKED for an untracked
     * "CHAT_42" with msg "ack" logs a record whose param3 is "ack".
     */
    public static void checkDoMonitor(int markPoint, String traceId, String msg, String key, String value) {
        if (!SyncConfigStrategy.logFilterStrategy() || TextUtils.isEmpty(traceId)) {
            return;
        }

        DiagnoseModel model = modelMap.get(traceId);
        if (model == null) {
            //未记录的traceId，构造一个新的诊断对象
            model = new DiagnoseModel();
            model.setSubType(SUB_TYPE);
            model.setParam1(SUB_TYPE_DOWN);
            model.setParam2(traceId);

            model.dispatched = true;
            model.ackSended = true;
            modelMap.put(traceId, model);
        }

        if (!TextUtils.isEmpty(msg)) {
            model.setParam3(msg);
        }
        markFlag(markPoint, model, key, value);
    }

    /**
     * This is the by-thread form of checkDoMonitor, but it never creates a record. If the current
     * thread owns no record, the call has no effect.
     */
    public static void checkDoMonitorByThreadId(int markPoint, String msg, String key, String value) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }
        Iterator entrys = modelMap.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry entry = (Map.Entry) entrys.next();
            DiagnoseModel model = (DiagnoseModel) entry.getValue();
            if (model != null && model.threadId == Thread.currentThread().getId()) {
                if (!TextUtils.isEmpty(msg)) {
                    model.setParam3(msg);
                }
                markFlag(markPoint, model, key, value);
                break;
            }
        }
    }

    /**
     * Only a record still in the map is logged, so a second call for the same trace ID is a no-op.
     * A null traceId makes ConcurrentHashMap.remove throw a NullPointerException.
     */
    public static void doMonitor(String traceId) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }
        DiagnoseModel model = modelMap.remove(traceId);
        if (model != null) {
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, model);
        }
    }

    public static void doMonitor(String bizType, String traceId, String msg) {
        doMonitor(bizType, traceId, msg, null, null);
    }

    /**
     * Always logs something: if no record exists, a fresh one is built, which suits one-off events
     * that were never tracked. bizType overwrites param1 and subType is reset to SYNC. The record
     * is not put back into the map afterwards.
     */
    public static void doMonitor(String bizType, String traceId, String msg, String keyName, String keyValue) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }
        DiagnoseModel model = modelMap.remove(traceId);
        if(model == null){
            model = new DiagnoseModel();
        }

        model.setSubType(SUB_TYPE);
        model.setParam1(bizType);
        model.setParam2(traceId);
        if (!TextUtils.isEmpty(msg)) {
            model.setParam3(msg);
        }
        if (!TextUtils.isEmpty(keyName)) {
            model.addExtParam(keyName, keyValue);
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, model);
    }

    public static void doMonitorByThreadId() {
        doMonitorByThreadId(null, null, null);
    }

    /**
     * Logs the first record bound to the calling thread, writes it to the debug log, and removes
     * it. Removing by key during iteration is allowed because ConcurrentHashMap iterators are
     * weakly consistent and do not throw ConcurrentModificationException.
     */
    public static void doMonitorByThreadId(String msg, String keyName, String keyValue) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }
        Iterator entrys = modelMap.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry entry = (Map.Entry) entrys.next();
            DiagnoseModel model = (DiagnoseModel) entry.getValue();
            if (model != null && model.threadId == Thread.currentThread().getId()) {

                if (!TextUtils.isEmpty(msg)) {
                    model.setParam3(msg);
                }

                if (!TextUtils.isEmpty(keyName)) {
                    model.addExtParam(keyName, keyValue);
                }

                LogUtils.d("SyncFastDiagnose", model.toString());
                LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, model);

                modelMap.remove(entry.getKey());
                break;
            }
        }
    }

    /**
     * Returns the param2 trace ID of the first record bound to this thread. Returns null when
     * logging is filtered out or when no record matches.
     */
    public static String getTraceIdByTreadId() {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return null;
        }
        Iterator entrys = modelMap.entrySet().iterator();
        while (entrys.hasNext()) {
            Map.Entry entry = (Map.Entry) entrys.next();
            DiagnoseModel model = (DiagnoseModel) entry.getValue();
            if (model != null) {
                if (Thread.currentThread().getId() == model.threadId) {
                    return model.getParam2();
                }
            }
        }
        return null;
    }

    /**
     * Changes only an existing record. Setting the flag to false makes markFlag wait for both
     * events again; setting it to true lets the next FLAG_ACKED complete the record.
     */
    public static void setDispatchedFlag(String traceId, boolean flag) {
        if (!SyncConfigStrategy.logFilterStrategy()) {
            return;
        }

        DiagnoseModel diagnoseModel = modelMap.get(traceId);
        if (diagnoseModel != null) {
            diagnoseModel.dispatched = flag;
        }
    }
}

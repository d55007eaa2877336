/*
 * Tracks sync diagnostics per trace id in a shared map of DiagnoseModel records and reports each
 * one to the monitor logger under PerformanceID.MONITORPOINT_NETWORK. The add methods create or
 * enrich records either by trace id or, in the ByThreadId variants, by finding the first record
 * bound to the calling thread. A record leaves the map when doMonitor or doMonitorByThreadId
 * reports it, or when checkDoMonitor sees the second of its dispatched and ack signals. When
 * SyncConfigStrategy.isNoNeedRecordLog() is true, the recording and lookup methods return without
 * touching the map.
 */
package com.alipay.mobile.rome.syncsdk.diagnose;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Performance监控点关键码：<br/>
 * param1 英文名：事件类型<br/>
 * param2 英文名：traceId
 */
public class SyncFastDiagnose {

	/**
	 * Values used as param1, the event type; checkDoMonitor uses SUB_TYPE_DOWN for the records it
	 * creates.
	 */
	public static final String SUB_TYPE_DOWN         = "down";
	public static final String SUB_TYPE_UP           = "up";
	public static final String SUB_TYPE_EVENT        = "event";
	public static final String SUB_TYPE_CMD          = "cmd";
	public static final String SUB_TYPE_DISPATCH     = "disp";
	public static final String SUB_TYPE_STATISTIC    = "statistic";

	public static final String PARAM2_LOGIN          = "login";
	public static final String PARAM2_EVENT_EXP      = "event_exp";
	public static final String PARAM2_LOGOUT         = "logout";
	public static final String PARAM2_SHORT_LINK     = "short";
	public static final String PARAM2_CLEAR_ACCOUNT  = "clear";
	public static final String PARAM2_FOREGROUND     = "foreground";
	public static final String PARAM2_BACKGROUND     = "background";
	public static final String PARAM2_GESTURE        = "gesture";
	public static final String PARAM2_DISPATCH_OK    = "success";

	/**
	 * Reason codes stored as param3; each setter overwrites the previous code rather than
	 * appending to it.
	 */
	public static final String PARAM3_NO_DATA        = "noData";
	public static final String PARAM3_PB_DECODE_ERROR= "pbDataError";
	public static final String PARAM3_PB_ENCODE_ERROR= "pbEncodeError";
	public static final String PARAM3_SEND_NUM_ERROR = "sendNumError";
	public static final String PARAM3_BIZ_DISPATCHING= "bizDispatching";

	public static final String PARAM3_NO_CALLBACK    = "noRegisterCallback";
	public static final String PARAM3_OBJECT_NULL    = "msgOrCmdNull";
	public static final String PARAM3_DB_INSERT_EXP  = "dbInsertExp";
	public static final String PARAM3_DB_QUERY_EXP   = "dbQueryExp";
	public static final String PARAM3_DATA_ERROR     = "dataError";

	public static final String PARAM3_EMPTY_ID       = "nullPrincipalId";
	public static final String PARAM3_ID_NOT_MATCH   = "principalIdNotMatch";

	public static final String PARAM3_NO_NEED_DISPATCH       = "noNeedDispatch";
	public static final String PARAM_APPEND_INFO     = "info";

	public static final String PARAM3_DISPATCHED     = "dispatched";     //已经接收到dispatch
	public static final String PARAM3_ACK_SUCCESS    = "ack";            //已经发送ack
	public static final String PARAM3_HANDLED_FAIL   = "handleFailed";
	public static final String PARAM3_DISPATCH_FAIL  = "fail";

	public static final String PARAM3_NO_LONGLINK_CALLBACK   = "longlinkCallback_null";

	public static final String PARAM3_UNKNOWN_EXCEPTION      = "unknownException";
	public static final String PARAM3_TACKLE_ERROR           = "tackleError";
	public static final String PARAM3_UNKNOWN_BIZ            = "unknownBiz";
	public static final String PARAM3_UNKNOWN_BIZ_CODE       = "unknownCode";

    public static final String PARAM3_CMD_EXISTED            = "cmdExisted";
    public static final String PARAM3_NO_SYNC_PACKET         = "noSyncPacket";
    public static final String PARAM3_SYNC_TO_PUSH_ERROR     = "sync2pushError";
    public static final String PARAM3_EXCEED_PACKET_SIZE     = "exceedPacketSize";
    public static final String PARAM3_EMPTY_SEND_DATA        = "emptySendData";
	/**
	 * Shared by all threads and keyed by trace id; entries are removed only when they are
	 * reported.
	 */
	private static final ConcurrentHashMap<String, DiagnoseModel> models = new ConcurrentHashMap<String, DiagnoseModel>();

	/**
	 * Signals for applyFlag: FLAG_DISPATCHED sets or completes the dispatched side, FLAG_ACKED the
	 * ack side; any other value changes nothing.
	 */
	public static final int FLAG_DISPATCHED  = 0;
	public static final int FLAG_ACKED       = 1;

	public static final String TRACE_ID_KEY  = "TRACEID";
	/**
	 * 执行add/do方法时，根据(flag == 0 ? 已发送Ack : 已分发)，判断是否做监控
	 *
	 * @param flag
	 * @param traceId
	 * @param param3
	 * @param valueKey
	 * @param value
	 */
	public static void checkDoMonitor(int flag, final String traceId, final String param3, final String valueKey, final String value) {
		if (SyncConfigStrategy.isNoNeedRecordLog() || TextUtils.isEmpty(traceId)) return;

		DiagnoseModel model = models.get(traceId);
		// An unknown trace id gets a record with both flags already set, so applyFlag reports and
		// removes it at once. For example, flag 0 finds ackSended true and calls reportAndRemove,
		// so param3 is reported but valueKey/value are never added.
		if (null == model) {
			model           = new DiagnoseModel();
			model.setSubType("SYNC");
			model.setParam1(SUB_TYPE_DOWN);
			model.setParam2(traceId);
			model.dispatched= true;
			model.ackSended = true;
			models.put(traceId, model);
		}
		if (!TextUtils.isEmpty(param3)) model.setParam3(param3);
		applyFlag(flag, model, valueKey, value);
	}

	/**
	 * 执行add/do方法时，根据(flag == 0 ? 已发送Ack : 已分发)，判断是否做监控
	 * @param flag
	 * @param param3
	 * @param valueKey
	 * @param value
	 */

	public static void checkDoMonitorByThreadId(int flag, final String param3, final String valueKey, final String value) {
		if (SyncConfigStrategy.isNoNeedRecordLog()) return;

		// Only the first record bound to the calling thread is used; the map's iteration order is
		// unspecified, so if several records share this thread id, which one is picked is not
		// fixed.
		for (Map.Entry<String, DiagnoseModel> entry : models.entrySet()) {
			DiagnoseModel model = entry.getValue();
			if (null != model && model.threadId == Thread.currentThread().getId()) {
				if (!TextUtils.isEmpty(param3)) model.setParam3(param3);
				applyFlag(flag, model, valueKey, value);
				break;
			}
		}
	}

	/**
	 * Records one of the two signals. If the other signal is already set, the record is reported
	 * and removed; otherwise this flag is set and the optional ext param is kept for the later
	 * report. Locking the model keeps a dispatch and an ack on different threads from both seeing
	 * the other flag unset, which would leave the record unreported.
	 */
	private static void applyFlag(int flag, DiagnoseModel model, final String valueKey, final String value) {
		if (null != model) {
			synchronized (model) {
			if (flag == FLAG_DISPATCHED) {
				// param2 equals the map key here, because every method in this class that stores a
				// record sets param2 to the trace id.
				if (model.ackSended) 	reportAndRemove(model.getParam2());
				else {
					model.dispatched = true;
					if (!TextUtils.isEmpty(valueKey)) model.addExtParam(valueKey, value);
				}
			} else if (flag == FLAG_ACKED) {
				if (model.dispatched) 	reportAndRemove(model.getParam2());
				else {
					model.ackSended  = true;
					if (!TextUtils.isEmpty(valueKey)) model.addExtParam(valueKey, value);
				}
			}
			}
		}
	}

	/**
	 *  构造traceId
	 * @param traceId
	 * @param methodName
	 */
	public static String buildTraceId(String traceId, String methodName) {
		// E.g. traceId "42" and method "send" give "send_42"; a null argument becomes the text
		// "null".
		return methodName + "_" + traceId;
	}

	/**
	 *  根据ackId构造traceId
	 * @param ackId
	 * @param methodName
	 */
	public static String buildTraceId(long ackId, String methodName) {
		// Same format with a numeric id, e.g. ackId 7 and "ack" give "ack_7".
		return methodName + "_" + ackId;
	}

	public static void addTraceIdAndType(String traceId, String param1) {
		addTraceIdAndType(traceId, param1, false);
	}

	public static void addTraceIdAndType(String traceId, String param1, boolean isAck) {
		if (SyncConfigStrategy.isNoNeedRecordLog() || TextUtils.isEmpty(traceId)) return;

		// Always replaces any record already stored for this trace id and binds the new one to the
		// calling thread.
		DiagnoseModel model = new DiagnoseModel();
		model.setParam1(param1);
		model.setParam2(traceId);
		model.setSubType("SYNC");
		model.threadId = Thread.currentThread().getId();
		// A non-ack trace starts with dispatched true, so its first FLAG_ACKED signal reports it.
		// An ack trace starts with both flags false and is reported only after both signals
		// arrive, in either order.
		model.dispatched = !isAck;
		models.put(traceId, model);
	}

	public static void addExtParamByTraceId(String traceId, String key, String value) {
		if (SyncConfigStrategy.isNoNeedRecordLog() || TextUtils.isEmpty(traceId)) return;

		// Creates a record without param1 if none exists. It then rebinds the record to the
		// calling thread, so later ByThreadId calls from this thread find it.
		DiagnoseModel model = models.get(traceId);
		if (null == model) {
			model = new DiagnoseModel();
			model.setSubType("SYNC");
			model.setParam2(traceId);
			models.put(traceId, model);
		}
		model.addExtParam(key, value);
		model.threadId = Thread.currentThread().getId();
	}

	/**
	 * Matches on each record's param2 rather than the map key and never creates a record; an empty
	 * param3 leaves the stored one unchanged.
	 */
	public static void addParam3ByTraceIdCheck(String traceId, final String param3) {
		if (SyncConfigStrategy.isNoNeedRecordLog() || TextUtils.isEmpty(traceId)) return;

		for (Map.Entry<String, DiagnoseModel> entry : models.entrySet()) {
			DiagnoseModel model = entry.getValue();
			if (null != model && traceId.equals(model.getParam2())) {
				if (!TextUtils.isEmpty(param3)) model.setParam3(param3);
				break;
			}
		}
	}
	/**
	 * Unlike the other setters, writes param3 even when it is empty or null. Creates a record
	 * bound to the calling thread if none exists; an existing record keeps its thread binding.
	 */
	public static void addParam3(String traceId, final String param3) {
		if (SyncConfigStrategy.isNoNeedRecordLog() || TextUtils.isEmpty(traceId)) return;

		DiagnoseModel model = models.get(traceId);
		if (null == model) {
			model = new DiagnoseModel();
			model.setParam2(traceId);
			model.setSubType("SYNC");
			model.threadId = Thread.currentThread().getId();
			models.put(traceId, model);
		}
		model.setParam3(param3);

	}

	public static void addParam3ByThreadId(final String param3) {
		addParamByThreadId(param3, null, null);
	}

	/**
	 * Updates only the first record bound to the calling thread, skipping an empty param3 or
	 * valueKey; with no match, nothing happens.
	 */
	public static void addParamByThreadId(final String param3, final String valueKey, final String value) {
		if (SyncConfigStrategy.isNoNeedRecordLog()) return;

		for (Map.Entry<String, DiagnoseModel> entry : models.entrySet()) {
			DiagnoseModel model = entry.getValue();
			if (null != model && model.threadId == Thread.currentThread().getId()) {
				if (!TextUtils.isEmpty(param3)) model.setParam3(param3);
				if (!TextUtils.isEmpty(valueKey)) model.addExtParam(valueKey, value);
				break;
			}
		}
	}

	public static void addExtParamByThreadId(final String valueKey, final String value) {
		addParamByThreadId(null, valueKey, value);
	}


	/**
	 * Returns the param2 of the first record bound to the calling thread, or null when recording
	 * is off or no record matches.
	 */
	public static String getTraceIdByTreadId() {
		if (SyncConfigStrategy.isNoNeedRecordLog()) return null;
		for (Map.Entry<String, DiagnoseModel> entry : models.entrySet()) {
			DiagnoseModel model = entry.getValue();
			if (null != model && (Thread.currentThread().getId()  == model.threadId)) {
			    return model.getParam2();
			}
		}

		return null;
	}

    public static void setDispatchedFlag(String traceId, boolean isDispatched) {
        if (SyncConfigStrategy.isNoNeedRecordLog()) return;
        // An unknown trace id is ignored; a null one makes ConcurrentHashMap.get throw
        // NullPointerException.
        DiagnoseModel model = models.get(traceId);
        if (model != null) {
            model.dispatched = isDispatched;
        }
    }

	public static void doMonitor(String param1, String traceId, String param3) {
		doMonitor(param1, traceId, param3, null, null);
	}

	public static void doMonitor(String param1, String traceId, String param3, String valueKey, String value) {
		if (SyncConfigStrategy.isNoNeedRecordLog()) return;

		// ConcurrentHashMap.remove would throw on a null key, so the call is only logged.
		if (null == traceId) {
			LogUtils.e("SyncFastDiagnose", String.format("doMonitor: can't perform, because of traceId(param2) is null, with(param1[%s], param3[%s], key[%s], value[%s])",
					param1, param3, valueKey, value));
			return;
		}

		// Removing first means each record is reported once, whatever its flags. A missing record
		// is replaced by a fresh one, so the event is still logged; param1 and param2 always
		// overwrite any stored values.
		DiagnoseModel model = models.remove(traceId);
		if (null == model)  model = new DiagnoseModel();

		model.setSubType("SYNC");
		model.setParam1(param1);
		model.setParam2(traceId);

		if (!TextUtils.isEmpty(param3)) 	  model.setParam3(param3);
		if (!TextUtils.isEmpty(valueKey))    model.addExtParam(valueKey, value);

		LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, model);
 	}


	public static void doMonitorByThreadId()	{
		doMonitorByThreadId(null, null, null);
	}

	/**
	 * Reports and removes at most one record, the first found for the calling thread, after
	 * applying the optional param3 and ext param; the key is collected during the scan and removed
	 * afterwards.
	 */
	public static void doMonitorByThreadId(String param3, String valueKey, String value)	{
		if (SyncConfigStrategy.isNoNeedRecordLog()) return;

		if (models.isEmpty()) {
			LogUtils.i("SyncFastDiagnose", "[doMonitorByThreadId] itemMap is empty.");
			return;
		}

		List<String> itemKeys = new ArrayList<String>(models.size());
		for (Map.Entry<String, DiagnoseModel> entry : models.entrySet()) {
			DiagnoseModel performance = entry.getValue();
			if (null != performance && performance.threadId == Thread.currentThread().getId()) {

				if (!TextUtils.isEmpty(param3)) 	  performance.setParam3(param3);
				if (!TextUtils.isEmpty(valueKey))    performance.addExtParam(valueKey, value);

				LogUtils.d("SyncFastDiagnose", performance.toString());
				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, performance);
				itemKeys.add(entry.getKey());
				break;
			}
		}

		if (!itemKeys.isEmpty()) {
			try {
				for (String traceId : itemKeys) {
					models.remove(traceId);
				}
				itemKeys.clear();
			} catch (Throwable t) {
				LogUtils.e("SyncFastDiagnose", "[doMonitorByThreadId] ");
			}
		}
	}

	/**
	 * ConcurrentHashMap.remove is atomic, so if two calls race for the same trace id, only the one
	 * that gets the record reports it.
	 */
	private static void reportAndRemove(String traceId) {
		if (SyncConfigStrategy.isNoNeedRecordLog()) return;

		DiagnoseModel model = models.remove(traceId);
		if (null != model) LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_NETWORK, model);
	}

}

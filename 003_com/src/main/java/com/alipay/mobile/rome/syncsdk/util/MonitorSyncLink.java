/*
 * Reports sync-link events according to a strategy string. For "1" it sends a Performance record
 * to the monitor logger, for "2" it writes a comma-joined line to the error log, and for any other
 * value it records nothing. The monitor and monitorExp overloads share one body, differing only in
 * the tag of their error log; monitors reads a different strategy, writes to a different monitor
 * point and catches nothing. The string constants are subtype and result values for callers.
 */
package com.alipay.mobile.rome.syncsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.rome.syncsdk.LinkStateManager;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * 通道监控
 */
public class MonitorSyncLink {
	public static final String CONN_SSL = "CONN_SSL";
	public static final String CONN_MMTP = "CONN_MMTP";
	public static final String CONN_TCP = "CONN_TCP";
	public static final String CONN_SPDY = "CONN_SPDY";
	public static final String EXP_MMTP = "EXP_MMTP";
	public static final String EXP_SPDY = "EXP_SPDY";
	public static final String EXP_LL = "EXP_LL";
	public static final String LL_BU = "LL_BU";
	public static final String LL_UBU = "LL_UBU";
	public static final String LL_H = "LL_H";
	public static final String LL_INIT = "LL_INIT";
	public static final String LL_INIT_MMTP = "LL_INIT_MMTP";
	public static final String UNBIND_USER = "DL_unBindUser";
	public static final String SUCC = "succ";
	public static final String FAIL = "fail";
	public static final String EVENT_SCREENON_RESUME = "EVENT_SCREENON_RESUME";
	public static final String TUNNEL_CHANGED = "TUNNEL_CHANGED";
	public static final String ACCEPTER_DATA = "MMTP_ACCEPTER_DATA";

	/**
	 * extData is read as String keys and values; a key or value of another type throws
	 * ClassCastException inside the try, so that record is dropped and only the error is logged.
	 */
	public static void monitor(String subType, String param1, String param2, String param3, Map extData) {
		try {
			String syncInfo = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncInfo)) {
				Performance log = new Performance();
				log.setSubType(subType);
				log.setParam1(param1);
				log.setParam2(param2);
				log.setParam3(param3);

				if (extData != null) {
					for (Map.Entry<String, String> e : ((Map<String, String>) extData).entrySet()) {
						log.addExtParam(e.getKey(), e.getValue());
					}
				}

				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, log);
			} else if ("2".equals(syncInfo)) {
				// The "2" branch logs only the subtype and three params; extData is not written
				// there.
				logSyncEvent(subType, param1, param2, param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitor: [ TException " + e + " ]");
		}
	}

	public static void monitor(String subType, String param1, String param2, String param3) {
		try {
			String syncInfo = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncInfo)) {
				Performance log = new Performance();
				log.setSubType(subType);
				log.setParam1(param1);
				log.setParam2(param2);
				log.setParam3(param3);
				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, log);
			} else if ("2".equals(syncInfo)) {
				logSyncEvent(subType, param1, param2, param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitor: [ TException " + e + " ]");
		}
	}

	/**
	 * Sent without any strategy check or catch; the report carries the app and link status from
	 * createNetAppStatMap.
	 */
	public static void monitorForExcep(String exceptionLine, String feedback) {
		LoggerFactory.getMonitorLogger().mtBizReport("BIZ_SYNC", exceptionLine, feedback, createNetAppStatMap());
	}

	public static void monitorExp(String subType, String param1, String param2, String param3) {
		try {
			String syncInfo = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncInfo)) {
				Performance log = new Performance();
				log.setSubType(subType);
				log.setParam1(param1);
				log.setParam2(param2);
				log.setParam3(param3);
				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, log);
			} else if ("2".equals(syncInfo)) {
				logSyncEvent(subType, param1, param2, param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitorExp: [ TException " + e + " ]");
		}
	}

	public static void monitorExp(String subType, String param1, String param2, String param3, Map extData) {
		try {
			String syncInfo = SyncConfigStrategy.getSyncInfoStrategy();
			if ("1".equals(syncInfo)) {
				Performance log = new Performance();
				log.setSubType(subType);
				log.setParam1(param1);
				log.setParam2(param2);
				log.setParam3(param3);

				if (extData != null) {
					for (Map.Entry<String, String> e : ((Map<String, String>) extData).entrySet()) {
						log.addExtParam(e.getKey(), e.getValue());
					}
				}
				LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCLINK, log);
			} else if ("2".equals(syncInfo)) {
				logSyncEvent(subType, param1, param2, param3);
			}
		} catch (Throwable e) {
			LogUtils.e("MonitorSyncLink", "monitorExp: [ TException " + e + " ]");
		}
	}

	/**
	 * Outside any try, so a failure in the strategy or the logger reaches the caller. It reports
	 * to MONITORPOINT_SYNCPROTO instead of SYNCLINK.
	 */
	public static void monitors(String subType, String param1, String param2, String param3, Map extData) {
		String syncMsg = SyncConfigStrategy.getSyncMsgStrategy();
		if ("1".equals(syncMsg)) {
			Performance log = new Performance();
			log.setSubType(subType);
			log.setParam1(param1);
			log.setParam2(param2);
			log.setParam3(param3);

			if (extData != null) {
				for (Map.Entry<String, String> e : ((Map<String, String>) extData).entrySet()) {
					log.addExtParam(e.getKey(), e.getValue());
				}
			}
			LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_SYNCPROTO, log);
		} else if ("2".equals(syncMsg)) {
			logSyncEvent(subType, param1, param2, param3);
		}
	}

	/**
	 * appstat is "101" or "102", or "103" when no status is set; netstat is the link state's
	 * ordinal, so it depends on the order of that enum's constants.
	 */
	public static Map createNetAppStatMap() {
		Map map = new HashMap();
		map.put("appstat", AppStatusUtils.getAppStatusValue(AppStatusUtils.getCurrentAppStatus()));
		map.put("netstat", String.valueOf(LinkStateManager.getLinkState().ordinal()));
		return map;
	}

	/**
	 * Nulls are written as "null": ("CONN_SSL", "succ", null, "x") becomes "CONN_SSL,succ,null,x",
	 * logged at error level.
	 */
	private static void logSyncEvent(String subType, String param1, String param2, String param3) {
		StringBuilder builder = new StringBuilder();
		builder.append(subType).append(",");
		builder.append(param1).append(",");
		builder.append(param2).append(",");
		builder.append(param3);
		LogUtils.e("MonitorSyncLink", builder.toString());
	}

}

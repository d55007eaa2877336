/*
 * Tracks login timings and trace ids in three static maps shared across the process. timeMap holds
 * start times from SystemClock.elapsedRealtime per business id, monitorMap holds one
 * TimeConsumingLogAgent per key between startMonitor and endMonitor, and traceMap caches one trace
 * id per key. destroy clears all three maps. Otherwise, entries are removed only when startMonitor
 * replaces an agent or when removeMonitorTraceId is called.
 */
package com.ali.user.mobile.log;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class LoginMonitor {
	public static final String PASSWORD_LOGIN = "password_login_start";
	public static final String REGISTER_COMP_TO_SUCC = "register_ClickDetermineToSuccess";
	public static final String REGISTER_SEND_SMS_TO_CHECK = "register_SendMsgToOpenCheckPage";
	public static final String REGISTER_TUST_LOGIN = "register_fakeLoginSuccess";
	public static final String REGISTER_VERIFY_SMS_TO_COMP = "register_ClickSubmitToOpenCompPage";
	public static final String SMS_LOGIN_OPEN = "smsLogin_ClickSendMsgToH5";
	public static final String SMS_TRUST_LOGIN = "smsLogin_H5ToLoginSuccess";
	public static final String SSO_LOGIN_OPEN = "ssoLogin_OpenSSOPageSuccess";
	public static final String SSO_TRUST_LOGIN = "ssoLogin_SSOLoginSuccess";
	public static final String TAG = "LoginMonitor";
	public static final String TRUST_LOGIN = "trust_login_start";
	public static HashMap monitorMap = new HashMap();
	public static HashMap timeMap = new HashMap();
	public static HashMap traceMap = new HashMap();

	public static void destroy() {
		timeMap.clear();
		monitorMap.clear();
		traceMap.clear();
	}

	public static void endMonitor(String key) {
		if (!TextUtils.isEmpty(key)) {
			TimeConsumingLogAgent agent = (TimeConsumingLogAgent) monitorMap
					.get(key);
			if (agent != null) {
				// The agent stays in monitorMap after committing, so a second endMonitor for the
				// same key calls logEnd and commit on it again.
				agent.logEnd().commit();
			} else {
				AliUserLog.d(TAG,
						String.format("can not find monitor of %s", new Object[] {key}));
			}
		}
	}

	public static void endMonitorWithLoginTimestamp(String key, String bizCode) {
		if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(bizCode)) {
			Long startTime = (Long) timeMap.get(key);
			// A missing or zero start time means monitorTimeStamp was not called for this key, so
			// nothing is reported.
			if (startTime == null || startTime.longValue() == 0) {
				AliUserLog.d(TAG,
						String.format("can not find timestamp of %s", new Object[] {key}));
				return;
			}
			TimeConsumingLogAgent agent = new TimeConsumingLogAgent("event",
					"YWUC-JTTYZH-C29", bizCode);
			// param2 carries elapsed milliseconds: a start of 10000 and a current elapsedRealtime
			// of 12500 give "2500". The start time is left in timeMap, so later calls measure from
			// the same point.
			agent.addParam2(String
					.valueOf(SystemClock.elapsedRealtime() - startTime
							.longValue()));
			agent.commit();
		}
	}

	public static String genMonitorTraceId(String monitorKey) {
		if (traceMap.containsKey(monitorKey)) {
			return (String) traceMap.get(monitorKey);
		}
		StringBuilder sb = new StringBuilder();
		// The id has the form key_clientId_millis and is cached, so repeat calls with the same key
		// return the first id until removeMonitorTraceId or destroy.
		sb.append(monitorKey).append("_")
				.append(DeviceInfo.getInstance().getClientId()).append("_")
				.append(System.currentTimeMillis());
		String traceId = sb.toString();
		traceMap.put(monitorKey, traceId);
		return traceId;
	}

	public static long getTimeStamp(String bizId) {
		if (TextUtils.isEmpty(bizId)) {
			return 0;
		}
		Long stamp = (Long) timeMap.get(bizId);
		return stamp == null ? 0 : stamp.longValue();
	}

	public static void monitorTimeStamp(String bizId) {
		if (!TextUtils.isEmpty(bizId)) {
			timeMap.put(bizId,
					Long.valueOf(SystemClock.elapsedRealtime()));
		}
	}

	public static void mtBizReport(String bizType, String bizCode,
			String timestamp, Map<String, String> params) {
		LoggerFactory.getMonitorLogger().mtBizReport(bizType, bizCode,
				timestamp, params);
	}

	public static void removeMonitorTraceId(String monitorKey) {
		traceMap.remove(monitorKey);
	}

	public static void startMonitor(String key) {
		if (!TextUtils.isEmpty(key)) {
			// Any earlier agent for the key is discarded unfinished, so calling startMonitor again
			// resets that key's start.
			monitorMap.remove(key);
			TimeConsumingLogAgent agent = new TimeConsumingLogAgent("event",
					"YWUC-JTTYZH-C29", key);
			agent.logStart();
			monitorMap.put(key, agent);
		}
	}
}

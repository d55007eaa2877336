/*
 * Builds and sends login behaviour log records. newBehavior fills every record with common fields:
 * the business id, logger level 1, the caller's ids and non-empty params, any extra params, a
 * session start time and the current A/B test list. The other methods add view, account or token
 * details and then either pass the record to the behaviour logger under a key such as "clicked",
 * "event" or "openPage", or send it by RPC. Two static values are shared across calls: the session
 * start, set lazily on the first record and cleared by resetSession, and testBuffer, which
 * addTest, removeTest and resetTest edit.
 */
package com.ali.user.mobile.log;

import android.text.TextUtils;

import com.ali.user.mobile.gw.GWUrlSetting;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.rpc.IRpcFactory;
import com.ali.user.mobile.rpc.RpcManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.task.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.biz.rpc.mdap.UnifyCustomMdapFacade;
import com.alipay.mobileapp.biz.rpc.mdap.vo.pb.UnifyCustomMdapReqPb;

import java.util.Map;

public class LogAgent {
	public static final String LOGIN_BIZ_ID = "AliLogin";
	/**
	 * A value of -1 means no session yet; newBehavior replaces it with the current wall-clock time
	 * in milliseconds.
	 */
	private static long sessionStartTime = -1;
	/**
	 * Holds semicolon-terminated test strings; for example, addTest("a") followed by addTest("b")
	 * leaves "a;b;".
	 */
	private static StringBuilder testBuffer = new StringBuilder();

	public static void addTest(String abTestStr) {
		testBuffer.append(abTestStr).append(";");
	}

	public static void doLog(String userCase, String seedId, String pageId,
			String account, String token, String logKey, String param1,
			String param2, String param3) {
		Behavor behavor = newBehavior(userCase, seedId, param1, param2, param3,
				null);
		// pageId goes into the view ID, while account and token travel as extra params named
		// "account" and "token".
		behavor.setViewID(pageId);
		behavor.addExtParam("account", account);
		behavor.addExtParam("token", token);
		LoggerFactory.getBehavorLogger().event(logKey, behavor);
	}

	public static void logBehaviorEvent(String userCaseId, String seedId,
			String param1, String param2, String param3,
			Map<String, String> extParam) {
		LoggerFactory.getBehavorLogger().event("event",
				newBehavior(userCaseId, seedId, param1, param2, param3,
						extParam));
	}

	public static void logBehavor(String userCaseId, String seedId,
			String param1, String param2, String param3, String key) {
		LoggerFactory.getBehavorLogger().event(key,
				newBehavior(userCaseId, seedId, param1, param2, param3, null));
	}

	public static void logBehavorAbTest(String userCaseId, String seedId,
			String param1, String param2, String param3, String key,
			String abtestInfo) {
		Behavor b = newBehavior(userCaseId, seedId, param1, param2, param3,
				null);
		b.setAbTestInfo(abtestInfo);
		LoggerFactory.getBehavorLogger().event(key, b);
	}

	public static void logBehavorClick(String userCaseId, String seedId,
			String pageId, String account, String token) {
		doLog(userCaseId, seedId, pageId, account, token, "clicked", null,
				null, null);
	}

	public static void logBehavorClickForTest(String logKey, String userCase,
			String seedId, String param1, String param2, String key) {
		// The trace id goes in param1 and is reused for the same logKey until it is removed in
		// LoginMonitor. As a result, param1 and param2 shift to param2 and param3.
		String traceId = LoginMonitor.genMonitorTraceId(logKey);
		LoggerFactory.getBehavorLogger().event(key,
				newBehavior(userCase, seedId, traceId, param1, param2, null));
	}

	public static void logBehavorClickParams(String userCase, String seedId,
			String pageId, String account, String token, String param1,
			String param2, String param3) {
		doLog(userCase, seedId, pageId, account, token, "clicked", param1,
				param2, param3);
	}

	public static void logBehavorOpen(String logKey, String userCase,
			String seedId, String param1, String param2) {
		// Arguments pass to doLog by position: logKey becomes the user case, userCase the seed,
		// seedId the page id, and param1 and param2 the account and token.
		doLog(logKey, userCase, seedId, param1, param2, "openPage", null, null,
				null);
	}

	public static void logBehavorOpen(String logKey, String userCase,
			String seedId, String param1, String param2, String param3,
			String param4, String param5) {
		doLog(logKey, userCase, seedId, param1, param2, "openPage", param3,
				param4, param5);
	}

	public static void logClick(String userCaseId, String seedId) {
		logBehavor(userCaseId, seedId, null, null, null, "clicked");
	}

	public static void logClick(String userCaseId, String seedId,
			String param1, String param2, String param3) {
		logBehavor(userCaseId, seedId, param1, param2, param3, "clicked");
	}

	public static void logEvent(String userCaseId, String seedId) {
		logBehavor(userCaseId, seedId, null, null, null, "event");
	}

	public static void logEvent(String userCaseId, String seedId,
			String param1, String param2, String param3) {
		logBehavor(userCaseId, seedId, param1, param2, param3, "event");
	}

	public static void logOpenPage(String userCaseId, String seedId) {
		logBehavor(userCaseId, seedId, null, null, null, "openPage");
	}

	public static void logOpenPage(String userCaseId, String seedId,
			String param1, String param2, String param3) {
		logBehavor(userCaseId, seedId, param1, param2, param3, "openPage");
	}

	public static void logViaRpc(String userCaseId, String seedId,
			String param1, String param2, String param3,
			Map<String, String> extInfo, final String behavorType) {
		// The record is built on the calling thread, so its session and test values are those at
		// call time; only the RPC runs on the executor.
		final Behavor behavor = newBehavior(userCaseId, seedId, param1, param2,
				param3, extInfo);
		AsyncTaskExecutor.getInstance().execute(new Runnable() {
			public final void run() {
				try {
					UnifyCustomMdapReqPb reqPb = RpcLogUtil.fromBehavor(
							behavor, behavorType);
					IRpcFactory rpcFactory = RpcManager.getRpcFactory2(
							LauncherApplicationAgent.getInstance()
									.getApplicationContext(),
							GWUrlSetting.getMobileGW());
					((UnifyCustomMdapFacade) rpcFactory
							.getRpcProxy(UnifyCustomMdapFacade.class))
							.mobileUnifyRegister(reqPb);
				} catch (Throwable e) {
					// Any failure while building the request or sending it is only logged as a
					// warning, and the caller is never told.
					AliUserLog.w("LogAgent", e);
				}
			}
		});
	}

	public static Behavor newBehavior(String userCaseId, String seedId,
			String param1, String param2, String param3,
			Map<String, String> extParam) {
		if (-1 == sessionStartTime) {
			sessionStartTime = System.currentTimeMillis();
		}
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro(LOGIN_BIZ_ID);
		behavor.setLoggerLevel(1);
		behavor.setUserCaseID(userCaseId);
		behavor.setSeedID(seedId);
		// Null or empty params are skipped, which leaves those fields unset on the record.
		if (!TextUtils.isEmpty(param1)) {
			behavor.setParam1(param1);
		}
		if (!TextUtils.isEmpty(param2)) {
			behavor.setParam2(param2);
		}
		if (!TextUtils.isEmpty(param3)) {
			behavor.setParam3(param3);
		}
		if (extParam != null) {
			for (String key : extParam.keySet()) {
				behavor.addExtParam(key, (String) extParam.get(key));
			}
		}
		// These are added after the caller's extParam entries, so session and tests sit alongside
		// them on every record built here.
		behavor.addExtParam("session", String.valueOf(sessionStartTime));
		behavor.setAppID(AppInfo.getInstance().getSdkId());
		behavor.setAppVersion(AppInfo.getInstance().getSdkVersion());
		behavor.addExtParam("tests", testBuffer.substring(0));
		return behavor;
	}

	public static void removeTest(String abTestStr) {
		// Removes only the first match and not its trailing ";": with "a;b;", removeTest("a")
		// leaves ";b;". Matching is by substring, so removeTest("b") on "ab;" also removes the b.
		int start = testBuffer.indexOf(abTestStr);
		if (-1 != start) {
			testBuffer.delete(start, abTestStr.length() + start);
		}
	}

	public static void resetSession() {
		sessionStartTime = -1;
		resetTest();
	}

	public static void resetTest() {
		testBuffer.delete(0, testBuffer.length());
	}

	public static void writeFaceLog(String logKey, String userCase,
			String seedId, String param1, String behavorType) {
		// Arguments shift as in logBehavorOpen: logKey is the user case, userCase the seed, seedId
		// param1 and param1 param2. The app ID is then overridden with a fixed value.
		Behavor behavor = newBehavior(logKey, userCase, seedId, param1, null,
				null);
		behavor.setAppID("20000189");
		LoggerFactory.getBehavorLogger().event(behavorType, behavor);
	}

	public static void writeFastLog(String logKey, String userCase,
			String seedId, String param1, String behavorType) {
		Behavor behavor = newBehavior(logKey, userCase, seedId, param1, null,
				null);
		LoggerFactory.getBehavorLogger().event(behavorType, behavor);
	}
}

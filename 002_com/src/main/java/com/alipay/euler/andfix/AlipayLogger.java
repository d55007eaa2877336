/*
 * Adapts the patch library's Logger callbacks to the app's trace logger and records a behavior
 * event when patches are cleared. Each level method ignores the tag it is given, logs under
 * AlipayAndfixManager.TAG and returns 0. footprint instead sends the message as a monitor business
 * trace. The static writeLog is called by AlipayAndfixManager each time it clears patches.
 */
package com.alipay.euler.andfix;

import com.alipay.euler.andfix.log.Logger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class AlipayLogger extends Logger {

	/**
	 * The hotpatch version is read once and fills both param1 and param2. param3 is always "1".
	 * The flag is sent as the extra parameter isForce, as the text "true" or "false".
	 */
	public static void writeLog(boolean debug) {
		String version = LoggerFactory.getLogContext().getHotpatchVersion();
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("dynamicrelease");
		behavor.setSeedID("HOTPATCH");
		behavor.setUserCaseID("Clean");
		behavor.setParam1(version);
		behavor.setParam2(version);
		behavor.setParam3("1");
		behavor.addExtParam("isForce", String.valueOf(debug));
		LoggerFactory.getTraceLogger().info("DynamicRelease", "writeLog(HOTPATCH," + version + "," + version + ",1,Clean," + debug + ")");
		LoggerFactory.getBehavorLogger().event(null, behavor);
	}

	@Override
	public int debug(String tag, String msg) {
		// The tag argument is dropped in every level method, so all messages share one tag.
		LoggerFactory.getTraceLogger().debug(AlipayAndfixManager.TAG, msg);
		return 0;
	}

	@Override
	public int error(String tag, String msg) {
		LoggerFactory.getTraceLogger().error(AlipayAndfixManager.TAG, msg);
		return 0;
	}

	@Override
	public int footprint(String msg) {
		// Reported as key "andfix_failed" under "BIZ_FRAME", with no extra parameters.
		LoggerFactory.getMonitorLogger().keyBizTrace("BIZ_FRAME", "andfix_failed", msg, null);
		return 0;
	}

	@Override
	public int info(String tag, String msg) {
		LoggerFactory.getTraceLogger().info(AlipayAndfixManager.TAG, msg);
		return 0;
	}

	@Override
	public int verbose(String tag, String msg) {
		LoggerFactory.getTraceLogger().verbose(AlipayAndfixManager.TAG, msg);
		return 0;
	}

	@Override
	public int warn(String tag, String msg) {
		LoggerFactory.getTraceLogger().warn(AlipayAndfixManager.TAG, msg);
		return 0;
	}

}

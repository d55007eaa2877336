/*
 * Records a dynamic-release event in two places. A behaviour log entry is tagged
 * dynamicReleaseMonitor, with type as seed ID, phase as use case ID and id as a string parameter.
 * A trace log line records the same values.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.monitor;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 数据采集统计
 */
public final class DynamicReleaseMonitor {

	public static void recordEvent(String type, String phase, long id) {
		Behavor behavor = new Behavor();
		behavor.setBehaviourPro("dynamicReleaseMonitor");
		behavor.setSeedID(type);
		behavor.setUserCaseID(phase);
		behavor.setParam1(String.valueOf(id));
		LoggerFactory.getBehavorLogger().event(null, behavor);
		LoggerFactory.getTraceLogger().info("HotPatchMonitor",
				"record type:" + type + " phase:" + phase + " id:" + id);
	}
}

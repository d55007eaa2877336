/*
 * Runnable that, when run, sends one monitoring event through LogAgentUtil.monitor under fixed OTP
 * event names, passing the key and first value as given and joining the other three values with
 * "+".
 */
package com.alipay.mobile.security.otp.service.utils;

import com.alipay.mobile.security.otp.service.LogAgentUtil;

/***
 * 生成码监控打点任务
 *
 */
final class GenDynamicIdMonitorTask implements Runnable {
	final  String monitorKey;
	final  String monitorValue1;
	final  String monitorValue2;
	final  String monitorValue3;
	final  String monitorValue4;
	
	GenDynamicIdMonitorTask(String monitorKey, 
			String monitorValue1, String monitorValue2, String monitorValue3, String monitorValue4) {
		this.monitorKey = monitorKey;
		this.monitorValue1 = monitorValue1;
		this.monitorValue2 = monitorValue2;
		this.monitorValue3 = monitorValue3;
		this.monitorValue4 = monitorValue4;
	}

	@Override
	public final void run() {
		// Values 2 to 4 are concatenated, so a null among them shows up as the text "null" in the
		// joined field.
		LogAgentUtil.monitor("OTP", "GEN_DYNAMIC_ID_18", "kf", "", monitorKey,
			monitorValue1,
			monitorValue2 + "+" + monitorValue3 + "+" + monitorValue4,
			"y");
	}
}

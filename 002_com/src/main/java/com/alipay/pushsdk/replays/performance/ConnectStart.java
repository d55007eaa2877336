/*
 * Connection start event, reported as "PUSH_CNT".
 */
package com.alipay.pushsdk.replays.performance;

/**
 * @Description:长连接的生命周期-启动
 */
public class ConnectStart extends ConnectPerformanceBase {

	@Override
	public final String getEventName() {
		return "PUSH_CNT";
	}

}

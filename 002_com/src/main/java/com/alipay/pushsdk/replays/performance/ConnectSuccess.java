/*
 * Successful connection event, reported as "PUSH_CNT_SUC".
 */
package com.alipay.pushsdk.replays.performance;

/**
 * 
 * @ClassName: ConnectSuccess
 * @Description:长连接的生命周期之成功
 */
public class ConnectSuccess extends ConnectPerformanceBase {

	@Override
	public final String getEventName() {
		return "PUSH_CNT_SUC";
	}


}

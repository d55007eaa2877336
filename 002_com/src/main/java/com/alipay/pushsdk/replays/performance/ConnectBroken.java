/*
 * Connection-broken event reported as "PUSH_CNT_BK"; setTrackState writes its numeric state into
 * param3 as decimal text.
 */
package com.alipay.pushsdk.replays.performance;

/**
 * 
 * @ClassName: ConnectBroken
 * @Description:长连接的生命周期之断连
 */
public class ConnectBroken extends ConnectPerformanceBase {

	@Override
	public final String getEventName() {
		return "PUSH_CNT_BK";
	}

	public final void setTrackState(int state) {
		setParam3(String.valueOf(state));
	}

}

/*
 * Event "PUSH_LCBR", filled and reported by ConnectRecorder.recordStart.
 */
package com.alipay.pushsdk.replays.performance;

/**
 * @Description:判断上次是否由于断连导致
 */
public class ConnectLCBR extends ConnectPerformanceBase {

	@Override
	public final String getEventName() {
		return "PUSH_LCBR";
	}

}

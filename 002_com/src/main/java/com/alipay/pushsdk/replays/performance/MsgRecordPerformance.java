/*
 * Message lifecycle event named "PUSH_MSG", built by MsgRecorder.
 */
package com.alipay.pushsdk.replays.performance;

/**
 * @Description:消息的生命周期
 */
public class MsgRecordPerformance extends MsgPerformanceBase {

	@Override
	public final String getEventName() {
		return "PUSH_MSG";
	}

}

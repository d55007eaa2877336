/*
 * Holds a start and an end time as strings; the constructor sets neither, so both start out null.
 */
package com.alipay.mobile.rome.pushservice.integration.setting;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 推送时间设置
 *
 */
public final class PushTimeRange {
	public String startTime;
	public String endTime;

	public PushTimeRange() {
		// never runs; only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}

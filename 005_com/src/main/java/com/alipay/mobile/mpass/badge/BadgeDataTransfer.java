/*
 * Contract for sending badge paths elsewhere to acknowledge, with a callback reporting success or
 * failure.
 */
package com.alipay.mobile.mpass.badge;

import java.util.List;

public interface BadgeDataTransfer {

	/**
	 * 确认角标，清除红点
	 * */
	public abstract void ack(List<String> list, Callback callback);

	public static interface Callback {
		public abstract void success();

		public abstract void fail();
	}
}

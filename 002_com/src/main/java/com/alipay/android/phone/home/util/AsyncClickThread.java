/*
 * A HandlerThread that keeps the AsyncClick it serves and wraps the looper loop, so any Throwable
 * escaping it is logged under the AsyncClick tag and the thread ends without rethrowing.
 */
package com.alipay.android.phone.home.util;

import android.os.HandlerThread;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 异步点击线程类
 */
final class AsyncClickThread extends HandlerThread {
	/**
	 * 异步点击对象
	 */
	final AsyncClick asyncClick;

	AsyncClickThread(AsyncClick asyncClick, String threadName) {
		super(threadName);
		this.asyncClick = asyncClick;
	}

	@Override
	public final void run() {
		try {
			super.run();
		} catch (Throwable exception) {
			LoggerFactory.getTraceLogger().error("AsyncClick", exception);
		}
	}

}

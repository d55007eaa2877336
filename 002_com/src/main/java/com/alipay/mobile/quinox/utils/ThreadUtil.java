/*
 * Returns the current thread's id or name, and substitutes a fallback, with a warning through
 * TraceLogger, when Thread.currentThread() yields null. Generated fallbacks come from one shared
 * counter.
 */
package com.alipay.mobile.quinox.utils;

import android.text.TextUtils;

public class ThreadUtil {

	private static volatile long	sFakeThreadId	= 0;
	private static final String		TAG				= "ThreadUtil";

	public static long getCurrentThreadId(long fakeThreadId) {
		long id = 0L;
		Thread thread = Thread.currentThread();
		if (thread == null) {
			// A negative argument asks for a generated id; any other value is returned as given.
			if (fakeThreadId < 0) {
				// The counter starts at 0, so the first use sets it to Long.MAX_VALUE. It then
				// counts down and is reset once it falls to half of that.
				if (sFakeThreadId <= Long.MAX_VALUE / 2) {
					sFakeThreadId = Long.MAX_VALUE;
				}
				fakeThreadId = sFakeThreadId--;
			}
			id = fakeThreadId;
			TraceLogger.w(TAG, "Thread.currentThread() == null, return fake id : " + id);
		} else {
			id = thread.getId();
		}
		return id;
	}

	public static String getCurrentThreadName(String fakeThreadName) {
		Thread thread = Thread.currentThread();
		if (thread == null) {
			if (TextUtils.isEmpty(fakeThreadName)) {
				fakeThreadName = "fake_" + getCurrentThreadId(-1);
			}
			TraceLogger.w(TAG, "Thread.currentThread() == null, return fake name : "
					+ fakeThreadName);
			return fakeThreadName;
		}
		return thread.getName();
	}
}

/*
 * Static entry points that wrap their arguments in a reporting Runnable and hand it to
 * BackgroundExecutor. Callers return at once and the work runs later on the executor. No method
 * waits for its task or sees the outcome.
 */
package com.alipay.mobile.scan.util;

import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class ScanBackgroundTasks {
	public static void submitTaskWithFlag(int paramInt1, boolean paramBoolean,
			int paramInt2) {
		BackgroundExecutor.execute(new RpcRetryReportTask(paramInt1,
				paramBoolean, paramInt2));
	}

	public static void submitTimingRecord(long paramLong1, long paramLong2,
			long paramLong3, boolean paramBoolean) {
		BackgroundExecutor.execute(new ScanTimeRecorder(paramLong1, paramLong2,
				paramLong3, paramBoolean));
	}

	public static void submitServiceTask(String paramString) {
		BackgroundExecutor.execute(new ScanServiceLogTask(paramString));
	}

	public static void submitRequestError(String paramString1, int paramInt,
			String paramString2) {
		BackgroundExecutor.execute(new RpcRequestErrorLogTask(paramString1,
				paramInt, paramString2));
	}

	/**
	 * Arguments are reordered for AlbumControlReportTask: inputPath goes first, then toggle, then
	 * zoomTimestamp.
	 */
	public static void submitExtraRecord(String toggle, long zoomTimestamp,
			String inputPath) {
		BackgroundExecutor.execute(new AlbumControlReportTask(inputPath, toggle,
				zoomTimestamp));
	}

	public static void submitServiceRecordPerformance(String paramString,
			long paramLong, boolean paramBoolean) {
		BackgroundExecutor.execute(new ScanServicePerformanceLogTask(
				paramString, paramLong, paramBoolean));
	}

	/**
	 * The second and third strings trade places on the way in. For submitDeviceInfo(a, b, c, t),
	 * the task sends a as parameter one, c as parameter two and b as parameter three, with t as an
	 * extension value.
	 */
	public static void submitDeviceInfo(String paramString1, String paramString2,
			String paramString3, long paramLong) {
		BackgroundExecutor.execute(new ScanDeviceInfoLogTask(paramString1,
				paramString3, paramString2, paramLong));
	}
}

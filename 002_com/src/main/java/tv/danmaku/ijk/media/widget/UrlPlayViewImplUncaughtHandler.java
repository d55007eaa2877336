/*
 * Handles a crash on a UrlPlayViewImpl thread by logging the thread name, id and message, then
 * each stack frame on its own line, and finally releasing the view's GL resources.
 */
package tv.danmaku.ijk.media.widget;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;

final class UrlPlayViewImplUncaughtHandler implements
		java.lang.Thread.UncaughtExceptionHandler {
	final UrlPlayViewImpl mImpl;

	UrlPlayViewImplUncaughtHandler(UrlPlayViewImpl impl) {
		this.mImpl = impl;
	}

	public void uncaughtException(Thread thread, Throwable ex) {
		final String TAG = "UrlPlayViewImpl";
		Logger.E("UrlPlayViewImpl", (new StringBuilder())
				.append("uncaughtException###, thread name:")
				.append(thread.getName()).append(", thread id:")
				.append(thread.getId()).append(",ex:").append(ex.getMessage())
				.toString());

		StackTraceElement stes[] = ex.getStackTrace();
		int i = 0;
		StringBuilder sb = new StringBuilder();
		for (i = 0; i < stes.length; i++) {
			sb.append(stes[i].toString()).append("\n");
		}

		Logger.E(TAG,
				(new StringBuilder()).append("exception stack:\n")
						.append(sb.toString()).toString());
		// GL is released only after both log calls, so the trace is recorded before cleanup runs.
		mImpl.releaseGl();
	}
}

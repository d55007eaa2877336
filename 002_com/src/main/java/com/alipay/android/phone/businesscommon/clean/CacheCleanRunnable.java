/*
 * Runnable that refreshes the screen by calling updateViews on the cleanUI held by its task.
 */
package com.alipay.android.phone.businesscommon.clean;

final class CacheCleanRunnable implements Runnable {
	final CacheCleanTask task;

	CacheCleanRunnable(CacheCleanTask t) {
		task = t;
	}

	public final void run() {
		// 更新界面
		task.cleanUI.updateViews();
	}
}

/*
 * Runnable that forwards a display flag to the preview activity's displayContainer, and skips the
 * call once the activity is finishing.
 */
package com.alipay.mobile.alipassapp.ui;

final class SMPreviewRefreshTask implements Runnable {
	final boolean refreshFlag;

	final AlipassSMPreviewActivity_ activity;

	SMPreviewRefreshTask(AlipassSMPreviewActivity_ alipassSMPreviewActivity_, boolean z) {
		this.activity = alipassSMPreviewActivity_;
		this.refreshFlag = z;
	}

	public final void run() {
		if (!activity.isFinishing()) {
			activity.displayContainer(refreshFlag);
		}
	}
}

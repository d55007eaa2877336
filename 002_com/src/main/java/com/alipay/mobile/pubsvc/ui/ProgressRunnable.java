package com.alipay.mobile.pubsvc.ui;

/**
 * Runnable that pushes one stored progress value into the owner's progress bar, so it can be
 * posted to the UI thread.
 */
final class ProgressRunnable implements Runnable {
	final int progress;
	final ImageDownloadCallback owner;

	ProgressRunnable(ImageDownloadCallback downloadCallback, int value) {
		owner = downloadCallback;
		progress = value;
	}

	public final void run() {
		owner.progressBar.setProgress(progress);
	}
}

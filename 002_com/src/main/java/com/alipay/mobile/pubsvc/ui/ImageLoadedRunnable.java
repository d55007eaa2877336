package com.alipay.mobile.pubsvc.ui;

/**
 * Run on the UI thread after the QR image downloads, it makes the calling card content visible.
 */
final class ImageLoadedRunnable implements Runnable {
	final QrImageDownloadCallback callback;

	ImageLoadedRunnable(QrImageDownloadCallback downloadCallback) {
		callback = downloadCallback;
	}

	public final void run() {
		PublicCallingCardActivity.setContentVisible(callback.activity, true);
	}
}

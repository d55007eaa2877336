/*
 * Runnable posted to the progress bar that copies the pattern's current progress value into the
 * bar when it runs.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

final class SetProgressRunnable implements Runnable {
	final ProgressRunnable updater;

	SetProgressRunnable(ProgressRunnable updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		updater.pattern.mProgressBar.setProgress(updater.pattern.progress);
	}
}

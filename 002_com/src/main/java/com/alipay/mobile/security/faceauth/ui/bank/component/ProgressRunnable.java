/*
 * Runnable that moves the pattern's progress forward and pushes the new value to its progress bar.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

final class ProgressRunnable implements Runnable {
	final SimpleFaceDetectPattern pattern;

	ProgressRunnable(SimpleFaceDetectPattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public void run() {
		// Advances only while the bar is below max minus 2; with max 100, a bar at 98 makes this
		// run do nothing.
		if (pattern.mProgressBar.getProgress() < pattern.mProgressBar
				.getMax() - 2) {
			pattern.mProgressBar.post(new SetProgressRunnable(this));
			pattern.advanceProgress();
		}
	}

}

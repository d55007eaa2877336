/*
 * Runnable that fills the pattern's progress bar to its maximum, then removes any queued
 * progressTask runs from the pattern's handler.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

final class ProgressCompleteTask implements Runnable {
	final SimpleFaceDetectPattern pattern;

	ProgressCompleteTask(SimpleFaceDetectPattern simpleFaceDetectPattern) {
		this.pattern = simpleFaceDetectPattern;
	}

	public final void run() {
		this.pattern.mProgressBar.setProgress(this.pattern.mProgressBar.getMax());
		this.pattern.handler.removeCallbacks(this.pattern.progressTask);
	}
}

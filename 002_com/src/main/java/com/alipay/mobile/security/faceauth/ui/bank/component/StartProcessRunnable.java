/*
 * Runnable that calls the pattern's startProcess when run, so that call can be posted or scheduled
 * instead of made directly.
 */
package com.alipay.mobile.security.faceauth.ui.bank.component;

final class StartProcessRunnable implements Runnable {
	final SimpleFaceDetectPattern pattern;

	StartProcessRunnable(SimpleFaceDetectPattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public void run() {
		pattern.startProcess();
	}

}

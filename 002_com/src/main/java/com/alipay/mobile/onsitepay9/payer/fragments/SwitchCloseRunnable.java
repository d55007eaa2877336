/*
 * Stops the title bar progress, then either resets pay state and reports a closed switch, or hands
 * off to handleSwitchFailure.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class SwitchCloseRunnable implements Runnable {
	final BarcodePayFragment fragment;

	final String status;

	SwitchCloseRunnable(BarcodePayFragment fragment, String status) {
		this.fragment = fragment;
		this.status = status;
	}


	@Override
	public final void run() {
		fragment.titleBar.stopProgressBar();
		// The match ignores case, but a pending channel switch overrides it. For example,
		// "facepay_switch_close" with channelSwitchPending true still goes to handleSwitchFailure.
		if ("FACEPAY_SWITCH_CLOSE".equalsIgnoreCase(status) && !fragment.channelSwitchPending) {
			fragment.resetPayState();
			fragment.onFacePaySwitchClosed();
		} else {
			fragment.handleSwitchFailure();
		}
	}
}

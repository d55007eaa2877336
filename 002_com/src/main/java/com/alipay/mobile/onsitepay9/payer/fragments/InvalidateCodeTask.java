/*
 * Posted by BackgroundInvalidateReceiver with a 500 ms delay, and shows the risk tips of the
 * receiver's fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class InvalidateCodeTask implements Runnable {
    final BackgroundInvalidateReceiver receiver;
	
	InvalidateCodeTask(BackgroundInvalidateReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
        receiver.fragment.showRiskTips();
	}
}

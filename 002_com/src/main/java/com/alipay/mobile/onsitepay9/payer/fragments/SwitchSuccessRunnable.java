/*
 * After a successful switch, hides the fragment's alert info, then refreshes its pay code.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class SwitchSuccessRunnable implements Runnable {

	final SwitchCallback parent;

	SwitchSuccessRunnable(SwitchCallback parent) {

		this.parent = parent;

	}


	@Override
	public final void run() {
		parent.fragment.hideAlertInfo();
		parent.fragment.refreshPayCode();
	}
}

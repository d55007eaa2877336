/*
 * Carries an onShow call to the main looper, where run passes the captured visibility flag to
 * AdvertisementNotifier.handleShow.
 */
package com.alipay.android.phone.home.homeheader;

final class AdvertisementShowTask implements Runnable {
	final AdvertisementNotifier notifier;
	final boolean visible;

	AdvertisementShowTask(AdvertisementNotifier notifier, boolean visible) {
		this.notifier = notifier;
		this.visible = visible;
	}

	@Override
	public final void run() {
		notifier.handleShow(visible);
	}
}

/*
 * Runnable wrapper that calls NineShootManager.doNineShoot on whichever thread or handler executes
 * it.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

final class NineShootRunnable implements Runnable {
	final NineShootManager manager;

	NineShootRunnable(NineShootManager manager) {
		this.manager = manager;
	}

	public final void run() {
		manager.doNineShoot();
	}
}

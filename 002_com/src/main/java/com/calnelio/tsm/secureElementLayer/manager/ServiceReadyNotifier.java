/*
 * Bridges SEServiceHelper's ready callback to SEConnectionManager: it recomputes the supported
 * types and passes them to the listener that requestService stored.
 */
package com.calnelio.tsm.secureElementLayer.manager;

import com.calnelio.tsm.secureElementLayer.service.ServiceReadyListener;

final class ServiceReadyNotifier implements ServiceReadyListener {

	final SEConnectionManager manager;
	
	ServiceReadyNotifier(SEConnectionManager manager) {
		this.manager = manager;
	}

	@Override
	public void onServiceReady() {
		int[] supportedSe = manager.getSupportedSeTypes();
		manager.serviceListener.notifyServiceReady(supportedSe);
	}
}

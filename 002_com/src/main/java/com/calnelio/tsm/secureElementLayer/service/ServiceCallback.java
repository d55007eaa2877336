/*
 * Receives the Open Mobile API connection callback. It records the service, its readers and the
 * connection state on the SEServiceHelper, then notifies the helper's ready listener.
 */
package com.calnelio.tsm.secureElementLayer.service;

import org.simalliance.openmobileapi.SEService;

final class ServiceCallback implements SEService.CallBack {

	final ServiceConnectThread thread;
	
	

	ServiceCallback(ServiceConnectThread thread) {
		this.thread = thread;
	}

	@Override
	public void serviceConnected(SEService service) {
		// This stays false unless the service turns out to be connected. With no listener set,
		// nothing else changes.
		thread.serviceHolder.connected = false;
		if (thread.serviceHolder.listener != null) {
			if ((thread.serviceHolder.seService == null || !thread.serviceHolder.seService
					.isConnected()) && service != null) {
				thread.serviceHolder.seService = service;
			}
			if (thread.serviceHolder.seService != null
					&& thread.serviceHolder.seService.isConnected()) {
				thread.serviceHolder.readers = thread.serviceHolder.seService.getReaders();
				thread.serviceHolder.connected = thread.serviceHolder.seService.isConnected();
			}
			thread.serviceHolder.listener.onServiceReady();
		}
	}
}

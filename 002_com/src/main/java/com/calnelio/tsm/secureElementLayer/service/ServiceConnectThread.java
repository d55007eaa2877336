/*
 * Constructs the SEService on its own thread, passing a ServiceCallback, and stores the new
 * service on the helper.
 */
package com.calnelio.tsm.secureElementLayer.service;

import org.simalliance.openmobileapi.SEService;

final class ServiceConnectThread extends Thread {

	final SEServiceHelper serviceHolder;
	

	public ServiceConnectThread(SEServiceHelper serviceHolder) {
		super();
		this.serviceHolder = serviceHolder;
	}

	SEService.CallBack callback = new ServiceCallback(this);

	@Override
	public void run() {

		serviceHolder.seService = new SEService(serviceHolder.context,
				callback);
	}
}

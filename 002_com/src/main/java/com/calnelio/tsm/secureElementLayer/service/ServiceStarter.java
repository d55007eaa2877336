/*
 * Runs on SEServiceHelper's executor and only starts a ServiceConnectThread, so its future
 * completes once that thread starts, not when the service connects.
 */
package com.calnelio.tsm.secureElementLayer.service;

final class ServiceStarter implements Runnable {

	final SEServiceHelper service;

	ServiceStarter(SEServiceHelper service) {
		this.service = service;
	}

	@Override
	public void run() {
		ServiceConnectThread connect = new ServiceConnectThread(service);
		connect.start();
	}

}

/*
 * Callback fired when the secure element service setup ends, whether connected or not.
 */
package com.calnelio.tsm.secureElementLayer.service;

public interface ServiceReadyListener {

	public void onServiceReady();
}

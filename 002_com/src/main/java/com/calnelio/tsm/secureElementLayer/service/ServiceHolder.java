/*
 * Creates the single SEServiceHelper when this class is first initialized.
 */
package com.calnelio.tsm.secureElementLayer.service;

final class ServiceHolder {
	public static final SEServiceHelper INSTANCE = new SEServiceHelper();
}

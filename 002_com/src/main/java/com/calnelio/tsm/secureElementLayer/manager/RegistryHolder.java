/*
 * Creates the single registry when this class is first initialized.
 */
package com.calnelio.tsm.secureElementLayer.manager;

final class RegistryHolder {
	public static final ConnectionRegistry INSTANCE = new ConnectionRegistry();
}

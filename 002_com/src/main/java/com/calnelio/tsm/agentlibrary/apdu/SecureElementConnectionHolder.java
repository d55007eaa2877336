package com.calnelio.tsm.agentlibrary.apdu;

/**
 * A static singleton for Secure Element Connection
 * 
 */
final class SecureElementConnectionHolder
{
	/**
	 * Created once, when this holder class is first initialized by the JVM.
	 */
	static final SecureElementConnection instance = new SecureElementConnection((byte) 0);
}

package com.calnelio.tsm.agentlibrary.apdu;

/**
 * A helper class to handle a singleton registry
 * 
 */
final class ProxyRegistryHolder
{
	/**
	 * Created once, when this holder class is first initialized by the JVM.
	 */
	static final ProxyRegistry instance = new ProxyRegistry((byte) 0);
}

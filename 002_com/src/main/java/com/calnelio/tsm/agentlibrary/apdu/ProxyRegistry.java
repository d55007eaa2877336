/*
 * Stateless singleton; getInstance returns the one instance ProxyRegistryHolder creates through
 * the byte constructor.
 */
package com.calnelio.tsm.agentlibrary.apdu;

final class ProxyRegistry
{
	private static final String TAG = ProxyRegistry.class.getName();

	private ProxyRegistry()
	{
		super();
	}

	ProxyRegistry(byte unused)
	{
		this();
	}

	public static ProxyRegistry getInstance()
    {
		return ProxyRegistryHolder.instance;
	}
}

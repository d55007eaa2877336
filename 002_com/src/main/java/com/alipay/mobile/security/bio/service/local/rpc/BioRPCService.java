package com.alipay.mobile.security.bio.service.local.rpc;

import com.alipay.mobile.security.bio.service.local.LocalService;

import java.util.Map;

/**
 * Biometric RPC Service.
 *
 */
public abstract class BioRPCService extends LocalService {
	
	/**
	 * Get a proxy for the given RPC interface.
	 * 
	 * @param rpcType the interface class of the proxy to be obtained
	 * 
	 * @return a proxy to the interface class of <code>rpcType</code>
	 */
	public abstract Object getRpcProxy(Class rpcType);	
	
	/**
	 * Set the remote URL of the RPC service.
	 * 
	 * @param url the new URL that indicates the remote service site
	 */
	public abstract void setRemoteUrl(String url); 	

	/**
	 * Add HTTP header items to a RPC service. Does nothing by default.
	 * 
	 * @param aObj the RPC proxy or service to add the headers to
	 * @param aHeaders the header items to add
	 */
	public void addRequestHeaders(Object aObj, Map aHeaders)
	{
	}	
}

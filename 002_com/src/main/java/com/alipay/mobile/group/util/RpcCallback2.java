package com.alipay.mobile.group.util;

import com.alipay.mobile.beehive.rpc.RpcTask;

/**
 * Base for RPC result callbacks. Only onSuccess must be overridden; the other hooks do nothing by
 * default.
 */
public abstract class RpcCallback2 
{
	private boolean running = false;

	public void onStart()
	{
	}

	public abstract void onSuccess(Object response);

	public void onFail(Object response)
	{
	}

	public void onException(Exception exception, RpcTask rpc)
	{
	}
}

/*
 * Base RPC callback: subclasses must handle success, while the start, failure and exception hooks
 * do nothing by default.
 */
package com.alipay.mobile.group.util;

import com.alipay.mobile.beehive.rpc.RpcTask;

public abstract class RpcCallback2<T>
{
	private boolean running = false;

	public void onStart()
	{
	}

	public abstract void onSuccess(T response);

	public void onFail(T response)
	{
	}

	public void onException(Exception exception, RpcTask rpc)
	{
	}
}

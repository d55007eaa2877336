/*
 * Adapts RpcRunnable's varargs execute to a single-argument runWith; arguments after the first are
 * ignored.
 */
package com.alipay.mobile.group.util;

import com.alipay.mobile.beehive.rpc.RpcRunnable;

public abstract class RpcRunnableAdapter implements RpcRunnable
{
	@SuppressWarnings("rawtypes")
	public Object execute(Object... paramVarArgs)
	{
		return this.runWith(paramVarArgs[0]);
	}

	public abstract Object runWith(Object paramObject);
}

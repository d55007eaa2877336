/*
 * Sets the contract for receiving an RPC result with its owning application. Two static helpers
 * write debug trace lines tagged RpcCallback for the exception and finish events.
 */
package com.alipay.mobile.fund.manager.rpc;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.MicroApplication;

public abstract class RpcCallback {
	public abstract void deliverResult(MicroApplication application, Object resp);
	public static void logException() {
		LoggerFactory.getTraceLogger().debug("RpcCallback", "onException");
	}
	public static void logFinish() {
		LoggerFactory.getTraceLogger().debug("RpcCallback", "onFinish");
	}
}

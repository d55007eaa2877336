/*
 * Receives the outcome of a flow authorization: a FlowAuthResultPB through onResult, or an
 * RpcException through onException.
 */
package com.alipay.securityassistant.common.service.facade.flow;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.securityassistant.common.service.facade.flow.domain.FlowAuthResultPB;

public abstract interface OnResultCallback
{
	public abstract void onResult(FlowAuthResultPB result);
	public abstract void onException(RpcException exception);
}

/*
 * Single-method RPC contract: msgRead accepts any Object and returns an RpcResponse.
 */
package com.alipay.pushcore.biz.service.impl.rpc;

import com.alipay.pushcore.biz.service.impl.rpc.model.RpcResponse;

public interface ClickLogService {

	public RpcResponse msgRead(Object msgModel);
}

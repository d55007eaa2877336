/*
 * Single-method RPC contract that registers a push registration id from an untyped request and
 * returns an RpcResponse.
 */
package com.alipay.pushcore.biz.service.impl.rpc;

import com.alipay.pushcore.biz.service.impl.rpc.model.RpcResponse;

public interface DeviceBindService {
	public RpcResponse registMiPushRegId(Object pramReq);
}

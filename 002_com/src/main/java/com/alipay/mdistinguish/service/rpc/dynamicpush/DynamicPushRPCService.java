package com.alipay.mdistinguish.service.rpc.dynamicpush;

import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * RPC facade that hands out the download addresses of the recognition resources, reached through
 * RpcService.getBgRpcProxy.
 */
public interface DynamicPushRPCService {
    @OperationType("alipay.mdistinguish.dynamicpush.getResourceURL")
    DynamicPushRPCResponse getResourceURL(DynamicPushRPCRequest request);
}

package com.alipay.mdistinguish.service.rpc.recImage;

import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * RPC facade of the image recognition service, reached through RpcService.getRpcProxy.
 */
public interface RecImageRpcService {
    @OperationType("alipay.mdistinguish.recImage")
    RecImageRpcResponsePB recImage(RecImageRpcRequestPB request);
}

/*
 * Declares two encode calls, encode and encodeRz, that take the same request type and return the
 * same result type.
 */
package com.alipay.mobilecodec.service.shakecode;

import com.alipay.mobilecodec.service.shakecode.model.EncodeRpcRequest;
import com.alipay.mobilecodec.service.shakecode.model.EncodeRpcResult;

public abstract interface ShakeCodeRpcService {
    public abstract EncodeRpcResult encode(EncodeRpcRequest req);

    public abstract EncodeRpcResult encodeRz(EncodeRpcRequest req);
}

/*
 * Wraps an RpcException as the bio IRpcException type, copying its code and message.
 */
package com.alipay.android.phone.mobilecommon.rpc;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.security.bio.service.local.rpc.IRpcException;

public class BioRpcException extends RpcException implements IRpcException {

    public BioRpcException(RpcException e) {
        super(e.getCode(), e.getMsg());
    }
}

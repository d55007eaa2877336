/*
 * Declares one RPC, execute, that takes a RpcUniformProdParameter and returns a UniformProdResult;
 * besides its operation type the method is annotated CheckLogin and SignCheck.
 */
package com.alipay.mobilepromo.biz.service.uniformprod;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.common.service.facade.uniformprod.model.RpcUniformProdParameter;
import com.alipay.mobilepromo.common.service.facade.uniformprod.result.UniformProdResult;

public interface RpcUniformProdService {

    @CheckLogin
    @OperationType("alipay.mobilepromo.uniformprod.rpc")
    @SignCheck
    UniformProdResult execute(RpcUniformProdParameter rpcUniformProdParameter);
}

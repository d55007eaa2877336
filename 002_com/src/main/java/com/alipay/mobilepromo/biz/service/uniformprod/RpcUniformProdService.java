/*
 * Declares one RPC entry point, execute, that maps a RpcUniformProdParameter to a
 * UniformProdResult. It carries the operation type string and the framework's CheckLogin and
 * SignCheck annotations.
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
    public UniformProdResult execute(RpcUniformProdParameter parameter);
}

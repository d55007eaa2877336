package com.alipay.mobilepromo.biz.service.uniformprod;

import com.alipay.mobilepromo.common.service.facade.uniformprod.model.RpcUniformProdParameter;
import com.alipay.mobilepromo.common.service.facade.uniformprod.result.UniformProdResult;

/**
 * Single entry point: takes an RpcUniformProdParameter and returns a UniformProdResult.
 */
public interface RpcUniformProdService {

    public UniformProdResult execute(RpcUniformProdParameter parameter);
}

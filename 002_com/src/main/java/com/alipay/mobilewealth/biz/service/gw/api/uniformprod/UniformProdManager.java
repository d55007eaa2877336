package com.alipay.mobilewealth.biz.service.gw.api.uniformprod;

public interface UniformProdManager {
    /**
     * Untyped in and out, so callers must know the concrete types and cast themselves.
     */
    Object execute(Object obj);
}

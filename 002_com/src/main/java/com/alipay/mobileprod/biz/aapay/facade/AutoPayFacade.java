package com.alipay.mobileprod.biz.aapay.facade;

import com.alipay.mobileprod.biz.aapay.model.client.AutoPayResult;

public interface AutoPayFacade {
    /**
     * Payment parameters arrive as a single String, not a structured object.
     */
    AutoPayResult pay(String batchNo, String payParams);
}

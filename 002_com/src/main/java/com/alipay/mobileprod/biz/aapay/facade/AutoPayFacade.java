/*
 * Declares one annotated operation that takes a batch number and a parameter string, and returns
 * an AutoPayResult.
 */
package com.alipay.mobileprod.biz.aapay.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.aapay.model.client.AutoPayResult;

public interface AutoPayFacade {
    @OperationType("alipay.mobileprod.aapay.autoPay")
    @CheckLogin
    AutoPayResult pay(String batchNo, String payParams);
}

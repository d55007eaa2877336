/*
 * Declares one login-checked remote operation that pays a batch automatically, given its batch id
 * and extra info text.
 */
package com.alipay.mobileprod.biz.aapay.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.aapay.model.client.AutoPayResult;

public interface AutoPayFacade {
    @OperationType("alipay.mobileprod.aapay.autoPay")
    @CheckLogin
    AutoPayResult pay(String batchId, String extInfo);
}

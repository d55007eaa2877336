/*
 * Declares one call, taking no arguments and marked @SignCheck, that returns the recharge client
 * configuration.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.RechargeConfigRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobileRechargeClientConfigService {
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.config")
    public RechargeConfigRes queryConfig();
}

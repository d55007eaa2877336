/*
 * Declares one argument-free call returning the recharge page's admin settings, marked SignCheck
 * and exposed under the operation name alipay.virtual.recharge.mobile.config.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.RechargeConfigRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

/**
 * 手机充值的管理端配置信息，如页面公告、提示信息、图标地址等。
 */
public interface MobileRechargeClientConfigService {

    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.config")
    public RechargeConfigRes queryConfig();
}

/*
 * Declares one call, taking no arguments and marked @SignCheck, that returns the business hall
 * switch result under its own operation name.
 */
package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.BusinessHallSwitchRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public interface MobileBusinessHallService {
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.businessHallSwitch")
    public BusinessHallSwitchRes getBusinessHallSwitch();
}

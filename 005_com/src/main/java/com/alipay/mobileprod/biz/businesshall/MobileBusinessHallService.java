package com.alipay.mobileprod.biz.businesshall;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobileprod.biz.businesshall.dto.BusinessHallSwitchRes;

/**
 * 城市营业厅服务
 */
public interface MobileBusinessHallService {
    
    /**
     * 城市营业厅开关配置.
     * @return BusinessHallSwitchRes
     */
    @OperationType("alipay.virtual.recharge.mobile.businessHallSwitch")
    BusinessHallSwitchRes getBusinessHallSwitch();
}

package com.alipay.ebppprod.biz.valueCard;

import com.alipay.ebppprod.core.model.recharge.ValueCardConfigRes;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

/**
 * 充值页面配置查询
 */
public interface ValueCardClientConfigService {
    /**
     * 查询充值配置
     * @return ValueCardConfigRes
     */
    @SignCheck
    @OperationType("alipay.virtual.recharge.mobile.valueCardConfig")
    public ValueCardConfigRes queryConfig();
}

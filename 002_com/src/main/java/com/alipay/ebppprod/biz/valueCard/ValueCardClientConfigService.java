package com.alipay.ebppprod.biz.valueCard;

import com.alipay.ebppprod.core.model.recharge.ValueCardConfigRes;

/**
 * 充值页面配置查询
 */
public interface ValueCardClientConfigService {
    /**
     * 查询充值配置
     * @return ValueCardConfigRes
     */
    public ValueCardConfigRes queryConfig();
}

package com.alipay.ebppprod.biz.recharge;

import com.alipay.ebppprod.core.model.recharge.RechargeConfigRes;

/**
 * 手机充值的管理端配置信息，如页面公告、提示信息、图标地址等。
 */
public interface MobileRechargeClientConfigService {

    /**
     * No parameters; RechargeConfigRes carries URLs, a notice and menu item lists.
     */
    public RechargeConfigRes queryConfig();
}

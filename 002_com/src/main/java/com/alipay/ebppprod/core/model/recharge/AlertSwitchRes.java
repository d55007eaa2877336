package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;

/**
 * 签约开关控制.
 */
public class AlertSwitchRes extends BaseRespVO implements Serializable {
    /** 总开关. */
    public boolean totalSwitch;
    
    /** 已绑定的手机号状态. */
    public int     bindingMobileStatus;
    
    /** 是否已绑定的手机号签约. */
    public boolean valid;
}

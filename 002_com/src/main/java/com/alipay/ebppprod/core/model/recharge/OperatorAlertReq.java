package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

import java.io.Serializable;

/**
 * 运营商提醒签约相关请求Vo.
 */
public class OperatorAlertReq extends BaseReqVO implements Serializable {
    /**
     * 类型.
     */
    public String alertType;
    /**
     * 手机号.
     */
    public String mobileNo;

    /**
     * 校验码.
     */
    public String checkCode;
    
    
}

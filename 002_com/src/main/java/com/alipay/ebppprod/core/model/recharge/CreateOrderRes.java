package com.alipay.ebppprod.core.model.recharge;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

import java.io.Serializable;

/**
 * 创建手机充值订单返回的VO.
 */
public class CreateOrderRes extends BaseRespVO implements Serializable {

    /** 充值手机号码. */
    public String             mobile;

    /** 是否已经绑定手机. */
    public String             bindedMobile;

    /** 订单号. */
    public String             tradeNo;

    /** 业务类型. */
    public String             bizType;

    /** 业务子类型. */
    public String             bizSubType;

}

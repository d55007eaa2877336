package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;

/**
 * 充值记录VO
 */
public class RechargeRecordVO implements Serializable {
    /**
     * 充值手机号
     */
    public String mobileNo;

}

/*
 * One alert signing record for a mobile number: sign and cancel times, numeric status and
 * completion flag.
 */
package com.alipay.ebppprod.core.model.recharge;

import java.io.Serializable;

public class AlertSignVO implements Serializable {

    /** 签约取消时间. */
    public long     cancelTime;
    /** 签约开始时间. */
    public long     signTime;
    /** 签约状态. */
    public int      signStatus;
    /** 签约的手机号码. */
    public String   mobileNo;
    /** 是否签约完成. */
    public boolean  valid;
}

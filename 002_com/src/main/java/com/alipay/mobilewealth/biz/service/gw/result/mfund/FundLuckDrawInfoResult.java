/*
 * Serializable CommonResult carrying two strings, a prize name and a point value, which is kept as
 * text rather than as a number.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundLuckDrawInfoResult extends CommonResult implements Serializable {
    /** 奖品名称*/
    public String             prizeName;
    /** 积分*/
    public String             point;
}

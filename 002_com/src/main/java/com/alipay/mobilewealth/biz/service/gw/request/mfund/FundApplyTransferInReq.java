/*
 * Serializable request naming a fund, an amount as a string, a raw coupon list and a raw extension
 * map.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FundApplyTransferInReq extends ToString implements Serializable {
    /** 基金代码 */
    public String fundCode;

    /** 支付金额 */
    public String amount;

    /** 优惠券列表 */
    public List couponList;

    /** 扩展字段 */
    public Map extInfo;
    
    public String outBizNo;
}

/*
 * Withdrawal result that adds a public account id and a trade number to the common outcome fields.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;

public class CouponWithdrawResult extends CommonResult implements Serializable {

    /**
     * 公众账号ID
     */
    public String publicId;

    public String tradeNo;
}

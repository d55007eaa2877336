/*
 * Coupon service result that adds an untyped list of returned advertisements to the common outcome
 * fields.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;
import java.util.List;

public class CouponAdResult extends CommonResult implements Serializable {

    /**
     * 广告返回列表
     */
    public List advertisements;
}

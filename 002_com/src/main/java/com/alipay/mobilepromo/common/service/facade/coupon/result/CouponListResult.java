/*
 * Paged coupon list result that adds an untyped coupon list and an untyped map of extension
 * information to CommonPageResult.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CouponListResult extends CommonPageResult implements Serializable {

    /**
     * 优惠券列表
     */
    public List coupons;

    /**
     * 扩展信息
     */
    public Map contextMap;
}

/*
 * Detail result that extends CommonPageResult with one coupon detail model and an untyped context
 * map for extra data.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.result;

import com.alipay.mobilepromo.common.service.facade.coupon.model.CouponDetailModel;

import java.io.Serializable;
import java.util.Map;

public class CouponDetailResult extends CommonPageResult implements Serializable {

    public CouponDetailModel couponDetailModel;

    public Map contextMap;
}

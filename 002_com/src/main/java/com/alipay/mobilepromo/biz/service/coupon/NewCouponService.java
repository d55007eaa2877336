/*
 * Coupon contract in three groups: list queries that share CouponListReq, per-coupon calls keyed
 * by an orderId string, and calls that take a raw List of coupons. ignoreMsg, markNewRead and
 * markRedPointRead all return CouponMsgResult, and queryCouponRedPointCount takes no argument.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobilepromo.common.service.facade.coupon.req.CouponListReq;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponAdResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponDetailResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponListResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponMsgListResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponMsgResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponRedPointResult;

import java.util.List;

public interface NewCouponService {
    public CouponListResult getUserCouponList(CouponListReq couponListReq);

    public CouponMsgListResult getUserCouponMsgList(CouponListReq couponListReq);

    public CouponDetailResult queryCouponDetailById(String orderId);

    public CouponMsgResult ignoreMsg(String orderId);

    public CouponMsgResult markNewRead(String orderId);

    /**
     * The List is raw, so element types are not checked at compile time.
     */
    public CouponAdResult queryCouponAd(List couponList);

    public CouponRedPointResult queryCouponRedPointCount();

    public CouponMsgResult markRedPointRead(List couponList);
}

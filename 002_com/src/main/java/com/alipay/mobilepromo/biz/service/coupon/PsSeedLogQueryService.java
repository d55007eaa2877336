/*
 * Three queries: prize detail through PrizeQueryRequest and PsCounponQueryResult, plus coupon-send
 * and seed-log lookups built on pbmodel request and response pairs, where CouponSendQueryReq
 * carries one bizUniqueId and CouponSendQueryRes returns status, merchant, fee and extInfo.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponSendQueryReq;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponSendQueryRes;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.SeedLogQueryReq;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.SeedLogQueryRes;
import com.alipay.mobilepromo.biz.service.coupon.requst.PrizeQueryRequest;
import com.alipay.mobilepromo.biz.service.coupon.result.PsCounponQueryResult;

public interface PsSeedLogQueryService {
    PsCounponQueryResult queryPrizeDetail(PrizeQueryRequest requst);
    CouponSendQueryRes queryCouponSend(CouponSendQueryReq couponSendQueryReq);
    SeedLogQueryRes queryPrizeSeedLog(SeedLogQueryReq seedLogQueryReq);
}

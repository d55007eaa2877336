/*
 * Pairs a Wire message call, CouponQueryPbReq to CouponQueryPbRep, with a call that takes and
 * returns plain strings.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponQueryPbRep;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponQueryPbReq;

public interface PsSeedConsultiveService {
     public CouponQueryPbRep couponQueryPb(CouponQueryPbReq couponQueryPbReq);

     public String queryCoupons(String cid_uid_status_prefix);
}

/*
 * Service interface for coupon lookups: one call fetches a single coupon detail by a string id,
 * and two calls take the same CouponListReq and return a CouponListResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobilewealth.biz.service.gw.request.account.CouponListReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.CouponDetailResult;
import com.alipay.mobilewealth.biz.service.gw.result.account.CouponListResult;

public abstract interface CouponManager
{
  public abstract CouponDetailResult queryCouponDetailById(String paramString);
  
  public abstract CouponListResult getUserCouponList(CouponListReq paramCouponListReq);
  
  public abstract CouponListResult getUserCouponListForIndex(CouponListReq paramCouponListReq);
}

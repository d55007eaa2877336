/*
 * Declares three remote queries over coupon and prize records. One takes a prize request and
 * returns a coupon result, one takes a send-query request keyed by a business unique id, and one
 * takes a seed-log request. Each carries login and signature-check annotations and maps to its own
 * operation-type string. Two of them use protobuf message models.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponSendQueryReq;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponSendQueryRes;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.SeedLogQueryReq;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.SeedLogQueryRes;
import com.alipay.mobilepromo.biz.service.coupon.requst.PrizeQueryRequest;
import com.alipay.mobilepromo.biz.service.coupon.result.PsCounponQueryResult;

public abstract interface PsSeedLogQueryService
{
  /**
   * 查询奖品详情
   */
  @CheckLogin
  @SignCheck
  @OperationType("alipay.mobilepromo.seedlog.queryprizedetail")
  public abstract PsCounponQueryResult queryPrizeDetail(PrizeQueryRequest request);

  /**
   * 查询发券信息
   */
  @CheckLogin
  @SignCheck
  @OperationType("alipay.mobilepromo.sendlog.querysendlog")
  public abstract CouponSendQueryRes queryCouponSend(CouponSendQueryReq request);

  /**
   * Shares the seedlog operation prefix with queryPrizeDetail but returns the seed-log response
   * model.
   */
  @CheckLogin
  @SignCheck
  @OperationType("alipay.mobilepromo.seedlog.queryseedlog")
  public abstract SeedLogQueryRes queryPrizeSeedLog(SeedLogQueryReq request);
}

/*
 * Declares two remote coupon queries. One uses typed protobuf request and response models. The
 * other passes raw strings.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponQueryPbRep;
import com.alipay.mobilepromo.biz.service.coupon.pbmodel.CouponQueryPbReq;

/**
 * 发券的查询服务接口
 */
public interface PsSeedConsultiveService {

  /**
   * 获取发券相关信息
   */
  @CheckLogin
  @SignCheck
  @OperationType("alipay.mobilepromo.coupon.consultive")
  public CouponQueryPbRep couponQueryPb(CouponQueryPbReq req);

  /**
   * Both request and result are plain strings, so their format is agreed between caller and server
   * rather than by a typed model.
   */
  @SignCheck
  @CheckLogin
  @OperationType("alipay.mobilepromo.coupon.queryCoupons")
  public String queryCoupons(String req);

}

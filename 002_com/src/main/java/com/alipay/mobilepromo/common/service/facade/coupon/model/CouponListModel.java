package com.alipay.mobilepromo.common.service.facade.coupon.model;

import java.io.Serializable;

/**
 * 优惠券基本信息
 */
public class CouponListModel extends CouponBaseModel implements Serializable{

    /**
     * 优惠券ID
     */
    public String couponId;
    /**
     * 红点显示信息
     */
    public boolean newFlag;
}

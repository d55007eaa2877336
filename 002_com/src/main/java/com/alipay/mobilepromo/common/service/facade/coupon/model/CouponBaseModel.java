package com.alipay.mobilepromo.common.service.facade.coupon.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 优惠券基础model
 */
public class CouponBaseModel implements Serializable{
    /**
     * 面值
     */
    public double cardPrice;
    /**
     * 夹面余额
     */
    public double couponBalance;
    /**
     * 优惠券名字
     */
    public String couponName;
    /**
     * 优惠券来源
     * 如: 淘宝
     */
    public String type;
    /**
     * 优惠券图标
     */
    public String iconUrl;
    /********优惠券有效期start*********/
    /**
     * 优惠券生效日期
     */
    public String activeDate;
    /**
     * 优惠券失效日期
     */
    public String expiredDate;
    /********优惠券有效期end***********/

    public Date gmtCreate;
    /**
     * 淘宝返回的优惠券最为关键的100%的不准的扩展信息数据
     */
    public Map extInfo;

}

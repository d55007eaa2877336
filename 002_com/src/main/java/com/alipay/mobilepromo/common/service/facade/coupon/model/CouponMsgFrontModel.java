/*
 * Front-end coupon record for coupons issued natively or from outside. It holds the origin and
 * business type, the amount as a string, the name and icon, the campaign validity window, record
 * dates, an untyped extension map, the campaign id and link, separate internal and external ids, a
 * status string and a new flag.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 优惠券基础model
 */
public class CouponMsgFrontModel implements Serializable{
    /**
     * native:native类型优惠券
     * out:外部发放的优惠券
     */
    public String comeFrom;
    /**
     * 优惠券来源信息
     * 表示来自那里：如：EST
     */
    public String bizType;
    /**
     * 优惠券金额
     */
    public String balance;
    /**
     * 优惠券名字
     */
    public String couponName;
    /**
     * 优惠券图标
     */
    public String iconUrl;
    /**
     * 优惠券营销方案有效期起
     */
    public Date gmtBegin;
    /**
     * 优惠券营销方案有效期止
     */
    public Date gmtEnd;

    /**
     * These three dates are nullable Date fields with no defaults.
     */
    public Date gmtModified;
    public Date gmtCreate;
    public Date sysDate;

    /**
     * 淘宝返回的优惠券最为关键的100%的不准的扩展信息数据
     */
    public Map extInfo;
    /**
     * 营销编码。外发返回的ID数据，每次发放信息
     */
    public String campId;
    /**
     * 营销编码。外发返回的营销的相关使用地址
     */
    public String campUrl;
    /***
     * 内部发放的唯一id
     */
    public String id;
    /***
     * 外部发放的唯一id
     */
    public String couponId;
    /***
     * 优惠券状态，未领取，未展示，已展示，未使用，已使用，已过期，使用中
     */
    public String status;
    /***
     * 最新的标识
     */
    public boolean newFlag;
}

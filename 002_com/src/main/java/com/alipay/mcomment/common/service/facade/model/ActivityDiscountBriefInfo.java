package com.alipay.mcomment.common.service.facade.model;

import java.io.Serializable;

/**
 * 优惠券简要信息
 */
public class ActivityDiscountBriefInfo extends ToString implements Serializable{

    /**
     * 优惠券ID
     */
    public String                discountID;

    /**
     * 优惠券名称
     */
    public String                title;

    /**
     * 优惠券图片URL
     */
    public String                imageUrl;

    /**
     * 优惠券开始时间
     */
    public long                  startTime;

    /**
     * 优惠券结束时间
     */
    public long                  endTime;

    /**
     * 优惠券详情URL
     */
    public String                url;


}

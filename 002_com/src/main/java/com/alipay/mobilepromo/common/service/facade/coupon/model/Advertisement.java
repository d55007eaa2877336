/*
 * Holds one ad slot's data: its type, numeric id, JSON content and click link.
 */
package com.alipay.mobilepromo.common.service.facade.coupon.model;

import java.io.Serializable;

/**
 * Unlike most models here, it does not extend ToString.
 */
public class Advertisement implements Serializable {
    /**
     * 广告位类别
     */
    public String adType;
    /**
     * 广告位的唯一id
     */
    public long adId;
    /**
     * 广告位内容的json串
     */
    public String content;
    /**
     * 广告点击跳转连接
     */
    public String hrefUrl;
}

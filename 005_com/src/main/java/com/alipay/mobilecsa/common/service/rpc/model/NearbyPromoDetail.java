/*
 * Serializable record for one promoted item, listed inside NearbyPromoInfo. Prices, distance and
 * buyer count are carried as display strings. rank is a double and reservation a boolean, so they
 * read 0.0 and false when unset. icons holds badge image addresses and stays null until assigned.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class NearbyPromoDetail implements Serializable {

    /**
     * 商品最低销售价格
     */
    public String itemDiscount;

    /**
     * 商品单位
     */
    public String itemUnit;

    /**
     * 运营标记
     */
    public String opFlag;

    /**
     * 商品id
     */
    public String itemId;

    /**
     * 平均价格
     */
    public String priceAverage;

    /**
     * 商品标记图片地址
     */
    public List<String> icons;

    /**
     * 店铺logo地址
     */
    public String shopLogoUrl;

    /**
     * 商品描述
     */
    public String recmSum;

    /**
     * URL
     */
    public String url;

    /**
     * 评分
     */
    public double rank;

    /**
     * 购买人数
     */
    public String buyerSum;

    /**
     * cuisine
     */
    public String cuisine;

    /**
     * 店铺ID
     */
    public String shopId;

    /**
     * 店铺名称
     */
    public String shopName;

    /**
     * 是否支持预订
     */
    public boolean reservation;

    /**
     * 距离
     */
    public String distance;

}

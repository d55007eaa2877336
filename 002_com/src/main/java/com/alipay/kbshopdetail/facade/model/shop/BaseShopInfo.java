package com.alipay.kbshopdetail.facade.model.shop;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.util.List;

/**
 * 基础商户信息
 */
public class BaseShopInfo extends ToString {

    /** 门店id */
    public String shopId;

    /** 原pid */
    public String pid;

    /** 商户名 */
    public String shopName;

    /** 业态，如宠物 */
    public String industry;

    /**
     * 业态，普通字符串，如正餐
     */
    public String rootCategory;

    /**
     * 品牌ID(IAccount)
     */
    public String brandId;

    /**
     * 品牌LOGO
     */
    public String branchLogo;

    /**
     * 分店名称
     */
    public String branchName;

    /**
     * 一句话介绍
     */
    public String slogan;
    /**
     * 门店的打分
     */
    public double score;

    /**
     * 人均消费，如每人100-200元
     */
    public String averagePrice;

    /** 经度 */
    public double longitude;

    /** 纬度 */
    public double latitude;

    /**
     * 店铺地址
     */
    public String address;

    /** 距离文案块,单位为m */
    public String distance;

    /** 门店打车链接 */
    public String taxiUrl;

    /** 主推菜信息 */
    public String recommendGoods;

    /** 主营分类文案 */
    public String categoryDesc;

    /** 电话号码列表 */
    public List telNos;

    /** cityId */
    public String cityId;

    /** 商户封面url */
    public String coverUrl;
}

/*
 * Serializable card for one shop in an invite list. Nearly every value, including distance, price,
 * fee and score, arrives as preformatted text. Only the invite count collect is numeric, an int
 * that reads 0 when unset. The card also carries the invite button's text and link.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class InviteShopInfo implements Serializable {
    /***
     * 品牌店Id
     */
    public String shopId;

    /***
     * 品牌店名称
     */
    public String brandName;

    /***
     * 店铺距离
     */
    public String distance;

    /***
     * 人均价格
     */
    public String averagePrice;

    /***
     * 配送费
     */
    public String money;

    /***
     * 店铺地址
     */
    public String shopAddress;

    /***
     * 店铺类型
     */
    public String area;

    /***
     * 店铺评分
     */
    public String shopScore;

    /***
     * 邀请人数
     */
    public int collect;

    /***
     * 邀请按钮
     */
    public String btnDesc;

    /***
     * 邀请按钮链接
     */
    public String btnUrl;

    /***
     * 店铺shopName
     */
    public String shopName;

    /***
     * 店铺logo
     */
    public String logo;

}

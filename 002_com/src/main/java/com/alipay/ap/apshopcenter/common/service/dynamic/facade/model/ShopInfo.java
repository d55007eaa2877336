/*
 * Public fields describing one shop: name, logo, id, address, average price, score, label, comment
 * count, district, area code, distance, source, and the payment-code and error-report URLs.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class ShopInfo {

    /** 商家名 */
    public String shopName;
    public String shopLogoUrl;
    /** 商家id */
    public String shopId;
    public String address;
    /** 人均 */
    public String averagePrice;
    /**
     * Score starts at 0, so an unset score reads the same as a real score of zero.
     */
    public double shopScore  = 0;

    /** 商家指标: 大于5例行星级-0.5;
     *  大于10例行星级-1;
     *  大于100例月售-50;
     *  大于等于1000例月售-100;
     */
    public String shopLabel;
    public String commentCount;
    public String shopDistrict;
    /** 报错链接,付款码失败(数据未加载......) */
    public String reportErrorUrl;
    /** 付款码二维码地址 */
    public String shopCodeUrl;
    /** 区县地区码 */
    public String areaCode;
    /** 距离 */
    public String distance;
    /** 商户来源：BOAPPSPARTNER */
    public String shopSource;

}

/*
 * Plain mutable holder for one shop shown with a recommended promotion: its id, name, brand,
 * category, location codes and names at several levels, distance text and detail links.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

public class RecommendPromotionShopBrief {
    public String bizAreaCode;
    public String bizAreaName;
    public String brandName;
    public String category;
    public String cityCode;
    public String cityName;
    public String countryCode;
    public String countryName;
    public String detailUrl;
    public String detailUrlParams;
    public String distance;
    public String districtCode;
    public String districtName;
    public String mainImageUrl;
    public String name;
    public String shopId;
}

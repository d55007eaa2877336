/*
 * Holds the full summary of one shop, covering location, rating, comments, price, opening hours,
 * phone numbers, promotions and its index in the list.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oShopInfo implements Serializable {
    /**
     * A score for a shop that has none. The shopScore field itself starts at 0.0, not at this
     * value.
     */
    public static final double DEFAULT_SCORE = 3.0;
    /**
     * This value lies outside both the latitude range of -90 to 90 and the longitude range of -180
     * to 180, so it can never be a real coordinate. latitude and longitude still start at 0.0.
     */
    public static final double INVALID_COORDINATE = -360.0d;


    public String shopDistrict;
    public String shopSource;
    public String address;
    public String shopSlogan;
    public String shopDescription;
    public double shopScore;
    public List shopServices;
    public int commentCount;
    public String commentCountText;
    public String averagePrice;
    public String businessHour;
    public String shopUrl;
    public String shopName;
    public String distance;
    public List promotions;
    public int totalImages;
    public List telephoneNumbers;
    public String id;
    public double latitude;
    public double longitude;
    public String shopId;
    public String shopLabel;
    public String shopLogoUrl;

    public String title;
    public int titleBgColor;//标题栏背景颜色

    public int index;// 在商铺列表中的索引
    public String groupId;// 团购ID
    public O2oNavigationCardInfo navigationCardInfo;// 导航卡片数据
}

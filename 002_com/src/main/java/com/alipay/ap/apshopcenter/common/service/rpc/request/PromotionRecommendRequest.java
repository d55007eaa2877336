/*
 * Mutable holder for the parameters of a promotion recommendation query; the caller fills the
 * public fields, and nothing here checks or defaults them.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.request;

import java.util.List;

public class PromotionRecommendRequest {
    public List promoIds;
    public String promoName;
    public String keyword;
    public List shopIds;
    public String shopName;
    public List shopCategoryIds;
    public List topPromoIds;
    public List shopLabelIds;
    public List shopLabelNames;
    public List bizAreaCodes;
    public List countryCodes;
    public List cityCodes;
    /** 优惠券品牌名 */
    public String promoBrandName;
    /** 商家品牌名 */
    public String shopBrandName;
    public String cityCode;
    public String location;
    public String locReverseLevel;
    /**
     * shopSize, radius and size start at 0 and can never be null, unlike the boxed start and
     * Boolean flags, which stay null until set; the raw Lists carry no element type, so readers
     * must cast each element.
     */
    public int shopSize = 0;
    public int radius = 0;
    public Boolean ignoreRcp;
    public Boolean destPredict;
    public Integer start;
    public int size = 0;
    public String chInfo;
    public Boolean collected;
}

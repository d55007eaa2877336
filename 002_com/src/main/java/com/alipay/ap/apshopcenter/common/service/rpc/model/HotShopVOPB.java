/*
 * Describes one shop: identity, scores, prices and distance as strings, coordinates as Double, and
 * lists of labels and promotions, fourteen fields in all. fillTagValue sets one field per call by
 * tag number and stores list values through immutableCopyOf. The copy constructor clones an
 * instance and passes lists through copyOf. equals and hashCode both cover every field, and
 * hashCode keeps its result in the inherited hashCode field, so values should be in place before
 * the first hash.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class HotShopVOPB extends Message {
    /**
     * Fields start null, and no shown method assigns these DEFAULT_ values, so readers must treat
     * null as unset.
     */
    public static final List DEFAULT_SHOPLABELS = Collections.emptyList();

    public static final List DEFAULT_PROMOTIONS = Collections.emptyList();

    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPNAME = "";
    public static final String DEFAULT_SHOPSCORE = "";
    public static final String DEFAULT_HOTSCORE = "";
    public static final String DEFAULT_COMMENTCOUNT = "";
    public static final String DEFAULT_SHOPLOGOURL = "";
    public static final String DEFAULT_AVERAGEPRICE = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final Double DEFAULT_SHOPLATITUDE = Double.valueOf(0.0D);

    public static final Double DEFAULT_SHOPLONGITUDE = Double.valueOf(0.0D);

    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_SHOPADDRESS = "";

    /**
     * Tags run 1 to 14 without gaps, and each equals the fillTagValue case for its field. Adding a
     * field means a new constant, a new case, and new terms in equals and hashCode.
     */
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SHOPNAME = 2;
    public static final int TAG_SHOPSCORE = 3;
    public static final int TAG_HOTSCORE = 4;
    public static final int TAG_COMMENTCOUNT = 5;
    public static final int TAG_SHOPLOGOURL = 6;
    public static final int TAG_SHOPLABELS = 7;
    public static final int TAG_AVERAGEPRICE = 8;
    public static final int TAG_DISTANCE = 9;
    public static final int TAG_SHOPLATITUDE = 10;
    public static final int TAG_SHOPLONGITUDE = 11;
    public static final int TAG_PROMOTIONS = 12;
    public static final int TAG_CATEGORYID = 13;
    public static final int TAG_SHOPADDRESS = 14;

    public String shopId;

    public String shopName;

    public String shopScore;

    public String hotScore;

    public String commentCount;

    public String shopLogoUrl;

    public List shopLabels;

    public String averagePrice;

    public String distance;

    /**
     * The coordinates are the only numeric fields. Scores, prices and distance stay strings, so
     * any arithmetic on them needs parsing by the caller.
     */
    public Double shopLatitude;

    public Double shopLongitude;

    public List promotions;

    public String categoryId;

    public String shopAddress;

    public HotShopVOPB()
    {
    }

    /**
     * A null source yields an all-null message. Strings and Doubles are immutable and shared, and
     * only the two lists pass through copyOf.
     */
    public HotShopVOPB(HotShopVOPB hotshopvopb)
    {
        super();
        if (hotshopvopb != null)
        {
            shopId = hotshopvopb.shopId;
            shopName = hotshopvopb.shopName;
            shopScore = hotshopvopb.shopScore;
            hotScore = hotshopvopb.hotScore;
            commentCount = hotshopvopb.commentCount;
            shopLogoUrl = hotshopvopb.shopLogoUrl;
            shopLabels = copyOf(hotshopvopb.shopLabels);
            averagePrice = hotshopvopb.averagePrice;
            distance = hotshopvopb.distance;
            shopLatitude = hotshopvopb.shopLatitude;
            shopLongitude = hotshopvopb.shopLongitude;
            promotions = copyOf(hotshopvopb.promotions);
            categoryId = hotshopvopb.categoryId;
            shopAddress = hotshopvopb.shopAddress;
        }
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. The instanceof test
     * rejects null and, because the class is final, any other type.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof HotShopVOPB))
                return false;
            HotShopVOPB hotshopvopb = (HotShopVOPB)obj;
            if (!equals(shopId, hotshopvopb.shopId) || !equals(shopName, hotshopvopb.shopName) || !equals(shopScore, hotshopvopb.shopScore) || !equals(hotScore, hotshopvopb.hotScore) || !equals(commentCount, hotshopvopb.commentCount) || !equals(shopLogoUrl, hotshopvopb.shopLogoUrl) || !equals(shopLabels, hotshopvopb.shopLabels) || !equals(averagePrice, hotshopvopb.averagePrice) || !equals(distance, hotshopvopb.distance) || !equals(shopLatitude, hotshopvopb.shopLatitude) || !equals(shopLongitude, hotshopvopb.shopLongitude) || !equals(promotions, hotshopvopb.promotions) || !equals(categoryId, hotshopvopb.categoryId) || !equals(shopAddress, hotshopvopb.shopAddress))
                return false;
        }
        return true;
    }

    /**
     * Unknown tags are ignored. Each value is cast to its field type, so passing a Float for tag
     * 10, for example, throws ClassCastException rather than converting.
     */
    public final HotShopVOPB fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            shopId = (String)value;
            break;

        case 2:
            shopName = (String)value;
            break;

        case 3:
            shopScore = (String)value;
            break;

        case 4:
            hotScore = (String)value;
            break;

        case 5:
            commentCount = (String)value;
            break;

        case 6:
            shopLogoUrl = (String)value;
            break;

        // List values are stored through immutableCopyOf, unlike the copy constructor, which uses
        // copyOf.
        case 7:
            shopLabels = immutableCopyOf((List)value);
            break;

        case 8:
            averagePrice = (String)value;
            break;

        case 9:
            distance = (String)value;
            break;

        case 10:
            shopLatitude = (Double)value;
            break;

        case 11:
            shopLongitude = (Double)value;
            break;

        case 12:
            promotions = immutableCopyOf((List)value);
            break;

        case 13:
            categoryId = (String)value;
            break;

        case 14:
            shopAddress = (String)value;
            break;

        default:
            break;
        }
        return this;
    }

    /**
     * Zero marks the cache as empty. For an all-null shop the six leading strings give 0,
     * shopLabels gives 1, then come 37, 1369, 50653 and 1874161, and promotions gives 69343958.
     * The next multiply by 37 passes Integer.MAX_VALUE and wraps, which int arithmetic allows
     * silently and which still yields a stable hash.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = shopId != null ? shopId.hashCode() : 0;
            result = result * 37 + (shopName != null ? shopName.hashCode() : 0);
            result = result * 37 + (shopScore != null ? shopScore.hashCode() : 0);
            result = result * 37 + (hotScore != null ? hotScore.hashCode() : 0);
            result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
            result = result * 37 + (shopLogoUrl != null ? shopLogoUrl.hashCode() : 0);
            // missing lists hash as 1, like empty ones
            result = result * 37 + (shopLabels != null ? shopLabels.hashCode() : 1);
            result = result * 37 + (averagePrice != null ? averagePrice.hashCode() : 0);
            result = result * 37 + (distance != null ? distance.hashCode() : 0);
            result = result * 37 + (shopLatitude != null ? shopLatitude.hashCode() : 0);
            result = result * 37 + (shopLongitude != null ? shopLongitude.hashCode() : 0);
            result = result * 37 + (promotions != null ? promotions.hashCode() : 1);
            result = result * 37 + (categoryId != null ? categoryId.hashCode() : 0);
            result = result * 37 + (shopAddress != null ? shopAddress.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}

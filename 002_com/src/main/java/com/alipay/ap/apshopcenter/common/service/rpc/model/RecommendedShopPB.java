/*
 * Describes a recommended shop as a Wire message with ten fields tagged 1 to 10: id, logo link,
 * name, label, district, average price, score, comment count, distance and a list of promotions.
 * Most fields are strings, but the score is a Double, the comment count an Integer and the
 * promotions a List. fillTagValue fills a decoded instance one field at a time. equals and
 * hashCode cover all ten fields in tag order, and the hash is kept in the inherited hashCode
 * field.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RecommendedShopPB extends Message {
    /**
     * The DEFAULT_ constants give empty strings, zero numbers and an empty list. None of them is
     * assigned to a field here, so the fields start as null.
     */
    public static final String DEFAULT_AVERAGEPRICE = "";
    public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
    public static final String DEFAULT_DISTANCE = "";
    public static final List DEFAULT_PROMOTIONS = Collections.emptyList();
    public static final String DEFAULT_SHOPDISTRICT = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPLABEL = "";
    public static final String DEFAULT_SHOPLOGOURL = "";
    public static final String DEFAULT_SHOPNAME = "";
    public static final Double DEFAULT_SHOPSCORE = Double.valueOf(0.0d);
    public static final int TAG_AVERAGEPRICE = 6;
    public static final int TAG_COMMENTCOUNT = 8;
    public static final int TAG_DISTANCE = 9;
    public static final int TAG_PROMOTIONS = 10;
    public static final int TAG_SHOPDISTRICT = 5;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SHOPLABEL = 4;
    public static final int TAG_SHOPLOGOURL = 2;
    public static final int TAG_SHOPNAME = 3;
    public static final int TAG_SHOPSCORE = 7;
    public String averagePrice;
    public Integer commentCount;
    public String distance;
    public List promotions;
    public String shopDistrict;
    public String shopId;
    public String shopLabel;
    public String shopLogoUrl;
    public String shopName;
    public Double shopScore;

    public RecommendedShopPB() {
    }

    /**
     * Compares all ten fields pairwise in tag order with the inherited two-argument equals,
     * stopping at the first mismatch. The score is compared as a Double object and the comment
     * count as an Integer object.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendedShopPB)) {
            return false;
        }
        RecommendedShopPB recommendedShopPB = (RecommendedShopPB) obj;
        if (!(equals(this.shopId, recommendedShopPB.shopId) && equals(this.shopLogoUrl, recommendedShopPB.shopLogoUrl) && equals(this.shopName, recommendedShopPB.shopName) && equals(this.shopLabel, recommendedShopPB.shopLabel) && equals(this.shopDistrict, recommendedShopPB.shopDistrict) && equals(this.averagePrice, recommendedShopPB.averagePrice) && equals(this.shopScore, recommendedShopPB.shopScore) && equals(this.commentCount, recommendedShopPB.commentCount) && equals(this.distance, recommendedShopPB.distance) && equals(this.promotions, recommendedShopPB.promotions))) {
            z = false;
        }
        return z;
    }

    /**
     * Casts obj to the type of the tagged field: Double for tag 7, Integer for tag 8, List for tag
     * 10 and String for the rest. A wrong type throws ClassCastException, and an unknown tag
     * leaves the message unchanged. The promotions list is stored through immutableCopyOf rather
     * than as given.
     */
    public final RecommendedShopPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.shopId = (String) obj;
                break;
            case 2:
                this.shopLogoUrl = (String) obj;
                break;
            case 3:
                this.shopName = (String) obj;
                break;
            case 4:
                this.shopLabel = (String) obj;
                break;
            case 5:
                this.shopDistrict = (String) obj;
                break;
            case 6:
                this.averagePrice = (String) obj;
                break;
            case 7:
                this.shopScore = (Double) obj;
                break;
            case 8:
                this.commentCount = (Integer) obj;
                break;
            case 9:
                this.distance = (String) obj;
                break;
            case 10:
                this.promotions = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Uses the cached value when it is nonzero. Otherwise each field's hash is added to a running
     * total, which is multiplied by 37 before the next field is added; null scalars count as 0.
     * The promotions list comes last, and a null list adds 1, the same as an empty list under the
     * List hash rule. So an all-null shop hashes to 1 and is cached, and commentCount 1 alone
     * gives (1*37)*37 + 1 = 1370.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2;
        if (this.shopId != null) {
            hashCode2 = this.shopId.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.shopLogoUrl != null) {
            hashCode = this.shopLogoUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.shopName != null) {
            hashCode = this.shopName.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.shopLabel != null) {
            hashCode = this.shopLabel.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.shopDistrict != null) {
            hashCode = this.shopDistrict.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.averagePrice != null) {
            hashCode = this.averagePrice.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.shopScore != null) {
            hashCode = this.shopScore.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.commentCount != null) {
            hashCode = this.commentCount.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.distance != null) {
            hashCode = this.distance.hashCode();
        } else {
            hashCode = 0;
        }
        // After distance, the total is multiplied by 37 once more, so promotions is added
        // unweighted as the final term.
        hashCode = (hashCode + hashCode2) * 37;
        hashCode += (this.promotions != null ? this.promotions.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Copies nine references directly and passes promotions through copyOf. A null source leaves
     * all ten fields null.
     */
    public RecommendedShopPB(RecommendedShopPB recommendedShopPB) {
        super();
        if (recommendedShopPB != null) {
            this.shopId = recommendedShopPB.shopId;
            this.shopLogoUrl = recommendedShopPB.shopLogoUrl;
            this.shopName = recommendedShopPB.shopName;
            this.shopLabel = recommendedShopPB.shopLabel;
            this.shopDistrict = recommendedShopPB.shopDistrict;
            this.averagePrice = recommendedShopPB.averagePrice;
            this.shopScore = recommendedShopPB.shopScore;
            this.commentCount = recommendedShopPB.commentCount;
            this.distance = recommendedShopPB.distance;
            this.promotions = copyOf(recommendedShopPB.promotions);
        }
    }
}

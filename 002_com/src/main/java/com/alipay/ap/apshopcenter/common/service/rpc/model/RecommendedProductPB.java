/*
 * Describes a recommended product as a Wire message with five optional string fields tagged 1 to
 * 5: desc, imgUrl, extInfo, price and oriImgUrl. A decoder sets the fields through fillTagValue.
 * equals and hashCode then compare and hash them in tag order, which is not the order in which
 * they are declared.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class RecommendedProductPB extends Message {
    /**
     * Each DEFAULT_ constant is the empty string, while the fields themselves begin as null.
     */
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_EXTINFO = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_ORIIMGURL = "";
    public static final String DEFAULT_PRICE = "";
    public static final int TAG_DESC = 1;
    public static final int TAG_EXTINFO = 3;
    public static final int TAG_IMGURL = 2;
    public static final int TAG_ORIIMGURL = 5;
    public static final int TAG_PRICE = 4;
    public String desc;
    public String extInfo;
    public String imgUrl;
    public String oriImgUrl;
    public String price;

    public RecommendedProductPB() {
    }

    /**
     * Two products are equal only when all five fields match pairwise through the inherited
     * two-argument equals, checked in tag order and stopping at the first mismatch. An argument of
     * another class, or null, gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendedProductPB)) {
            return false;
        }
        RecommendedProductPB recommendedProductPB = (RecommendedProductPB) obj;
        if (!(equals(this.desc, recommendedProductPB.desc) && equals(this.imgUrl, recommendedProductPB.imgUrl) && equals(this.extInfo, recommendedProductPB.extInfo) && equals(this.price, recommendedProductPB.price) && equals(this.oriImgUrl, recommendedProductPB.oriImgUrl))) {
            z = false;
        }
        return z;
    }

    /**
     * Tags follow the TAG_ constants, so 3 sets extInfo and 5 sets oriImgUrl. An unknown tag is
     * ignored, and a value that is not a String throws ClassCastException.
     */
    public final RecommendedProductPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.desc = (String) obj;
                break;
            case 2:
                this.imgUrl = (String) obj;
                break;
            case 3:
                this.extInfo = (String) obj;
                break;
            case 4:
                this.price = (String) obj;
                break;
            case 5:
                this.oriImgUrl = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Folds desc, imgUrl, extInfo, price and oriImgUrl, multiplying the running total by 37 before
     * adding each next field and counting null as 0, then stores the result in the inherited
     * hashCode. A stored 0 counts as not yet computed, so an all-null product is rehashed on every
     * call. Fields should be set before the first call, since later writes do not reset the stored
     * value.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode2;
        if (this.desc != null) {
            hashCode2 = this.desc.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.imgUrl != null) {
            hashCode = this.imgUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.extInfo != null) {
            hashCode = this.extInfo.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.price != null) {
            hashCode = this.price.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode + hashCode2) * 37;
        if (this.oriImgUrl != null) {
            hashCode = this.oriImgUrl.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode += hashCode2;
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Copies all five references from the source, or leaves every field null when the source is
     * null.
     */
    public RecommendedProductPB(RecommendedProductPB recommendedProductPB) {
        super();
        if (recommendedProductPB != null) {
            this.desc = recommendedProductPB.desc;
            this.imgUrl = recommendedProductPB.imgUrl;
            this.extInfo = recommendedProductPB.extInfo;
            this.price = recommendedProductPB.price;
            this.oriImgUrl = recommendedProductPB.oriImgUrl;
        }
    }
}

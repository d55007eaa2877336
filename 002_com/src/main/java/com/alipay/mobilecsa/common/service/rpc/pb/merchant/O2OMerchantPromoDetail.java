/*
 * Holds one merchant or item entry as a Wire protobuf message: scalar fields for shop, item,
 * price, rank and flag data, three list fields, and a nested O2OMap under tag 24. An instance is
 * filled either by calling fillTagValue once per tag, which casts the value to that field's type
 * and stores it, or by the copy constructor, which clones another instance field by field. equals
 * and hashCode both walk every field in the same order, and hashCode keeps its result in the
 * inherited hashCode field so later calls return it without recomputing.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Every field starts null in the no-argument constructor, and nothing in this class replaces null
 * with the matching DEFAULT_ constant, so code reading a field must handle null itself.
 */
public final class O2OMerchantPromoDetail extends Message {
    public static final String DEFAULT_BUYERSUM = "";
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_COLLECTNUM = "";
    public static final List DEFAULT_COUPONDETAILS = Collections.emptyList();
    public static final String DEFAULT_CUISINE = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final List DEFAULT_ICONS = Collections.emptyList();
    public static final String DEFAULT_ITEMDISCOUNT = "";
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_ITEMUNIT = "";
    public static final String DEFAULT_MALL = "";
    public static final Boolean DEFAULT_OPFLAG = Boolean.valueOf(false);
    public static final List DEFAULT_PLUGINICONS = Collections.emptyList();
    public static final String DEFAULT_PRICEAVERAGE = "";
    public static final Double DEFAULT_RANK = Double.valueOf(0.0d);
    public static final String DEFAULT_RECMSUM = "";
    public static final Boolean DEFAULT_RESERVATION = Boolean.valueOf(false);
    public static final String DEFAULT_SCORE = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPLOGOURL = "";
    public static final String DEFAULT_SHOPNAME = "";
    public static final String DEFAULT_TWIN12LOGO = "";
    public static final String DEFAULT_URL = "";
    public static final Boolean DEFAULT_VEDIO = Boolean.valueOf(false);
    /**
     * Each TAG_ constant is the wire field number that fillTagValue switches on, e.g. TAG_SHOPID
     * is 1 and case 1 stores shopId; number 16 has neither a constant nor a case.
     */
    public static final int TAG_BUYERSUM = 8;
    public static final int TAG_CATEGORY = 20;
    public static final int TAG_COLLECTNUM = 18;
    public static final int TAG_COUPONDETAILS = 23;
    public static final int TAG_CUISINE = 17;
    public static final int TAG_DISTANCE = 9;
    public static final int TAG_EXT = 24;
    public static final int TAG_ICONS = 6;
    public static final int TAG_ITEMDISCOUNT = 10;
    public static final int TAG_ITEMID = 4;
    public static final int TAG_ITEMUNIT = 11;
    public static final int TAG_MALL = 19;
    public static final int TAG_OPFLAG = 14;
    public static final int TAG_PLUGINICONS = 22;
    public static final int TAG_PRICEAVERAGE = 12;
    public static final int TAG_RANK = 13;
    public static final int TAG_RECMSUM = 7;
    public static final int TAG_RESERVATION = 5;
    public static final int TAG_SCORE = 25;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SHOPLOGOURL = 2;
    public static final int TAG_SHOPNAME = 3;
    public static final int TAG_TWIN12LOGO = 21;
    public static final int TAG_URL = 15;
    public static final int TAG_VEDIO = 26;
    /**
     * couponDetails, icons and pluginIcons are raw Lists, so their element type is not checked at
     * compile time; ext holds a nested message reference.
     */
    public String buyerSum;
    public String category;
    public String collectNum;
    public List couponDetails;
    public String cuisine;
    public String distance;
    public O2OMap ext;
    public List icons;
    public String itemDiscount;
    public String itemId;
    public String itemUnit;
    public String mall;
    public Boolean opFlag;
    public List pluginIcons;
    public String priceAverage;
    public Double rank;
    public String recmSum;
    public Boolean reservation;
    public String score;
    public String shopId;
    public String shopLogoUrl;
    public String shopName;
    public String twin12Logo;
    public String url;
    public Boolean vedio;

    public O2OMerchantPromoDetail() {
    }

    /**
     * Copies another instance; a null argument leaves every field null, the same state as the
     * no-argument constructor. Scalars and ext are assigned by reference, so the copy and the
     * source share one O2OMap object, while the three lists are passed through the inherited
     * copyOf.
     */
    public O2OMerchantPromoDetail(O2OMerchantPromoDetail builder) {
        super();
        if (builder != null) {
            this.shopId = builder.shopId;
            this.shopLogoUrl = builder.shopLogoUrl;
            this.shopName = builder.shopName;
            this.itemId = builder.itemId;
            this.reservation = builder.reservation;
            this.icons = copyOf(builder.icons);
            this.recmSum = builder.recmSum;
            this.buyerSum = builder.buyerSum;
            this.distance = builder.distance;
            this.itemDiscount = builder.itemDiscount;
            this.itemUnit = builder.itemUnit;
            this.priceAverage = builder.priceAverage;
            this.rank = builder.rank;
            this.opFlag = builder.opFlag;
            this.url = builder.url;
            this.cuisine = builder.cuisine;
            this.collectNum = builder.collectNum;
            this.mall = builder.mall;
            this.category = builder.category;
            this.twin12Logo = builder.twin12Logo;
            this.pluginIcons = copyOf(builder.pluginIcons);
            this.couponDetails = copyOf(builder.couponDetails);
            this.ext = builder.ext;
            this.score = builder.score;
            this.vedio = builder.vedio;
        }
    }

    /**
     * Stores value in the field whose wire tag is tag. The value must already have that field's
     * Java type, e.g. a String for tag 3, a Double for tag 13, a List for tags 6, 22 and 23;
     * otherwise the cast throws ClassCastException. A tag with no case, such as 16 or anything
     * above 26, falls through the switch and changes nothing.
     */
    public final O2OMerchantPromoDetail fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.shopId = (String) value;
                break;
            case 2:
                this.shopLogoUrl = (String) value;
                break;
            case 3:
                this.shopName = (String) value;
                break;
            case 4:
                this.itemId = (String) value;
                break;
            case 5:
                this.reservation = (Boolean) value;
                break;
            case 6:
                // Unlike the scalar cases, which keep the passed reference, the list cases store
                // the result of the inherited immutableCopyOf.
                this.icons = immutableCopyOf((List) value);
                break;
            case 7:
                this.recmSum = (String) value;
                break;
            case 8:
                this.buyerSum = (String) value;
                break;
            case 9:
                this.distance = (String) value;
                break;
            case 10:
                this.itemDiscount = (String) value;
                break;
            case 11:
                this.itemUnit = (String) value;
                break;
            case 12:
                this.priceAverage = (String) value;
                break;
            case 13:
                this.rank = (Double) value;
                break;
            case 14:
                this.opFlag = (Boolean) value;
                break;
            case 15:
                this.url = (String) value;
                break;
            case 17:
                this.cuisine = (String) value;
                break;
            case 18:
                this.collectNum = (String) value;
                break;
            case 19:
                this.mall = (String) value;
                break;
            case 20:
                this.category = (String) value;
                break;
            case 21:
                this.twin12Logo = (String) value;
                break;
            case 22:
                this.pluginIcons = immutableCopyOf((List) value);
                break;
            case 23:
                this.couponDetails = immutableCopyOf((List) value);
                break;
            case 24:
                this.ext = (O2OMap) value;
                break;
            case 25:
                this.score = (String) value;
                break;
            case 26:
                this.vedio = (Boolean) value;
                break;
        }
        // Returning this lets a caller chain calls, e.g. new
        // O2OMerchantPromoDetail().fillTagValue(1, id).fillTagValue(3, name).
        return this;
    }

    /**
     * Two messages are equal only when all fields match pairwise through the inherited
     * two-argument equals, in the same order as the copy constructor; the && chain stops at the
     * first mismatch. Any other type, including null, returns false at the instanceof test.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMerchantPromoDetail)) {
            return false;
        }
        O2OMerchantPromoDetail o2OMerchantPromoDetail = (O2OMerchantPromoDetail) obj;
        if (equals(this.shopId, o2OMerchantPromoDetail.shopId) && equals(this.shopLogoUrl, o2OMerchantPromoDetail.shopLogoUrl) && equals(this.shopName, o2OMerchantPromoDetail.shopName) && equals(this.itemId, o2OMerchantPromoDetail.itemId) && equals(this.reservation, o2OMerchantPromoDetail.reservation) && equals(this.icons, o2OMerchantPromoDetail.icons) && equals(this.recmSum, o2OMerchantPromoDetail.recmSum) && equals(this.buyerSum, o2OMerchantPromoDetail.buyerSum) && equals(this.distance, o2OMerchantPromoDetail.distance) && equals(this.itemDiscount, o2OMerchantPromoDetail.itemDiscount) && equals(this.itemUnit, o2OMerchantPromoDetail.itemUnit) && equals(this.priceAverage, o2OMerchantPromoDetail.priceAverage) && equals(this.rank, o2OMerchantPromoDetail.rank) && equals(this.opFlag, o2OMerchantPromoDetail.opFlag) && equals(this.url, o2OMerchantPromoDetail.url) && equals(this.cuisine, o2OMerchantPromoDetail.cuisine) && equals(this.collectNum, o2OMerchantPromoDetail.collectNum) && equals(this.mall, o2OMerchantPromoDetail.mall) && equals(this.category, o2OMerchantPromoDetail.category) && equals(this.twin12Logo, o2OMerchantPromoDetail.twin12Logo) && equals(this.pluginIcons, o2OMerchantPromoDetail.pluginIcons) && equals(this.couponDetails, o2OMerchantPromoDetail.couponDetails) && equals(this.ext, o2OMerchantPromoDetail.ext) && equals(this.score, o2OMerchantPromoDetail.score) && equals(this.vedio, o2OMerchantPromoDetail.vedio)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in order with multiplier 37: start with the shopId hash, then for each next
     * field multiply the running value by 37 and add that field's hash. A null scalar or ext adds
     * 0, but a null list adds 1, the same value the List contract gives for an empty list, so null
     * and empty lists contribute equally.
     */
    @Override
    public final int hashCode() {
        // A stored 0 means not yet computed, so a message whose folded hash is 0 is recomputed on
        // each call. The cache is not cleared when fillTagValue or a direct field write changes a
        // field, so all fields need to be set before the first call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        if (this.shopId != null) {
            i2 = this.shopId.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 * 37) + (this.shopLogoUrl != null ? this.shopLogoUrl.hashCode() : 0);
        i2 = (i2 * 37) + (this.shopName != null ? this.shopName.hashCode() : 0);
        i2 = (i2 * 37) + (this.itemId != null ? this.itemId.hashCode() : 0);
        i2 = (i2 * 37) + (this.reservation != null ? this.reservation.hashCode() : 0);
        i2 = (i2 * 37) + (this.icons != null ? this.icons.hashCode() : 1);
        i2 = (i2 * 37) + (this.recmSum != null ? this.recmSum.hashCode() : 0);
        i2 = (i2 * 37) + (this.buyerSum != null ? this.buyerSum.hashCode() : 0);
        i2 = (i2 * 37) + (this.distance != null ? this.distance.hashCode() : 0);
        i2 = (i2 * 37) + (this.itemDiscount != null ? this.itemDiscount.hashCode() : 0);
        i2 = (i2 * 37) + (this.itemUnit != null ? this.itemUnit.hashCode() : 0);
        i2 = (i2 * 37) + (this.priceAverage != null ? this.priceAverage.hashCode() : 0);
        i2 = (i2 * 37) + (this.rank != null ? this.rank.hashCode() : 0);
        i2 = (i2 * 37) + (this.opFlag != null ? this.opFlag.hashCode() : 0);
        i2 = (i2 * 37) + (this.url != null ? this.url.hashCode() : 0);
        i2 = (i2 * 37) + (this.cuisine != null ? this.cuisine.hashCode() : 0);
        i2 = (i2 * 37) + (this.collectNum != null ? this.collectNum.hashCode() : 0);
        i2 = (i2 * 37) + (this.mall != null ? this.mall.hashCode() : 0);
        i2 = (i2 * 37) + (this.category != null ? this.category.hashCode() : 0);
        i2 = (i2 * 37) + (this.twin12Logo != null ? this.twin12Logo.hashCode() : 0);
        i2 = (i2 * 37) + (this.pluginIcons != null ? this.pluginIcons.hashCode() : 1);
        i2 = (i2 * 37) + (this.couponDetails != null ? this.couponDetails.hashCode() : 1);
        i2 = (i2 * 37) + (this.ext != null ? this.ext.hashCode() : 0);
        i2 = (i2 * 37) + (this.score != null ? this.score.hashCode() : 0);
        if (this.vedio != null) {
            i3 = this.vedio.hashCode();
        } else {
            i3 = 0;
        }
        // vedio is the last field folded: the running value is multiplied by 37 once more and the
        // vedio hash added; overflow wraps around in int arithmetic.
        i3 = (i2 * 37) + i3;
        this.hashCode = i3;
        return i3;
    }
}

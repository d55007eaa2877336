/*
 * Holds one shop entry as a Wire protobuf message: id, name, rank, price and distance text,
 * category, discount and unit, logo, video flag, reason, marks, business circle, score, three
 * lists and a nested O2OFriendRecommend message. A decoder sets fields one at a time through
 * fillTagValue, which maps tags 1 to 20 to fields and passes list tags through immutableCopyOf.
 * The copy constructor clones another instance and passes its lists through copyOf. equals and
 * hashCode both walk all twenty fields in tag order, and hashCode caches its result in the
 * inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OMrpShopDetail extends Message {
    public static final String DEFAULT_ANGLEMARK = "";
    public static final String DEFAULT_BIZCIRCLE = "";
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_CORNERICON = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final String DEFAULT_FAKEURL = "";
    /**
     * The list defaults and the list fields use raw List with no element type, so the element type
     * is not checked here and code that reads the elements must cast them.
     */
    public static final List DEFAULT_ICONS =
            Collections.emptyList();
    public static final String DEFAULT_ITEMDISCOUNT = "";
    public static final String DEFAULT_ITEMUNIT = "";
    public static final String DEFAULT_NAME = "";
    public static final List DEFAULT_PLUGINICONS =
            Collections.emptyList();
    public static final String DEFAULT_PRICEAVERAGE = "";
    public static final List DEFAULT_PROMOTIONINFOS =
            Collections.emptyList();
    public static final Double DEFAULT_RANK = Double.valueOf(0.0d);
    public static final String DEFAULT_REASON = "";
    public static final String DEFAULT_SCORE = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPLOGOURL = "";
    public static final Boolean DEFAULT_VIDEOFLAG = Boolean.valueOf(false);
    public static final int TAG_ANGLEMARK = 14;
    public static final int TAG_BIZCIRCLE = 18;
    public static final int TAG_CATEGORY = 8;
    public static final int TAG_CORNERICON = 19;
    public static final int TAG_DISTANCE = 5;
    public static final int TAG_FAKEURL = 17;
    /**
     * TAG_FRIENDRECOMMEND has no DEFAULT_ partner; friendRecommend starts null like every other
     * field.
     */
    public static final int TAG_FRIENDRECOMMEND = 16;
    public static final int TAG_ICONS = 15;
    public static final int TAG_ITEMDISCOUNT = 9;
    public static final int TAG_ITEMUNIT = 10;
    public static final int TAG_NAME = 2;
    public static final int TAG_PLUGINICONS = 6;
    public static final int TAG_PRICEAVERAGE = 4;
    public static final int TAG_PROMOTIONINFOS = 7;
    public static final int TAG_RANK = 3;
    public static final int TAG_REASON = 13;
    public static final int TAG_SCORE = 20;
    public static final int TAG_SHOPID = 1;
    public static final int TAG_SHOPLOGOURL = 11;
    public static final int TAG_VIDEOFLAG = 12;
    public String angleMark;
    public String bizCircle;
    public String category;
    public String cornerIcon;
    public String distance;
    public String fakeUrl;
    /**
     * Nested message; equals and hashCode reach into it through its own equals and hashCode.
     */
    public O2OFriendRecommend friendRecommend;
    public List icons;
    public String itemDiscount;
    public String itemUnit;
    public String name;
    public List pluginIcons;
    public String priceAverage;
    public List promotionInfos;
    public Double rank;
    public String reason;
    public String score;
    public String shopId;
    public String shopLogoUrl;
    public Boolean videoFlag;

    public O2OMrpShopDetail() {
    }

    /**
     * A null argument leaves every field null. The three lists go through the inherited copyOf,
     * while all other fields, including the mutable friendRecommend message, are assigned by
     * reference, so both instances share that O2OFriendRecommend object.
     */
    public O2OMrpShopDetail(O2OMrpShopDetail o2OMrpShopDetail) {
        super();
        if (o2OMrpShopDetail != null) {
            this.shopId = o2OMrpShopDetail.shopId;
            this.name = o2OMrpShopDetail.name;
            this.rank = o2OMrpShopDetail.rank;
            this.priceAverage = o2OMrpShopDetail.priceAverage;
            this.distance = o2OMrpShopDetail.distance;
            this.pluginIcons = copyOf(o2OMrpShopDetail.pluginIcons);
            this.promotionInfos = copyOf(o2OMrpShopDetail.promotionInfos);
            this.category = o2OMrpShopDetail.category;
            this.itemDiscount = o2OMrpShopDetail.itemDiscount;
            this.itemUnit = o2OMrpShopDetail.itemUnit;
            this.shopLogoUrl = o2OMrpShopDetail.shopLogoUrl;
            this.videoFlag = o2OMrpShopDetail.videoFlag;
            this.reason = o2OMrpShopDetail.reason;
            this.angleMark = o2OMrpShopDetail.angleMark;
            this.icons = copyOf(o2OMrpShopDetail.icons);
            this.friendRecommend = o2OMrpShopDetail.friendRecommend;
            this.fakeUrl = o2OMrpShopDetail.fakeUrl;
            this.bizCircle = o2OMrpShopDetail.bizCircle;
            this.cornerIcon = o2OMrpShopDetail.cornerIcon;
            this.score = o2OMrpShopDetail.score;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; instanceof below then rejects null and every other
        // type.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMrpShopDetail)) {
            return false;
        }
        O2OMrpShopDetail o2OMrpShopDetail = (O2OMrpShopDetail) obj;
        // All twenty fields must match through the inherited two-argument equals helper, in the
        // same tag order hashCode uses, and the chain stops at the first mismatch.
        if (equals(this.shopId, o2OMrpShopDetail.shopId) && equals(this.name, o2OMrpShopDetail.name) && equals(this.rank, o2OMrpShopDetail.rank) && equals(this.priceAverage, o2OMrpShopDetail.priceAverage) && equals(this.distance, o2OMrpShopDetail.distance) && equals(this.pluginIcons, o2OMrpShopDetail.pluginIcons) && equals(this.promotionInfos, o2OMrpShopDetail.promotionInfos) && equals(this.category, o2OMrpShopDetail.category) && equals(this.itemDiscount, o2OMrpShopDetail.itemDiscount) && equals(this.itemUnit, o2OMrpShopDetail.itemUnit) && equals(this.shopLogoUrl, o2OMrpShopDetail.shopLogoUrl) && equals(this.videoFlag, o2OMrpShopDetail.videoFlag) && equals(this.reason, o2OMrpShopDetail.reason) && equals(this.angleMark, o2OMrpShopDetail.angleMark) && equals(this.icons, o2OMrpShopDetail.icons) && equals(this.friendRecommend, o2OMrpShopDetail.friendRecommend) && equals(this.fakeUrl, o2OMrpShopDetail.fakeUrl) && equals(this.bizCircle, o2OMrpShopDetail.bizCircle) && equals(this.cornerIcon, o2OMrpShopDetail.cornerIcon) && equals(this.score, o2OMrpShopDetail.score)) {
            return true;
        }
        return false;
    }

    /**
     * Stores obj in the field tagged i and returns this for chaining; any i outside 1 to 20
     * changes nothing. Tags 6, 7 and 15 pass the list through immutableCopyOf rather than storing
     * it directly, and tag 16 expects an O2OFriendRecommend. A wrongly typed obj throws
     * ClassCastException.
     */
    public final O2OMrpShopDetail fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.shopId = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.rank = (Double) obj;
                break;
            case 4:
                this.priceAverage = (String) obj;
                break;
            case 5:
                this.distance = (String) obj;
                break;
            case 6:
                this.pluginIcons = immutableCopyOf((List) obj);
                break;
            case 7:
                this.promotionInfos = immutableCopyOf((List) obj);
                break;
            case 8:
                this.category = (String) obj;
                break;
            case 9:
                this.itemDiscount = (String) obj;
                break;
            case 10:
                this.itemUnit = (String) obj;
                break;
            case 11:
                this.shopLogoUrl = (String) obj;
                break;
            case 12:
                this.videoFlag = (Boolean) obj;
                break;
            case 13:
                this.reason = (String) obj;
                break;
            case 14:
                this.angleMark = (String) obj;
                break;
            case 15:
                this.icons = immutableCopyOf((List) obj);
                break;
            case 16:
                this.friendRecommend = (O2OFriendRecommend) obj;
                break;
            case 17:
                this.fakeUrl = (String) obj;
                break;
            case 18:
                this.bizCircle = (String) obj;
                break;
            case 19:
                this.cornerIcon = (String) obj;
                break;
            case 20:
                this.score = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        // Starts at 1 because the icons step only overwrites it when icons is non-null, so a null
        // icons list counts as 1, like the other two lists.
        int i9 = 1;
        int i10 = this.hashCode;
        // 0 means no hash has been cached yet, so an instance whose real hash is 0 recomputes it
        // on each call.
        if (i10 != 0) {
            return i10;
        }
        int i11;
        if (this.shopId != null) {
            i11 = this.shopId.hashCode();
        } else {
            i11 = 0;
        }
        // Each step folds the next field in tag order as (fieldHash + total) * 37, with a null
        // field counting as 0, and score, the last field, is added without the multiply. The int
        // arithmetic wraps on overflow.
        i11 *= 37;
        if (this.name != null) {
            i2 = this.name.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 + i11) * 37;
        if (this.rank != null) {
            i3 = this.rank.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i3 + i2) * 37;
        if (this.priceAverage != null) {
            i4 = this.priceAverage.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i4 + i3) * 37;
        if (this.distance != null) {
            i5 = this.distance.hashCode();
        } else {
            i5 = 0;
        }
        i5 = (i5 + i4) * 37;
        if (this.pluginIcons != null) {
            i6 = this.pluginIcons.hashCode();
        } else {
            // A null list counts as 1, not 0; java.util.List defines the hash of an empty list as
            // 1, so a null pluginIcons and an empty one hash the same.
            i6 = 1;
        }
        i6 = (i6 + i5) * 37;
        if (this.promotionInfos != null) {
            i7 = this.promotionInfos.hashCode();
        } else {
            // Same null-as-1 rule for promotionInfos.
            i7 = 1;
        }
        i7 = (i7 + i6) * 37;
        if (this.category != null) {
            i8 = this.category.hashCode();
        } else {
            i8 = 0;
        }
        i8 = (i8 + i7) * 37;
        if (this.itemDiscount != null) {
            i11 = this.itemDiscount.hashCode();
        } else {
            i11 = 0;
        }
        // The local variables are reused from here on, and each holds the running total only until
        // the next step reads it.
        i11 = (i11 + i8) * 37;
        if (this.itemUnit != null) {
            i6 = this.itemUnit.hashCode();
        } else {
            i6 = 0;
        }
        i6 = (i6 + i11) * 37;
        if (this.shopLogoUrl != null) {
            i5 = this.shopLogoUrl.hashCode();
        } else {
            i5 = 0;
        }
        i5 = (i5 + i6) * 37;
        if (this.videoFlag != null) {
            i4 = this.videoFlag.hashCode();
        } else {
            i4 = 0;
        }
        i4 = (i4 + i5) * 37;
        if (this.reason != null) {
            i3 = this.reason.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i3 + i4) * 37;
        if (this.angleMark != null) {
            i2 = this.angleMark.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 + i3) * 37;
        if (this.icons != null) {
            // A non-null icons list replaces the preset 1 with its own List hash.
            i9 = this.icons.hashCode();
        }
        i9 = (i9 + i2) * 37;
        if (this.friendRecommend != null) {
            // i10 no longer holds the cached value here, because that path already returned above,
            // so it is free to reuse.
            i10 = this.friendRecommend.hashCode();
        } else {
            i10 = 0;
        }
        i10 = (i10 + i9) * 37;
        if (this.fakeUrl != null) {
            i9 = this.fakeUrl.hashCode();
        } else {
            i9 = 0;
        }
        i9 = (i9 + i10) * 37;
        if (this.bizCircle != null) {
            i10 = this.bizCircle.hashCode();
        } else {
            i10 = 0;
        }
        // From here the running total lives in i9 and i10 carries each field's hash, but the
        // formula stays (total + fieldHash) * 37.
        i9 = (i9 + i10) * 37;
        if (this.cornerIcon != null) {
            i10 = this.cornerIcon.hashCode();
        } else {
            i10 = 0;
        }
        i9 = (i9 + i10) * 37;
        if (this.score != null) {
            i10 = this.score.hashCode();
        } else {
            i10 = 0;
        }
        i9 += i10;
        // Cached so later calls return it without rehashing; changing a field afterwards does not
        // clear it.
        this.hashCode = i9;
        return i9;
    }
}

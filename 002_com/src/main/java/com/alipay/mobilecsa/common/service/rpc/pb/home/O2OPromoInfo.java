/*
 * Wire protobuf message with nine optional fields: five strings, three Long values and one list.
 * Values arrive either through the copy constructor or through fillTagValue, which is called once
 * per field with a tag number matching a TAG_ constant. equals and hashCode both walk all nine
 * fields, and hashCode caches its result in the inherited hashCode field. Nothing here assigns the
 * DEFAULT_ constants to the fields, so an unset field stays null.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OPromoInfo extends Message {
    /**
     * The list and Long defaults are filled in the static block at the end of the class; the
     * string defaults are empty literals.
     */
    public static final List DEFAULT_BRANDIMAGES;
    public static final String DEFAULT_COVERIMAGE = "";
    public static final Long DEFAULT_CURRENTTIME;
    public static final Long DEFAULT_GMTEND;
    public static final Long DEFAULT_GMTSTART;
    public static final String DEFAULT_PROMONAME = "";
    public static final String DEFAULT_PROMOSCHEMA = "";
    public static final String DEFAULT_SUBTITLECOLOR = "";
    public static final String DEFAULT_TITLECOLOR = "";
    public static final int TAG_BRANDIMAGES = 7;
    public static final int TAG_COVERIMAGE = 1;
    public static final int TAG_CURRENTTIME = 5;
    public static final int TAG_GMTEND = 3;
    public static final int TAG_GMTSTART = 2;
    public static final int TAG_PROMONAME = 4;
    public static final int TAG_PROMOSCHEMA = 6;
    public static final int TAG_SUBTITLECOLOR = 9;
    public static final int TAG_TITLECOLOR = 8;
    public List brandImages;
    public String coverImage;
    public Long currentTime;
    public Long gmtEnd;
    public Long gmtStart;
    public String promoName;
    public String promoSchema;
    public String subTitleColor;
    public String titleColor;

    public O2OPromoInfo() {
    }

    /**
     * A null source leaves every field null. Only brandImages goes through copyOf; Strings and
     * Longs are immutable, so sharing their references with the source has no visible effect.
     */
    public O2OPromoInfo(O2OPromoInfo o2OPromoInfo) {
        super();
        if (o2OPromoInfo != null) {
            this.coverImage = o2OPromoInfo.coverImage;
            this.gmtStart = o2OPromoInfo.gmtStart;
            this.gmtEnd = o2OPromoInfo.gmtEnd;
            this.promoName = o2OPromoInfo.promoName;
            this.currentTime = o2OPromoInfo.currentTime;
            this.promoSchema = o2OPromoInfo.promoSchema;
            this.brandImages = copyOf(o2OPromoInfo.brandImages);
            this.titleColor = o2OPromoInfo.titleColor;
            this.subTitleColor = o2OPromoInfo.subTitleColor;
        }
    }

    /**
     * Sets the one field whose TAG_ number equals i and returns this so calls can be chained; a
     * tag outside 1 to 9 is ignored. obj must have the field's type or the cast throws
     * ClassCastException, and a null obj clears a non-list field.
     */
    public final O2OPromoInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.coverImage = (String) obj;
                break;
            case 2:
                this.gmtStart = (Long) obj;
                break;
            case 3:
                this.gmtEnd = (Long) obj;
                break;
            case 4:
                this.promoName = (String) obj;
                break;
            case 5:
                this.currentTime = (Long) obj;
                break;
            case 6:
                this.promoSchema = (String) obj;
                break;
            case 7:
                // The list tag is the only one routed through immutableCopyOf rather than a plain
                // cast.
                this.brandImages = immutableCopyOf((List) obj);
                break;
            case 8:
                this.titleColor = (String) obj;
                break;
            case 9:
                this.subTitleColor = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise the other object must be an O2OPromoInfo,
        // and all nine fields must match pairwise under the inherited two-argument equals.
        if (obj != this) {
            if (!(obj instanceof O2OPromoInfo)) {
                return false;
            }
            O2OPromoInfo o2OPromoInfo = (O2OPromoInfo) obj;
            if (!equals(this.coverImage, o2OPromoInfo.coverImage) || !equals(this.gmtStart, o2OPromoInfo.gmtStart) || !equals(this.gmtEnd, o2OPromoInfo.gmtEnd) || !equals(this.promoName, o2OPromoInfo.promoName) || !equals(this.currentTime, o2OPromoInfo.currentTime) || !equals(this.promoSchema, o2OPromoInfo.promoSchema) || !equals(this.brandImages, o2OPromoInfo.brandImages) || !equals(this.titleColor, o2OPromoInfo.titleColor) || !equals(this.subTitleColor, o2OPromoInfo.subTitleColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call. Once a nonzero value is cached, later writes to the public
        // fields do not change what is returned.
        int i = this.hashCode;
        if (i == 0) {
            String str = this.coverImage;
            int hashCode = str != null ? str.hashCode() : 0;
            Long l = this.gmtStart;
            // Each step multiplies the running value by 37 and adds the next field's hash, with a
            // null field counting as 0.
            int hashCode2 = ((hashCode * 37) + (l != null ? l.hashCode() : 0)) * 37;
            Long l2 = this.gmtEnd;
            int hashCode3 = (hashCode2 + (l2 != null ? l2.hashCode() : 0)) * 37;
            String str2 = this.promoName;
            int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 37;
            Long l3 = this.currentTime;
            int hashCode5 = (hashCode4 + (l3 != null ? l3.hashCode() : 0)) * 37;
            String str3 = this.promoSchema;
            int hashCode6 = (hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 37;
            List list = this.brandImages;
            // A null brandImages adds 1 instead of 0. With every field null, the value stays 0
            // until this step adds 1. Two further multiplications by 37 then give 37 and 1369.
            int hashCode7 = (hashCode6 + (list != null ? list.hashCode() : 1)) * 37;
            String str4 = this.titleColor;
            int hashCode8 = (hashCode7 + (str4 != null ? str4.hashCode() : 0)) * 37;
            String str5 = this.subTitleColor;
            i = hashCode8 + (str5 != null ? str5.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static {
        // All three Long defaults share this single boxed 0L.
        Long l = 0L;
        DEFAULT_GMTSTART = l;
        DEFAULT_GMTEND = l;
        DEFAULT_CURRENTTIME = l;
        DEFAULT_BRANDIMAGES = Collections.emptyList();
    }
}

/*
 * Describes a promotion as a Wire protobuf message: seven scalar fields plus one nested
 * MapStringString, extObj, each tied to a wire tag. fillTagValue sets one field per decoded tag,
 * and the copy constructor copies field by field. equals and hashCode walk the eight fields in tag
 * order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

public final class PromotionInfoHybirdPB extends Message {
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PLATSUBSIDYTAG = "";
    /**
     * type is the only numeric field. Integer 0 hashes to 0, the same amount a null adds, so type
     * 0 and an unset type give the same hashCode, although equals still tells them apart.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final int TAG_CODE = 1;
    public static final int TAG_EXTOBJ = 8;
    public static final int TAG_ICON = 2;
    public static final int TAG_ID = 5;
    public static final int TAG_LOGO = 6;
    public static final int TAG_NAME = 3;
    public static final int TAG_PLATSUBSIDYTAG = 7;
    public static final int TAG_TYPE = 4;

    public String code;

    public MapStringString extObj;

    public String icon;

    public String id;

    public String logo;

    public String name;

    public String platSubsidyTag;

    public Integer type;

    public PromotionInfoHybirdPB() {
    }

    /**
     * A null source leaves all fields null. extObj is assigned by reference, so the copy and the
     * source share one MapStringString.
     */
    public PromotionInfoHybirdPB(PromotionInfoHybirdPB promotionInfoHybird) {
        super();
        if (promotionInfoHybird != null) {
            this.code = promotionInfoHybird.code;
            this.icon = promotionInfoHybird.icon;
            this.name = promotionInfoHybird.name;
            this.type = promotionInfoHybird.type;
            this.id = promotionInfoHybird.id;
            this.logo = promotionInfoHybird.logo;
            this.platSubsidyTag = promotionInfoHybird.platSubsidyTag;
            this.extObj = promotionInfoHybird.extObj;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromotionInfoHybirdPB)) {
            return false;
        }
        PromotionInfoHybirdPB other = (PromotionInfoHybirdPB) o;
        // Null-aware comparison of the eight fields in tag order; a field that is null on both
        // sides counts as equal.
        return equals(this.code, other.code) && equals(this.icon, other.icon) && equals(this.name, other.name) && equals(this.type, other.type) && equals(this.id, other.id) && equals(this.logo, other.logo) && equals(this.platSubsidyTag, other.platSubsidyTag) && equals(this.extObj, other.extObj);
    }

    /**
     * Tag 4 expects an Integer and tag 8 a MapStringString; the other tags expect Strings. A value
     * of the wrong type throws ClassCastException, and tags outside 1–8 leave the message
     * unchanged.
     */
    public final PromotionInfoHybirdPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.code = (String) value;
                return this;
            case 2:
                this.icon = (String) value;
                return this;
            case 3:
                this.name = (String) value;
                return this;
            case 4:
                this.type = (Integer) value;
                return this;
            case 5:
                this.id = (String) value;
                return this;
            case 6:
                this.logo = (String) value;
                return this;
            case 7:
                this.platSubsidyTag = (String) value;
                return this;
            case 8:
                this.extObj = (MapStringString) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Fields are folded in tag order: code, icon, name, type, id, logo, platSubsidyTag,
        // extObj, multiplying by 37 before each addition. For example, with only platSubsidyTag
        // set to "a" (hash 97), extObj still follows, so the result is 97·37 = 3589.
        int result2 = ((((((((((((((this.code != null ? this.code.hashCode() : 0) * 37) + (this.icon != null ? this.icon.hashCode() : 0)) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37) + (this.logo != null ? this.logo.hashCode() : 0)) * 37) + (this.platSubsidyTag != null ? this.platSubsidyTag.hashCode() : 0)) * 37) + (this.extObj != null ? this.extObj.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}

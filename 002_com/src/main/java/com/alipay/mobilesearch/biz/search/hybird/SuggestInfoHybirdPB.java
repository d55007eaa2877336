/*
 * Describes a search suggestion as a Wire protobuf message of seven String fields, each tied to a
 * wire tag. Decoding assigns them one tag at a time through fillTagValue, and the copy constructor
 * copies them field by field. equals and hashCode walk the fields in tag order from suggestId to
 * target, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

public final class SuggestInfoHybirdPB extends Message {
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_ICON = "";
    public static final String DEFAULT_SUBTITLE = "";
    public static final String DEFAULT_SUGGESTID = "";
    public static final String DEFAULT_TARGET = "";
    /**
     * type here is a String, unlike the Integer type field of PromotionInfoHybirdPB.
     */
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_WORD = "";
    public static final int TAG_DESC = 3;
    public static final int TAG_ICON = 5;
    public static final int TAG_SUBTITLE = 4;
    public static final int TAG_SUGGESTID = 1;
    public static final int TAG_TARGET = 7;
    public static final int TAG_TYPE = 6;
    public static final int TAG_WORD = 2;

    public String desc;

    public String icon;

    public String subTitle;

    public String suggestId;

    public String target;

    public String type;

    public String word;

    public SuggestInfoHybirdPB() {
    }

    /**
     * A null source yields a suggestion with every field null; otherwise all seven String
     * references are copied across.
     */
    public SuggestInfoHybirdPB(SuggestInfoHybirdPB suggestInfoHybird) {
        super();
        if (suggestInfoHybird != null) {
            this.suggestId = suggestInfoHybird.suggestId;
            this.word = suggestInfoHybird.word;
            this.desc = suggestInfoHybird.desc;
            this.subTitle = suggestInfoHybird.subTitle;
            this.icon = suggestInfoHybird.icon;
            this.type = suggestInfoHybird.type;
            this.target = suggestInfoHybird.target;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SuggestInfoHybirdPB)) {
            return false;
        }
        SuggestInfoHybirdPB other = (SuggestInfoHybirdPB) o;
        // Compares in tag order (suggestId, word, desc, subTitle, icon, type, target), not
        // declaration order. Message's equals helper treats two nulls as equal.
        return equals(this.suggestId, other.suggestId) && equals(this.word, other.word) && equals(this.desc, other.desc) && equals(this.subTitle, other.subTitle) && equals(this.icon, other.icon) && equals(this.type, other.type) && equals(this.target, other.target);
    }

    /**
     * Every tag maps to a String field, so any non-String value throws ClassCastException. Tags
     * outside 1–7 are ignored and this is returned unchanged.
     */
    public final SuggestInfoHybirdPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.suggestId = (String) value;
                return this;
            case 2:
                this.word = (String) value;
                return this;
            case 3:
                this.desc = (String) value;
                return this;
            case 4:
                this.subTitle = (String) value;
                return this;
            case 5:
                this.icon = (String) value;
                return this;
            case 6:
                this.type = (String) value;
                return this;
            case 7:
                this.target = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 counts as not yet computed, so a suggestion whose hash is truly 0 is
        // recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each earlier field is multiplied by 37 once for every field after it. With only target
        // set to "a" the result is 97; with only type set to "a" it is 97·37 = 3589.
        int result2 = ((((((((((((this.suggestId != null ? this.suggestId.hashCode() : 0) * 37) + (this.word != null ? this.word.hashCode() : 0)) * 37) + (this.desc != null ? this.desc.hashCode() : 0)) * 37) + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 37) + (this.icon != null ? this.icon.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.target != null ? this.target.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}

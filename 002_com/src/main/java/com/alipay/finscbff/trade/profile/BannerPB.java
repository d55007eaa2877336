/*
 * Holds one banner's four optional strings as a Wire protobuf message. The fields are filled
 * through fillTagValue by tag number, or by assigning them directly. equals and hashCode both walk
 * the fields in tag order, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.finscbff.trade.profile;

import com.squareup.wire.Message;

public final class BannerPB extends Message {

    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_DESC = "";
    public static final int TAG_IMAGEURL = 1;
    public static final int TAG_ACTIONURL = 2;
    public static final int TAG_TITLE = 3;
    public static final int TAG_DESC = 4;

    public String imageUrl;

    public String actionUrl;

    public String title;

    public String desc;

    public BannerPB() {
    }

    /**
     * Copies all four references from source. A null source leaves every field null, and the hash
     * cache is not copied.
     */
    public BannerPB(BannerPB source) {
        super();
        if (source != null) {
            this.imageUrl = source.imageUrl;
            this.actionUrl = source.actionUrl;
            this.title = source.title;
            this.desc = source.desc;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BannerPB)) {
            return false;
        }
        BannerPB that = (BannerPB) other;
        // Fields are compared in tag order, and && stops at the first field that differs.
        return equals((Object) this.imageUrl, (Object) that.imageUrl) && equals((Object) this.actionUrl, (Object) that.actionUrl) && equals((Object) this.title, (Object) that.title) && equals((Object) this.desc, (Object) that.desc);
    }

    public final int hashCode() {
        // A stored zero means "not yet computed". Once a nonzero value is stored, it is returned
        // without reading the fields again.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // For example, imageUrl "a" (hash 97) with the other fields null gives 97, then 3589,
        // 132793 and 4913341. All-null fields give 0, so that result is recomputed on each call.
        result = this.imageUrl != null ? this.imageUrl.hashCode() : 0;
        result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
        result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 37 + (this.desc != null ? this.desc.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    /**
     * Unknown tags change nothing. A value of the wrong type throws ClassCastException, and null
     * clears the field. The method returns this so calls can chain.
     */
    public final BannerPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.imageUrl = (String) value;
                break;
            case 2:
                this.actionUrl = (String) value;
                break;
            case 3:
                this.title = (String) value;
                break;
            case 4:
                this.desc = (String) value;
                break;
        }
        return this;
    }
}

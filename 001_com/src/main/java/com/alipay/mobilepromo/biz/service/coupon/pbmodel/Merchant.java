/*
 * Holds a coupon's merchant details as a Wire protobuf message with nine optional string fields.
 * Each field is bound to a tag number by its ProtoField annotation and mirrored by a TAG_
 * constant. A decoder hands each parsed value to fillTagValue, which stores it in the field for
 * that tag, and the copy constructor clones another instance field by field. equals and hashCode
 * both walk the fields in tag order 1 to 9. hashCode caches its result in the inherited hashCode
 * field, so all fields should be set before it is first called.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Merchant extends Message {
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PROMOMAINTIP = "";
    public static final String DEFAULT_PROMOTIP = "";
    public static final String DEFAULT_PUBLICID = "";
    public static final String DEFAULT_PUBLICTITLE = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_TARGETURL = "";
    public static final String DEFAULT_TITLE = "";
    /**
     * Each TAG_ value must match the tag in the field's ProtoField annotation and the case label
     * in fillTagValue. The fields below are declared alphabetically, not in tag order.
     */
    public static final int TAG_LOGO = 1;
    public static final int TAG_NAME = 2;
    public static final int TAG_PROMOMAINTIP = 6;
    public static final int TAG_PROMOTIP = 4;
    public static final int TAG_PUBLICID = 7;
    public static final int TAG_PUBLICTITLE = 9;
    public static final int TAG_REMARK = 8;
    public static final int TAG_TARGETURL = 5;
    public static final int TAG_TITLE = 3;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String logo;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String name;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String promoMainTip;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public String promoTip;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public String publicId;

    @ProtoField(tag = 9, type = Datatype.STRING)
    public String publicTitle;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String remark;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String targetUrl;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String title;

    /**
     * Copies the references of all nine fields; a null source yields a message with every field
     * null.
     */
    public Merchant(Merchant source) {
        super();
        if (source != null) {
            this.logo = source.logo;
            this.name = source.name;
            this.title = source.title;
            this.promoTip = source.promoTip;
            this.targetUrl = source.targetUrl;
            this.promoMainTip = source.promoMainTip;
            this.publicId = source.publicId;
            this.remark = source.remark;
            this.publicTitle = source.publicTitle;
        }
    }

    public Merchant() {
    }

    /**
     * Maps a wire tag to its field and casts the value to String, so a non-String value throws
     * ClassCastException while null simply clears the field. Tags outside 1 to 9 fall through the
     * switch and are ignored. Returns this so calls can be chained.
     */
    public final Merchant fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.logo = (String) obj;
                break;
            case 2:
                this.name = (String) obj;
                break;
            case 3:
                this.title = (String) obj;
                break;
            case 4:
                this.promoTip = (String) obj;
                break;
            case 5:
                this.targetUrl = (String) obj;
                break;
            case 6:
                this.promoMainTip = (String) obj;
                break;
            case 7:
                this.publicId = (String) obj;
                break;
            case 8:
                this.remark = (String) obj;
                break;
            case 9:
                this.publicTitle = (String) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Merchant)) {
            return false;
        }
        Merchant merchant = (Merchant) obj;
        // Compares every field in tag order with the inherited two-argument equals helper,
        // stopping at the first mismatch.
        return equals(this.logo, merchant.logo) && equals(this.name, merchant.name) && equals(this.title, merchant.title) && equals(this.promoTip, merchant.promoTip) && equals(this.targetUrl, merchant.targetUrl) && equals(this.promoMainTip, merchant.promoMainTip) && equals(this.publicId, merchant.publicId) && equals(this.remark, merchant.remark) && equals(this.publicTitle, merchant.publicTitle);
    }

    public final int hashCode() {
        // A stored value of zero is read as not yet computed, so a message whose hash works out to
        // zero is rehashed on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i;
        // Each field adds its String hash, or 0 when null, and the running total is multiplied by
        // 37 before the next field is added, wrapping on int overflow. For example, with only
        // remark set to "a", the total is 97 after remark, 3589 after the final multiply, plus 0
        // for a null publicTitle.
        int hashCode2 = (((((((((((((((this.logo != null ? this.logo.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.promoTip != null ? this.promoTip.hashCode() : 0)) * 37) + (this.targetUrl != null ? this.targetUrl.hashCode() : 0)) * 37) + (this.promoMainTip != null ? this.promoMainTip.hashCode() : 0)) * 37) + (this.publicId != null ? this.publicId.hashCode() : 0)) * 37) + (this.remark != null ? this.remark.hashCode() : 0)) * 37;
        if (this.publicTitle != null) {
            i = this.publicTitle.hashCode();
        } else {
            i = 0;
        }
        hashCode = hashCode2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }
}

/*
 * Models a small info record as a protobuf message: a biz id, an icon, a 64-bit count and an info
 * string, each tagged via @ProtoField. The copy constructor, equals, the cached hashCode and
 * fillTagValue each handle the same four fields in tag order, so a new field must be added to all
 * of them.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DynamicInfo extends Message {

    public static final String DEFAULT_BIZID = "";
    public static final String DEFAULT_ICON = "";
    /**
     * The count field itself starts null; this value is read only by hashCode, and only when count
     * is null.
     */
    public static final Long DEFAULT_COUNT = Long.valueOf(0);
    public static final String DEFAULT_INFO = "";
    public static final int TAG_BIZID = 1;
    public static final int TAG_ICON = 2;
    public static final int TAG_COUNT = 3;
    public static final int TAG_INFO = 4;
    @ProtoField(tag = TAG_BIZID, type = Message.Datatype.STRING)
    public String bizId;
    @ProtoField(tag = TAG_ICON, type = Message.Datatype.STRING)
    public String icon;
    @ProtoField(tag = TAG_COUNT, type = Message.Datatype.INT64)
    public Long count;
    @ProtoField(tag = TAG_INFO, type = Message.Datatype.STRING)
    public String info;

    public DynamicInfo() {
    }

    public DynamicInfo(DynamicInfo orig) {
        super();
        if (orig == null) {
            return;
        }
        this.bizId = orig.bizId;
        this.icon = orig.icon;
        this.count = orig.count;
        this.info = orig.info;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DynamicInfo)) {
            return false;
        }
        DynamicInfo other = (DynamicInfo) o;
        return equals(this.bizId, other.bizId)
                && equals(this.icon, other.icon)
                && equals(this.count, other.count)
                && equals(this.info, other.info);
    }

    public final int hashCode() {
        int i;
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Null bizId and icon add 0, and a null count adds the hash of DEFAULT_COUNT, which Long
        // defines as 0, so a null count and an explicit 0 hash alike.
        int hashCode = (this.bizId != null ? this.bizId.hashCode() : 0) * 37;
        int i2 = this.icon != null ? this.icon.hashCode() : 0;
        i2 = (hashCode + i2) * 37;
        if (this.count != null) {
            i = this.count.hashCode();
        } else {
            i = DEFAULT_COUNT.hashCode();
        }
        // For example, bizId and icon null, count 5 and info "x" (120) give (0*37+5)*37+120 = 305.
        i = (i2 + i) * 37;
        if (this.info != null) {
            i2 = this.info.hashCode();
        } else {
            i2 = DEFAULT_INFO.hashCode();
        }
        hash = i + i2;
        this.hashCode = hash;
        return hash;
    }

    public final DynamicInfo fillTagValue(int tag, Object value) {
        // Unknown tags are ignored; a value of the wrong type makes the cast throw
        // ClassCastException.
        switch (tag) {
            case TAG_BIZID /*1*/:
                this.bizId = (String) value;
                break;
            case TAG_ICON /*2*/:
                this.icon = (String) value;
                break;
            case TAG_COUNT /*3*/:
                this.count = (Long) value;
                break;
            case TAG_INFO /*4*/:
                this.info = (String) value;
                break;
        }
        return this;
    }
}

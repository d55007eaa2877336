/*
 * Holds eleven optional fields as a Wire message: a system type, picture width and height, picture
 * and resource URLs, a template, a picture type, an int64 space object id, a type, a description
 * and an md5 string. Instances are filled by the copy constructor or field by field through
 * fillTagValue, which switches on the TAG_ constants that mirror ProtoField tags 1 to 11. equals
 * and hashCode read the same eleven fields in tag order, and hashCode caches its result in the
 * field inherited from Message.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SpaceResourceInfoPB extends Message {

    /**
     * Defaults for unset fields; the constructors here leave fields null and do not assign these.
     */
    public static final String  DEFAULT_SYSTEMTYPE   = "";
    public static final Integer DEFAULT_PICWIDTH     = 0;
    public static final Integer DEFAULT_PICHIGH      = 0;
    public static final String  DEFAULT_PICURL       = "";
    public static final String  DEFAULT_RESOURCEURL  = "";
    public static final String  DEFAULT_TEMPLATE     = "";
    public static final String  DEFAULT_PICTYPE      = "";
    public static final Long    DEFAULT_SPACEOBJECTID = 0l;
    public static final String  DEFAULT_TYPE         = "";
    public static final String  DEFAULT_DESCRIPTION  = "";
    public static final String  DEFAULT_MD5          = "";

    public static final int     TAG_SYSTEMTYPE       = 1;
    public static final int     TAG_PICWIDTH         = 2;
    public static final int     TAG_PICHIGH          = 3;
    public static final int     TAG_PICURL           = 4;
    public static final int     TAG_RESOURCEURL      = 5;
    public static final int     TAG_TEMPLATE         = 6;
    public static final int     TAG_PICTYPE          = 7;
    public static final int     TAG_SPACEOBJECTID    = 8;
    public static final int     TAG_TYPE             = 9;
    public static final int     TAG_DESCRIPTION      = 10;
    public static final int     TAG_MD5              = 11;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String               systemType;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer              picWidth;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer              picHigh;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String               picUrl;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String               resourceUrl;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String               template;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String               picType;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public Long                 spaceObjectId;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String               type;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String               description;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String               md5;

    public SpaceResourceInfoPB() {
    }

    /**
     * A null builder returns early and leaves all eleven fields null. Every field is a String,
     * Integer or Long, all immutable, so the two messages share no mutable state.
     */
    public SpaceResourceInfoPB(SpaceResourceInfoPB builder) {
        super();
        if (builder == null)
            return;
        this.systemType = builder.systemType;
        this.picWidth = builder.picWidth;
        this.picHigh = builder.picHigh;
        this.picUrl = builder.picUrl;
        this.resourceUrl = builder.resourceUrl;
        this.template = builder.template;
        this.picType = builder.picType;
        this.spaceObjectId = builder.spaceObjectId;
        this.type = builder.type;
        this.description = builder.description;
        this.md5 = builder.md5;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this)
            return true;
        if (!(that instanceof SpaceResourceInfoPB))
            return false;
        SpaceResourceInfoPB o = (SpaceResourceInfoPB) that;
        // Null-safe comparison through the Message helper, stopping at the first differing field;
        // the class is final, so the instanceof test cannot admit a subclass.
        return (equals(this.systemType, o.systemType)) && (equals(this.picWidth, o.picWidth))
               && (equals(this.picHigh, o.picHigh)) && (equals(this.picUrl, o.picUrl))
               && (equals(this.resourceUrl, o.resourceUrl)) && (equals(this.template, o.template))
               && (equals(this.picType, o.picType))
               && (equals(this.spaceObjectId, o.spaceObjectId)) && (equals(this.type, o.type))
               && (equals(this.description, o.description)) && (equals(this.md5, o.md5));
    }

    /**
     * Switch labels are the TAG_ constants, which is allowed because they are compile-time
     * literals. Tags 2 and 3 need an Integer, tag 8 a Long and all others a String, else
     * ClassCastException. An unknown tag changes nothing, and this is returned so calls can chain.
     */
    public final SpaceResourceInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SYSTEMTYPE:
                this.systemType = ((String) value);
                break;
            case TAG_PICWIDTH:
                this.picWidth = ((Integer) value);
                break;
            case TAG_PICHIGH:
                this.picHigh = ((Integer) value);
                break;
            case TAG_PICURL:
                this.picUrl = ((String) value);
                break;
            case TAG_RESOURCEURL:
                this.resourceUrl = ((String) value);
                break;
            case TAG_TEMPLATE:
                this.template = ((String) value);
                break;
            case TAG_PICTYPE:
                this.picType = ((String) value);
                break;
            case TAG_SPACEOBJECTID:
                this.spaceObjectId = ((Long) value);
                break;
            case TAG_TYPE:
                this.type = ((String) value);
                break;
            case TAG_DESCRIPTION:
                this.description = ((String) value);
                break;
            case TAG_MD5:
                this.md5 = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Recomputed whenever the cached value is 0, which also means every call when all fields
        // are null, since each step then adds 0.
        if (i == 0) {
            i = this.systemType != null ? this.systemType.hashCode() : 0;
            i = i * 37 + (this.picWidth != null ? this.picWidth.hashCode() : 0);
            i = i * 37 + (this.picHigh != null ? this.picHigh.hashCode() : 0);
            i = i * 37 + (this.picUrl != null ? this.picUrl.hashCode() : 0);
            i = i * 37 + (this.resourceUrl != null ? this.resourceUrl.hashCode() : 0);
            i = i * 37 + (this.template != null ? this.template.hashCode() : 0);
            i = i * 37 + (this.picType != null ? this.picType.hashCode() : 0);
            i = i * 37 + (this.spaceObjectId != null ? this.spaceObjectId.hashCode() : 0);
            i = i * 37 + (this.type != null ? this.type.hashCode() : 0);
            i = i * 37 + (this.description != null ? this.description.hashCode() : 0);
            // Each earlier field is multiplied by 37 once per later field; with only md5 set every
            // prior term is 0, so the hash is just md5.hashCode().
            i = i * 37 + (this.md5 != null ? this.md5.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}

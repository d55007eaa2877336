/*
 * Holds one instant-messaging address entry of a vCard as a Wire protobuf message with four
 * nullable fields, each bound to a field tag by a TAG_ constant. Fields are set directly, copied
 * from another instance, or filled one tag at a time through fillTagValue. equals and hashCode
 * compare the same four fields in the same order, so equal addresses get equal hash codes.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

/**
 * 即时消息地址
 */
public final class VcardInstantMessageAddress extends Message {

    /**
     * The constructors never assign these DEFAULT_ values, so every field stays null until it is
     * set.
     */
    public static final String DEFAULT_LABEL = "";
    public static final Integer DEFAULT_LABELTYPE = 0;
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_SERVICE = "";

    public static final int TAG_LABEL = 1;
    public static final int TAG_LABELTYPE = 2;
    public static final int TAG_USERNAME = 3;
    public static final int TAG_SERVICE = 4;

    /**
     * 显示的标签
     */
    public String label;

    /**
     * 标签类型
     */
    public Integer labelType;

    /**
     * 信息用户名
     */
    public String username;

    /**
     * 服务名称
     */
    public String service;

    public VcardInstantMessageAddress() {
    }

    /**
     * Copies each field reference from source, and a null source yields an instance whose fields
     * are all null.
     */
    public VcardInstantMessageAddress(VcardInstantMessageAddress source) {
        super();
        if (source != null) {
            this.label = source.label;
            this.labelType = source.labelType;
            this.username = source.username;
            this.service = source.service;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardInstantMessageAddress)) {
            return false;
        }

        final VcardInstantMessageAddress o = (VcardInstantMessageAddress) other;
        return equals(label, o.label) && equals(labelType, o.labelType) && equals(username, o.username) && equals(service, o.service);
    }

    /**
     * Stores value in the field whose tag matches and casts it to that field's type, so a value of
     * the wrong class throws ClassCastException. A null value clears the field, an unknown tag
     * changes nothing, and this same instance is returned so calls can be chained.
     */
    public final VcardInstantMessageAddress fillTagValue(final int tag, final Object value) {
        final VcardInstantMessageAddress b = this;
        switch (tag) {
        case TAG_LABEL: {
            b.label = (String) value;
            break;
        }
        case TAG_LABELTYPE: {
            b.labelType = (Integer) value;
            break;
        }
        case TAG_USERNAME: {
            b.username = (String) value;
            break;
        }
        case TAG_SERVICE: {
            b.service = (String) value;
            break;
        }
        default:
            break;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        // Zero in the inherited hashCode field means the hash is not yet computed. A result that
        // is itself zero, as when all four fields are null, is recomputed on each call.
        if (hash == 0) {
            int result = label != null ? label.hashCode() : 0;
            result = result * 37 + (labelType != null ? labelType.hashCode() : 0);
            result = result * 37 + (username != null ? username.hashCode() : 0);
            result = result * 37 + (service != null ? service.hashCode() : 0);
            this.hashCode = hash = result;
        }
        return hash;
    }
}

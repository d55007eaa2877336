/*
 * Carries one social-media profile entry of a vCard as a Wire protobuf message with five nullable
 * String fields under tags 1 to 5. Instances are built empty, copied field by field from another
 * profile, or filled per tag by fillTagValue, which returns the same object so calls can be
 * chained. equals and hashCode use the same five fields, keeping equal profiles at equal hash
 * codes.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

/**
 * 社交媒体
 */
public final class VcardSocialProfile extends Message {

    /**
     * All five defaults are empty strings, but the constructors never assign them, so unset fields
     * read as null rather than "".
     */
    public static final String DEFAULT_LABEL = "";
    public static final String DEFAULT_URLSTRING = "";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_USERIDENTIFIER = "";
    public static final String DEFAULT_SERVICE = "";

    public static final int TAG_LABEL = 1;
    public static final int TAG_URLSTRING = 2;
    public static final int TAG_USERNAME = 3;
    public static final int TAG_USERIDENTIFIER = 4;
    public static final int TAG_SERVICE = 5;

    /**
     * 显示的标签
     */
    public String label;

    /**
     * URL字符串
     */
    public String urlString;

    /**
     * 用户名
     */
    public String username;

    /**
     * 用户标识符
     */
    public String userIdentifier;

    /**
     * 服务名称
     */
    public String service;

    public VcardSocialProfile() {
    }

    /**
     * A null source gives an all-null profile; otherwise the five references are shared with
     * source.
     */
    public VcardSocialProfile(VcardSocialProfile source) {
        super();
        if (source != null) {
            this.label = source.label;
            this.urlString = source.urlString;
            this.username = source.username;
            this.userIdentifier = source.userIdentifier;
            this.service = source.service;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcardSocialProfile)) {
            return false;
        }

        final VcardSocialProfile o = (VcardSocialProfile) other;
        return equals(label, o.label) && equals(urlString, o.urlString) && equals(username, o.username) && equals(userIdentifier, o.userIdentifier)
               && equals(service, o.service);
    }

    /**
     * Unlike the address types, this message has no Integer field, so every case casts to String.
     * A null value clears the field and an unknown tag is a no-op.
     */
    public final VcardSocialProfile fillTagValue(final int tag, final Object value) {
        final VcardSocialProfile b = this;
        switch (tag) {
        case TAG_LABEL: {
            b.label = (String) value;
            break;
        }
        case TAG_URLSTRING: {
            b.urlString = (String) value;
            break;
        }
        case TAG_USERNAME: {
            b.username = (String) value;
            break;
        }
        case TAG_USERIDENTIFIER: {
            b.userIdentifier = (String) value;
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
        // Folds the fields in declaration order with a multiplier of 37, so swapping two field
        // values, such as username and service, usually changes the result.
        if (hash == 0) {
            int result = label != null ? label.hashCode() : 0;
            result = result * 37 + (urlString != null ? urlString.hashCode() : 0);
            result = result * 37 + (username != null ? username.hashCode() : 0);
            result = result * 37 + (userIdentifier != null ? userIdentifier.hashCode() : 0);
            result = result * 37 + (service != null ? service.hashCode() : 0);
            this.hashCode = hash = result;
        }
        return hash;
    }
}

/*
 * Wire message with three string fields and a list at tags 1 to 4. fillTagValue fills them by tag,
 * the copy constructor clones another instance, and equals and hashCode cover all four fields in
 * tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PropertyVO extends Message {
    public static final String DEFAULT_PROPERTY = "";
    public static final String DEFAULT_PROPERTYID = "";
    public static final List DEFAULT_TARGETUSERIDS = Collections.emptyList();
    public static final String DEFAULT_USERID = "";
    public static final int TAG_PROPERTY = 3;
    public static final int TAG_PROPERTYID = 2;
    public static final int TAG_TARGETUSERIDS = 4;
    public static final int TAG_USERID = 1;
    public String property;
    public String propertyId;
    public List targetUserIds;
    public String userId;

    /**
     * A null source gives an instance with all fields null; only the list passes through copyOf.
     */
    public PropertyVO(PropertyVO source) {
        super();
        if (source != null) {
            this.userId = source.userId;
            this.propertyId = source.propertyId;
            this.property = source.property;
            this.targetUserIds = copyOf(source.targetUserIds);
        }
    }

    public PropertyVO() {
    }

    public final PropertyVO fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userId = (String) obj;
                break;
            case 2:
                this.propertyId = (String) obj;
                break;
            case 3:
                this.property = (String) obj;
                break;
            // Tag 4 is the only branch that wraps its value with immutableCopyOf. Unknown tags
            // fall through and return this unchanged.
            case 4:
                this.targetUserIds = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PropertyVO)) {
            return false;
        }
        PropertyVO propertyVO = (PropertyVO) obj;
        // The comparison stops at the first differing field, checked in tag order.
        return equals(this.userId, propertyVO.userId) && equals(this.propertyId, propertyVO.propertyId) && equals(this.property, propertyVO.property) && equals(this.targetUserIds, propertyVO.targetUserIds);
    }

    public final int hashCode() {
        // The base class hashCode field holds the cached value, and zero means it must be computed
        // again.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null list adds 1 rather than 0, so an instance with every field null hashes to
        // ((0*37+0)*37+0)*37+1 = 1.
        int hashCode = ((((((this.userId != null ? this.userId.hashCode() : 0) * 37) + (this.propertyId != null ? this.propertyId.hashCode() : 0)) * 37) + (this.property != null ? this.property.hashCode() : 0)) * 37) + (this.targetUserIds != null ? this.targetUserIds.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }
}

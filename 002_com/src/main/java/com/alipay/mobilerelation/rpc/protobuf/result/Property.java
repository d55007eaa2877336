/*
 * Wire message with two string fields at tags 1 and 2, which fillTagValue sets by tag number and
 * which equals and hashCode read in the same order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class Property extends Message {
    public static final String DEFAULT_PROPERTY = "";
    public static final String DEFAULT_PROPERTYID = "";
    public static final int TAG_PROPERTY = 2;
    public static final int TAG_PROPERTYID = 1;
    public String property;
    public String propertyId;

    public Property(Property source) {
        super();
        if (source != null) {
            this.propertyId = source.propertyId;
            this.property = source.property;
        }
    }

    public Property() {
    }

    /**
     * Tags other than 1 and 2 leave the object unchanged, and the method returns this either way.
     */
    public final Property fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.propertyId = (String) obj;
                break;
            case 2:
                this.property = (String) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Property)) {
            return false;
        }
        Property property = (Property) obj;
        return equals(this.propertyId, property.propertyId) && equals(this.property, property.property);
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The propertyId hash is multiplied by 37 and the property hash is added, with null
        // counting as 0. With both fields null the result is 0, which is never kept as a cached
        // value, so the sum is redone on every call.
        int hashCode = ((this.propertyId != null ? this.propertyId.hashCode() : 0) * 37) + (this.property != null ? this.property.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}

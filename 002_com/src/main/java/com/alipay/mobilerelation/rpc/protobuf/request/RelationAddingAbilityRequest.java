/*
 * Wire message with two strings, source (tag 1) and bizType (tag 2). fillTagValue maps tag numbers
 * to these fields, and the copy constructor copies both references. equals and hashCode compare
 * and hash source first, then bizType.
 */
package com.alipay.mobilerelation.rpc.protobuf.request;

import com.squareup.wire.Message;

public final class RelationAddingAbilityRequest extends Message {
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_SOURCE = "";
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_SOURCE = 1;
    public String bizType;
    public String source;

    public RelationAddingAbilityRequest() {
    }

    public RelationAddingAbilityRequest(RelationAddingAbilityRequest relationAddingAbilityRequest) {
        super();
        if (relationAddingAbilityRequest != null) {
            this.source = relationAddingAbilityRequest.source;
            this.bizType = relationAddingAbilityRequest.bizType;
        }
    }

    /**
     * Tags other than 1 and 2 are ignored; returning this allows chained calls.
     */
    public final RelationAddingAbilityRequest fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.source = (String) obj;
                break;
            case 2:
                this.bizType = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelationAddingAbilityRequest)) {
            return false;
        }
        RelationAddingAbilityRequest relationAddingAbilityRequest = (RelationAddingAbilityRequest) obj;
        return equals(this.source, relationAddingAbilityRequest.source) && equals(this.bizType, relationAddingAbilityRequest.bizType);
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // source is weighted by 37 and bizType is added, so swapping the two values generally
            // changes the hash. With both null the result is 0, which is not cached.
            int hashCode = ((this.source != null ? this.source.hashCode() : 0) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0);
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }
}

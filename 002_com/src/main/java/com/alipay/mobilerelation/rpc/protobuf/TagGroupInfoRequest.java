/*
 * Carries one user ID string under tag 1. The copy constructor accepts null, equals compares only
 * userId, hashCode caches the userId hash in the inherited field, and fillTagValue ignores any tag
 * other than 1.
 */
package com.alipay.mobilerelation.rpc.protobuf;

import com.squareup.wire.Message;

public final class TagGroupInfoRequest extends Message {
    public static final String DEFAULT_USERID = "";
    public static final int TAG_USERID = 1;
    public String userId;

    public TagGroupInfoRequest() {
    }

    public TagGroupInfoRequest(TagGroupInfoRequest other) {
        super();
        if (other != null) {
            this.userId = other.userId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TagGroupInfoRequest) {
            return equals(this.userId, ((TagGroupInfoRequest) other).userId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null userId hashes to 0, which also leaves the cache unset, so the hash is recomputed
        // on the next call.
        int result2 = this.userId != null ? this.userId.hashCode() : 0;
        this.hashCode = result2;
        return result2;
    }

    /**
     * Returns this for chaining. A value for tag 1 that is not a String fails the cast with
     * ClassCastException.
     */
    public final TagGroupInfoRequest fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.userId = (String) object;
                break;
        }
        return this;
    }
}

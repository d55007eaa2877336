/*
 * Carries a single scene ID string under tag 1. It has a copy constructor that accepts null,
 * equality on sceneId alone, a hash cached in the inherited field, and tag-based filling that
 * ignores any other tag.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

public final class GetDataRequest extends Message {
    public static final String DEFAULT_SCENEID = "";
    public static final int TAG_SCENEID = 1;
    public String sceneId;

    public GetDataRequest() {
    }

    public GetDataRequest(GetDataRequest other) {
        super();
        if (other != null) {
            this.sceneId = other.sceneId;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof GetDataRequest) {
            return equals(this.sceneId, ((GetDataRequest) other).sceneId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is the String hash of sceneId. A null sceneId gives 0, which the zero check
        // above treats as not yet computed, so it is recalculated on each call.
        int result2 = this.sceneId != null ? this.sceneId.hashCode() : 0;
        this.hashCode = result2;
        return result2;
    }

    public final GetDataRequest fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.sceneId = (String) object;
                break;
        }
        return this;
    }
}

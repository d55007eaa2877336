/*
 * Holds a single community id as a Wire protobuf message under tag 1. The id is set through
 * fillTagValue or the copy constructor, and equals and hashCode compare and hash that one field.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class CommunityCreateQrCodeReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_COMMUNITYID = 1;

    public String communityId;

    public CommunityCreateQrCodeReq(CommunityCreateQrCodeReq communityCreateQrCodeReq) {
        super();
        if (communityCreateQrCodeReq == null) {
            return;
        }
        this.communityId = communityCreateQrCodeReq.communityId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommunityCreateQrCodeReq)) {
            return false;
        }
        return equals(this.communityId, ((CommunityCreateQrCodeReq) obj).communityId);
    }

    /**
     * Only tag 1 is recognised, and its value is cast to String; any other tag returns this
     * untouched.
     */
    public final CommunityCreateQrCodeReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // The hash is just the id's String hash, cached in the inherited field; a null id or an id
        // whose hash is zero is recomputed on every call.
        if (hashCode == 0) {
            if (this.communityId != null) {
                hashCode = this.communityId.hashCode();
            } else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public CommunityCreateQrCodeReq() {
    }
}

/*
 * Carries a community id, a feed id and a cancel flag as one Wire protobuf message, each field
 * bound to a numeric tag. The fields are filled by fillTagValue or the copy constructor, and
 * equals and hashCode both cover all three. hashCode caches its result in a field inherited from
 * Message, so the fields should be set before its first call.
 */
package com.alipay.mcomment.rpc.req;

import com.squareup.wire.Message;

public final class RefineFeedReq extends Message {
    public static final Boolean DEFAULT_CANCEL = false;
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final int TAG_CANCEL = 3;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;

    public Boolean cancel;

    public String communityId;

    public String feedId;

    public RefineFeedReq(RefineFeedReq refineFeedReq) {
        super();
        if (refineFeedReq == null) {
            return;
        }
        this.communityId = refineFeedReq.communityId;
        this.feedId = refineFeedReq.feedId;
        this.cancel = refineFeedReq.cancel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RefineFeedReq)) {
            return false;
        }
        RefineFeedReq refineFeedReq = (RefineFeedReq) obj;
        return equals(this.communityId, refineFeedReq.communityId) && equals(this.feedId, refineFeedReq.feedId) && equals(this.cancel, refineFeedReq.cancel);
    }

    /**
     * Stores value into the field for tag 1, 2 or 3 after a cast, so a value of the wrong type
     * throws ClassCastException. Other tags are ignored, and this is returned so calls can be
     * chained.
     */
    public final RefineFeedReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            case 2:
                this.feedId = (String) value;
                return this;
            case 3:
                this.cancel = (Boolean) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int feedIdHash;
        int cancelHash;
        int hashCode = this.hashCode;
        // Zero means the hash is not yet cached; when every field is null the hash is 0, so it is
        // recomputed on each call.
        if (hashCode == 0) {
            String communityIdValue = this.communityId;
            int result = (communityIdValue != null ? communityIdValue.hashCode() : 0) * 37;
            if (this.feedId != null) {
                feedIdHash = this.feedId.hashCode();
            } else {
                feedIdHash = 0;
            }
            int combined = (result + feedIdHash) * 37;
            if (this.cancel != null) {
                cancelHash = this.cancel.hashCode();
            } else {
                cancelHash = 0;
            }
            // For example, communityId "a" with the other fields null gives (97*37+0)*37 = 132793.
            hashCode = combined + cancelHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public RefineFeedReq() {
    }
}

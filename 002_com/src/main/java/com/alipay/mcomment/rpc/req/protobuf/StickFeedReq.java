/*
 * Wire protobuf message holding a feed id and a community id as the request for sticking a feed.
 * In fillTagValue, tag 1 sets feedId and tag 2 sets communityId. equals and hashCode use the two
 * fields in that order.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class StickFeedReq extends Message {

    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_FEEDID = 1;
    public static final int TAG_COMMUNITYID = 2;
    public String communityId;
    public String feedId;

    public StickFeedReq() {
    }

    /**
     * A null builder leaves both fields null; otherwise the two references are copied.
     */
    public StickFeedReq(StickFeedReq builder) {
        super();
        if (builder != null) {
            this.feedId = builder.feedId;
            this.communityId = builder.communityId;
        }
    }

    /**
     * Other tags are ignored, a non-String value throws ClassCastException, and this is returned
     * for chaining.
     */
    public final StickFeedReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feedId = (String) value;
                break;
            case 2:
                this.communityId = (String) value;
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof StickFeedReq)) {
            StickFeedReq other = (StickFeedReq) o;
            return (equals(this.feedId, other.feedId)) && (equals(this.communityId, other.communityId));
        }
        return false;
    }

    /**
     * Example: feedId "f" with communityId null gives 102*37 = 3774, which is cached in the
     * inherited field. A 0 result is not cached and is recomputed each call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.feedId != null ? this.feedId.hashCode() : 0;
            result = result * 37 + (this.communityId != null ? this.communityId.hashCode() : 0);
            this.hashCode = (hashCode = result);
        }
        return hashCode;
    }
}

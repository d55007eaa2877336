/*
 * Carries a community id, a feed id and an integer type as a Wire message with tags 1 to 3. The
 * copy constructor, fillTagValue, equals and hashCode handle these fields in that order.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class ShareFeedReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;
    public static final int TAG_TYPE = 3;

    public String communityId;

    public String feedId;

    /**
     * Boxed, so null and 0 are distinct for equals even though both hash to 0.
     */
    public Integer type;

    public ShareFeedReq() {
    }

    public ShareFeedReq(ShareFeedReq shareFeedReq) {
        super();
        if (shareFeedReq == null) {
            return;
        }
        this.communityId = shareFeedReq.communityId;
        this.feedId = shareFeedReq.feedId;
        this.type = shareFeedReq.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShareFeedReq)) {
            return false;
        }
        ShareFeedReq shareFeedReq = (ShareFeedReq) obj;
        return equals(this.communityId, shareFeedReq.communityId) && equals(this.feedId, shareFeedReq.feedId) && equals(this.type, shareFeedReq.type);
    }

    public final ShareFeedReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                return this;
            case 2:
                this.feedId = (String) obj;
                return this;
            case 3:
                // Expects an Integer; a Long or other Number throws ClassCastException rather than
                // being converted.
                this.type = (Integer) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = this.communityId != null ? this.communityId.hashCode() : 0;
            int hashCode2 = this.feedId != null ? this.feedId.hashCode() : 0;
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            int hashCode3 = this.type != null ? this.type.hashCode() : 0;
            // An Integer hashes to its own value, so null ids with type 3 give (0*37+0)*37+3 = 3.
            // With type 0 the result is 0 and is recomputed on every call.
            this.hashCode = (i2 * 37) + hashCode3;
            return this.hashCode;
        }
        return i;
    }
}

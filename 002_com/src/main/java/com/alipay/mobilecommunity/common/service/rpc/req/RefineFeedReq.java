/*
 * Carries a community id, a feed id and a cancel flag as a Wire message with tags 1 to 3. The same
 * three fields, in tag order, drive the copy constructor, fillTagValue, equals and hashCode.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class RefineFeedReq extends Message {
    public static final Boolean DEFAULT_CANCEL = false;
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final int TAG_CANCEL = 3;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;

    /**
     * Boxed, so an unset cancel (null) is not equal to an explicit false.
     */
    public Boolean cancel;

    public String communityId;

    public String feedId;

    public RefineFeedReq() {
    }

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
        // Short-circuits at the first differing field, comparing communityId, then feedId, then
        // cancel.
        return equals(this.communityId, refineFeedReq.communityId) && equals(this.feedId, refineFeedReq.feedId) && equals(this.cancel, refineFeedReq.cancel);
    }

    public final RefineFeedReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                return this;
            case 2:
                this.feedId = (String) obj;
                return this;
            case 3:
                // Expects a Boolean; a String such as "true" throws ClassCastException rather than
                // being parsed.
                this.cancel = (Boolean) obj;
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
            int hashCode3 = this.cancel != null ? this.cancel.hashCode() : 0;
            // E.g. null ids with cancel true give (0*37+0)*37+1231 = 1231. The result is stored so
            // later calls skip the work, but later field assignments do not reset it, so set
            // fields before hashing.
            this.hashCode = (i2 * 37) + hashCode3;
            return this.hashCode;
        }
        return i;
    }
}

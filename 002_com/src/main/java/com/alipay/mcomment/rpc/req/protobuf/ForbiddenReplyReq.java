/*
 * Holds a community id and a feed id, under tags 1 and 2, as a Wire protobuf message. Values come
 * in through fillTagValue or the copy constructor. equals needs both fields to match, and hashCode
 * mixes them and keeps the result in a field inherited from Message, which is not refreshed if a
 * field changes later.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class ForbiddenReplyReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;

    public String communityId;

    public String feedId;

    /**
     * Null input leaves both ids null.
     */
    public ForbiddenReplyReq(ForbiddenReplyReq forbiddenReplyReq) {
        super();
        if (forbiddenReplyReq == null) {
            return;
        }
        this.communityId = forbiddenReplyReq.communityId;
        this.feedId = forbiddenReplyReq.feedId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ForbiddenReplyReq)) {
            return false;
        }
        ForbiddenReplyReq forbiddenReplyReq = (ForbiddenReplyReq) obj;
        return equals(this.communityId, forbiddenReplyReq.communityId) && equals(this.feedId, forbiddenReplyReq.feedId);
    }

    /**
     * A value for tag 1 or 2 that is not a String fails the cast with ClassCastException; any
     * other tag is skipped.
     */
    public final ForbiddenReplyReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            case 2:
                this.feedId = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int communityIdHash;
        int feedIdHash;
        int hashCode = this.hashCode;
        // Zero is read as not computed yet.
        if (hashCode == 0) {
            String communityIdValue = this.communityId;
            if (communityIdValue != null) {
                communityIdHash = communityIdValue.hashCode();
            } else {
                communityIdHash = 0;
            }
            int result = communityIdHash * 37;
            String feedIdValue = this.feedId;
            if (feedIdValue != null) {
                feedIdHash = feedIdValue.hashCode();
            } else {
                feedIdHash = 0;
            }
            // For example, communityId "a" with feedId null gives 97*37+0 = 3589.
            hashCode = result + feedIdHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public ForbiddenReplyReq() {
    }
}

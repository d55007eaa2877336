/*
 * Holds a community id and a feed id under tags 1 and 2 as a Wire protobuf message. It has the
 * same fields and hashing scheme as ForbiddenReplyReq but is a distinct type, so the instanceof
 * check in equals never treats the two as equal.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class OpenReplyReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;

    public String communityId;

    public String feedId;

    /**
     * A null source leaves both fields null.
     */
    public OpenReplyReq(OpenReplyReq openReplyReq) {
        super();
        if (openReplyReq == null) {
            return;
        }
        this.communityId = openReplyReq.communityId;
        this.feedId = openReplyReq.feedId;
    }

    /**
     * Compares both ids through the equals(Object, Object) helper inherited from Message.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenReplyReq)) {
            return false;
        }
        OpenReplyReq openReplyReq = (OpenReplyReq) obj;
        return equals(this.communityId, openReplyReq.communityId) && equals(this.feedId, openReplyReq.feedId);
    }

    /**
     * Each known tag stores its String after a cast; an unknown tag returns this unchanged.
     */
    public final OpenReplyReq fillTagValue(int tag, Object value) {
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
        // Zero marks the cache as empty, so a result of 0 is recomputed on each call.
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
            // feedId "a" alone gives 0*37+97 = 97.
            hashCode = result + feedIdHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public OpenReplyReq() {
    }
}

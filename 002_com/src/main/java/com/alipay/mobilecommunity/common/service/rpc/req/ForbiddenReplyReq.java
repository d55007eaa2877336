/*
 * Wire protobuf message that pairs a communityId string (tag 1) with a feedId string (tag 2).
 * Fields are set directly, by tag through fillTagValue, or by copying another instance. equals
 * requires both strings to match, and hashCode mixes them in tag order and caches the result in
 * the inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class ForbiddenReplyReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;
    public String communityId;
    public String feedId;

    public ForbiddenReplyReq() {
    }

    public ForbiddenReplyReq(ForbiddenReplyReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.feedId = builder.feedId;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ForbiddenReplyReq)) {
            return false;
        }
        ForbiddenReplyReq forbiddenReplyReq = (ForbiddenReplyReq) obj;
        if (!equals(this.communityId, forbiddenReplyReq.communityId) || !equals(this.feedId, forbiddenReplyReq.feedId)) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 1 sets communityId and tag 2 sets feedId; other tags are ignored, a non-String value
     * throws ClassCastException, and the method returns this for chaining.
     */
    public final ForbiddenReplyReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                break;
            case 2:
                this.feedId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // The hash is communityId hash * 37 + feedId hash, with null counted as 0. For
            // example, a null communityId and feedId "b" (hash 98) give 98. Because 0 marks an
            // empty cache, a message with both fields null is rehashed on each call.
            int hashCode = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.feedId != null) {
                i = this.feedId.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}

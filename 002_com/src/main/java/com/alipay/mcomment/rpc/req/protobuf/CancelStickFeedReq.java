/*
 * Wraps a feed id and a community id as a Wire protobuf message; here feedId carries tag 1 and
 * communityId carries tag 2. The copy constructor and fillTagValue set the fields, and equals and
 * hashCode read both. hashCode caches its value in a field inherited from Message.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class CancelStickFeedReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final int TAG_COMMUNITYID = 2;
    public static final int TAG_FEEDID = 1;

    public String communityId;

    public String feedId;

    /**
     * A null source leaves both fields null; otherwise the two string references are taken over.
     */
    public CancelStickFeedReq(CancelStickFeedReq cancelStickFeedReq) {
        super();
        if (cancelStickFeedReq == null) {
            return;
        }
        this.feedId = cancelStickFeedReq.feedId;
        this.communityId = cancelStickFeedReq.communityId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CancelStickFeedReq)) {
            return false;
        }
        CancelStickFeedReq cancelStickFeedReq = (CancelStickFeedReq) obj;
        return equals(this.feedId, cancelStickFeedReq.feedId) && equals(this.communityId, cancelStickFeedReq.communityId);
    }

    /**
     * Tag 1 fills feedId and tag 2 fills communityId, each cast to String; unknown tags leave the
     * message unchanged.
     */
    public final CancelStickFeedReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feedId = (String) value;
                return this;
            case 2:
                this.communityId = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int communityIdHash;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            String feedIdValue = this.feedId;
            int feedIdHash = feedIdValue != null ? feedIdValue.hashCode() : 0;
            int result = feedIdHash * 37;
            String communityIdValue = this.communityId;
            if (communityIdValue != null) {
                communityIdHash = communityIdValue.hashCode();
            } else {
                communityIdHash = 0;
            }
            // feedId is weighted by 37 before communityId is added, so feedId "a" alone gives 3589
            // while communityId "a" alone gives 97.
            hashCode = result + communityIdHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public CancelStickFeedReq() {
    }
}

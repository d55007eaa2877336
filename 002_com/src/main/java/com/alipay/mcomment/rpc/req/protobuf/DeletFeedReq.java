/*
 * Represents a feed deletion request as a Wire protobuf message: feedId under tag 1, a pullToBlack
 * flag under tag 2 and blackReason under tag 3. fillTagValue and the copy constructor populate it,
 * and equals compares the three fields. hashCode combines them in tag order and caches the sum in
 * a field inherited from Message.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class DeletFeedReq extends Message {
    public static final String DEFAULT_BLACKREASON = "";
    public static final String DEFAULT_FEEDID = "";
    public static final Boolean DEFAULT_PULLTOBLACK = false;
    public static final int TAG_BLACKREASON = 3;
    public static final int TAG_FEEDID = 1;
    public static final int TAG_PULLTOBLACK = 2;

    public String blackReason;

    public String feedId;

    public Boolean pullToBlack;

    /**
     * Copying from null leaves all three fields null instead of failing.
     */
    public DeletFeedReq(DeletFeedReq deletFeedReq) {
        super();
        if (deletFeedReq == null) {
            return;
        }
        this.feedId = deletFeedReq.feedId;
        this.pullToBlack = deletFeedReq.pullToBlack;
        this.blackReason = deletFeedReq.blackReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeletFeedReq)) {
            return false;
        }
        DeletFeedReq deletFeedReq = (DeletFeedReq) obj;
        return equals(this.feedId, deletFeedReq.feedId) && equals(this.pullToBlack, deletFeedReq.pullToBlack) && equals(this.blackReason, deletFeedReq.blackReason);
    }

    /**
     * Tag 2 must carry a Boolean and tags 1 and 3 must carry a String, or the cast throws
     * ClassCastException; other tags leave the object as it was.
     */
    public final DeletFeedReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feedId = (String) value;
                return this;
            case 2:
                this.pullToBlack = (Boolean) value;
                return this;
            case 3:
                this.blackReason = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int feedIdHash;
        int pullToBlackHash;
        int blackReasonHash;
        int hashCode = this.hashCode;
        // Zero doubles as the not-computed marker, so a message whose fields hash to 0 is
        // recomputed on each call.
        if (hashCode == 0) {
            String feedIdValue = this.feedId;
            if (feedIdValue != null) {
                feedIdHash = feedIdValue.hashCode();
            } else {
                feedIdHash = 0;
            }
            int result = feedIdHash * 37;
            if (this.pullToBlack != null) {
                pullToBlackHash = this.pullToBlack.hashCode();
            } else {
                pullToBlackHash = 0;
            }
            int withPullToBlack = (result + pullToBlackHash) * 37;
            if (this.blackReason != null) {
                blackReasonHash = this.blackReason.hashCode();
            } else {
                blackReasonHash = 0;
            }
            // For example, feedId "a" with pullToBlack = FALSE gives (97*37+1237)*37 = 178562.
            hashCode = withPullToBlack + blackReasonHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public DeletFeedReq() {
    }
}

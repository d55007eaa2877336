/*
 * Describes a reply deletion request as a Wire protobuf message: community, feed and reply ids
 * under tags 1 to 3, a pullToBlack flag under tag 4 and a blackReason string under tag 5. Callers
 * fill it through fillTagValue or the copy constructor. equals compares all five fields in tag
 * order, and hashCode folds them in the same order. hashCode stores its result in a field
 * inherited from Message and never clears it, so all fields should be set before hashCode is first
 * called.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.squareup.wire.Message;

public final class DelReplyReq extends Message {
    public static final String DEFAULT_BLACKREASON = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final Boolean DEFAULT_PULLTOBLACK = false;
    public static final String DEFAULT_REPLYID = "";
    public static final int TAG_BLACKREASON = 5;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;
    public static final int TAG_PULLTOBLACK = 4;
    public static final int TAG_REPLYID = 3;

    public String blackReason;

    public String communityId;

    public String feedId;

    public Boolean pullToBlack;

    public String replyId;

    /**
     * A null source yields a message with every field null; otherwise all five references are
     * taken over as they are, the Boolean included.
     */
    public DelReplyReq(DelReplyReq delReplyReq) {
        super();
        if (delReplyReq == null) {
            return;
        }
        this.communityId = delReplyReq.communityId;
        this.feedId = delReplyReq.feedId;
        this.replyId = delReplyReq.replyId;
        this.pullToBlack = delReplyReq.pullToBlack;
        this.blackReason = delReplyReq.blackReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DelReplyReq)) {
            return false;
        }
        DelReplyReq delReplyReq = (DelReplyReq) obj;
        return equals(this.communityId, delReplyReq.communityId) && equals(this.feedId, delReplyReq.feedId) && equals(this.replyId, delReplyReq.replyId) && equals(this.pullToBlack, delReplyReq.pullToBlack) && equals(this.blackReason, delReplyReq.blackReason);
    }

    /**
     * Maps each tag from 1 to 5 onto its field as the TAG_ constants number them. Tag 4 needs a
     * Boolean and the rest need a String, or the cast throws ClassCastException. Unknown tags are
     * dropped and this is returned.
     */
    public final DelReplyReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            case 2:
                this.feedId = (String) value;
                return this;
            case 3:
                this.replyId = (String) value;
                return this;
            case 4:
                this.pullToBlack = (Boolean) value;
                return this;
            case 5:
                this.blackReason = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int communityIdHash;
        int feedIdHash;
        int replyIdHash;
        int pullToBlackHash;
        int blackReasonHash;
        int hashCode = this.hashCode;
        // Each step multiplies the running total by 37 before adding the next field's hash, with
        // null counting as 0; int overflow simply wraps around.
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
            int withFeedId = (result + feedIdHash) * 37;
            String replyIdValue = this.replyId;
            if (replyIdValue != null) {
                replyIdHash = replyIdValue.hashCode();
            } else {
                replyIdHash = 0;
            }
            int withReplyId = (withFeedId + replyIdHash) * 37;
            if (this.pullToBlack != null) {
                pullToBlackHash = this.pullToBlack.hashCode();
            } else {
                pullToBlackHash = 0;
            }
            int withPullToBlack = (withReplyId + pullToBlackHash) * 37;
            if (this.blackReason != null) {
                blackReasonHash = this.blackReason.hashCode();
            } else {
                blackReasonHash = 0;
            }
            // With only pullToBlack = TRUE set, the result is 1231*37 = 45547.
            hashCode = withPullToBlack + blackReasonHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public DelReplyReq() {
    }
}

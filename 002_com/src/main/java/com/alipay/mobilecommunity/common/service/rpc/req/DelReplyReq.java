/*
 * Request message that identifies a reply by community, feed and reply id, with a pullToBlack flag
 * and a blackReason string. Fields are set by tags 1 to 5 through fillTagValue or copied from
 * another request, and equals and hashCode walk them in tag order. The hash is cached after the
 * first computation, so every field should be set before hashCode is first called.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class DelReplyReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_REPLYID = "";
    /**
     * Nothing here applies these defaults; pullToBlack stays null, not false, until a value is
     * assigned.
     */
    public static final Boolean DEFAULT_PULLTOBLACK = false;
    public static final String DEFAULT_BLACKREASON = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;
    public static final int TAG_REPLYID = 3;
    public static final int TAG_PULLTOBLACK = 4;
    public static final int TAG_BLACKREASON = 5;
    public String communityId;
    public String feedId;
    public String replyId;
    public Boolean pullToBlack;
    public String blackReason;

    public DelReplyReq() {
    }

    /**
     * A null argument yields a request with all five fields null; otherwise each field is taken
     * from the source as is.
     */
    public DelReplyReq(DelReplyReq delreplyreq) {
        super();
        if (delreplyreq != null) {
            communityId = delreplyreq.communityId;
            feedId = delreplyreq.feedId;
            replyId = delreplyreq.replyId;
            pullToBlack = delreplyreq.pullToBlack;
            blackReason = delreplyreq.blackReason;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof DelReplyReq) {
                DelReplyReq delreplyreq = (DelReplyReq) obj;
                if (equals(communityId, delreplyreq.communityId) && equals(feedId, delreplyreq.feedId)
                        && equals(replyId, delreplyreq.replyId)
                        && equals(pullToBlack, delreplyreq.pullToBlack)
                        && equals(blackReason, delreplyreq.blackReason))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tags outside 1 to 5 are ignored; a value whose type does not match its field, such as a
     * String for tag 4, throws ClassCastException.
     */
    public final DelReplyReq fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                communityId = (String) obj;
                break;

            case 2: // '\002'
                feedId = (String) obj;
                break;

            case 3: // '\003'
                replyId = (String) obj;
                break;

            case 4: // '\004'
                pullToBlack = (Boolean) obj;
                break;

            case 5: // '\005'
                blackReason = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int communityIdHash;
            int feedIdHash;
            int replyIdHash;
            int pullToBlackHash;
            int blackReasonHash;
            if (communityId != null)
                communityIdHash = communityId.hashCode();
            else
                communityIdHash = 0;
            // Each step multiplies the running total by 37 before adding the next field, so
            // communityId ends up weighted by 37^4 and blackReason by 1; integer overflow wraps
            // silently.
            communityIdHash *= 37;
            if (feedId != null)
                feedIdHash = feedId.hashCode();
            else
                feedIdHash = 0;
            feedIdHash = (communityIdHash + feedIdHash) * 37;
            if (replyId != null)
                replyIdHash = replyId.hashCode();
            else
                replyIdHash = 0;
            replyIdHash = (feedIdHash + replyIdHash) * 37;
            // Boolean.hashCode gives 1231 for true and 1237 for false; with all other fields null,
            // true yields 1231*37=45547.
            if (pullToBlack != null)
                pullToBlackHash = pullToBlack.hashCode();
            else
                pullToBlackHash = 0;
            pullToBlackHash = (replyIdHash + pullToBlackHash) * 37;
            if (blackReason != null)
                blackReasonHash = blackReason.hashCode();
            else
                blackReasonHash = 0;
            blackReasonHash += pullToBlackHash;
            hashCode = blackReasonHash;
            result = blackReasonHash;
        }
        return result;
    }
}

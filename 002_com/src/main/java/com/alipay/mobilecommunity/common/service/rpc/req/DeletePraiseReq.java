/*
 * Request message that identifies a praise by community, feed, praiseId and praiseUserId, plus a
 * pullToBlack flag and a blackReason string. The six fields are set by tag through fillTagValue or
 * copied by the copy constructor, and equals and hashCode both visit them in tag order 1 to 6.
 * hashCode stores its result in the inherited cache field, so all fields should be set before the
 * first call; changing one afterwards leaves the cached hash stale.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class DeletePraiseReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_PRAISEID = "";
    public static final String DEFAULT_PRAISEUSERID = "";
    /**
     * No code in this class assigns these defaults; a new request has every field null.
     */
    public static final Boolean DEFAULT_PULLTOBLACK = false;
    public static final String DEFAULT_BLACKREASON = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;
    public static final int TAG_PRAISEID = 3;
    public static final int TAG_PRAISEUSERID = 4;
    public static final int TAG_PULLTOBLACK = 5;
    public static final int TAG_BLACKREASON = 6;
    public String communityId;

    public String feedId;

    public String praiseId;

    public String praiseUserId;

    public Boolean pullToBlack;

    public String blackReason;

    public DeletePraiseReq() {
    }

    /**
     * A null argument gives a request with every field null; otherwise all six fields take the
     * source's values as is.
     */
    public DeletePraiseReq(DeletePraiseReq delepraisereq) {
        super();
        if (delepraisereq != null) {
            communityId = delepraisereq.communityId;
            feedId = delepraisereq.feedId;
            praiseId = delepraisereq.praiseId;
            praiseUserId = delepraisereq.praiseUserId;
            pullToBlack = delepraisereq.pullToBlack;
            blackReason = delepraisereq.blackReason;
        }
    }

    /**
     * Returns true at once for the same reference; otherwise the other object must be a
     * DeletePraiseReq and all six fields must match, checked in tag order and stopping at the
     * first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof DeletePraiseReq) {
                DeletePraiseReq delepraisereq = (DeletePraiseReq) obj;
                if (equals(communityId, delepraisereq.communityId) && equals(feedId, delepraisereq.feedId)
                        && equals(praiseId, delepraisereq.praiseId)
                        && equals(praiseUserId, delepraisereq.praiseUserId)
                        && equals(pullToBlack, delepraisereq.pullToBlack)
                        && equals(blackReason, delepraisereq.blackReason))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tag numbers map to fields as in the TAG_ constants; any other tag is ignored, and a value of
     * the wrong type throws ClassCastException.
     */
    public final DeletePraiseReq fillTagValue(int i, Object obj) {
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
                praiseId = (String) obj;
                break;

            case 4: // '\004'
                praiseUserId = (String) obj;
                break;

            case 5: // '\005'
                pullToBlack = (Boolean) obj;
                break;

            case 6: // '\006'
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
            int praiseIdHash;
            int praiseUserIdHash;
            int pullToBlackHash;
            int blackReasonHash;
            if (communityId != null)
                communityIdHash = communityId.hashCode();
            else
                communityIdHash = 0;
            // The running total is multiplied by 37 before each later field is added, so equal ids
            // in different fields give different hashes; overflow wraps silently.
            communityIdHash *= 37;
            if (feedId != null)
                feedIdHash = feedId.hashCode();
            else
                feedIdHash = 0;
            feedIdHash = (communityIdHash + feedIdHash) * 37;
            if (praiseId != null)
                praiseIdHash = praiseId.hashCode();
            else
                praiseIdHash = 0;
            praiseIdHash = (feedIdHash + praiseIdHash) * 37;
            if (praiseUserId != null)
                praiseUserIdHash = praiseUserId.hashCode();
            else
                praiseUserIdHash = 0;
            praiseUserIdHash = (praiseIdHash + praiseUserIdHash) * 37;
            // A Boolean flag hashes to 1231 for true or 1237 for false; with all other fields
            // null, true yields 1231*37=45547.
            if (pullToBlack != null)
                pullToBlackHash = pullToBlack.hashCode();
            else
                pullToBlackHash = 0;
            pullToBlackHash = (praiseUserIdHash + pullToBlackHash) * 37;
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

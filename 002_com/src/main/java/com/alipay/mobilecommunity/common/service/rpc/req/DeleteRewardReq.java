/*
 * Request message that identifies a reward by community, feed, rewardId and rewardUserId, plus a
 * pullToBlack flag and a blackReason string. Each field can be set by tags 1 to 6 through
 * fillTagValue or taken from another request by the copy constructor, and equals and hashCode
 * compare and hash the six fields in that same order. The computed hash is cached in the inherited
 * hashCode field, so fields should be final before hashCode is first called.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class DeleteRewardReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_REWARDID = "";
    public static final String DEFAULT_REWARDUSERID = "";
    /**
     * The class never copies these defaults into its fields, so unset fields stay null rather than
     * taking these values.
     */
    public static final Boolean DEFAULT_PULLTOBLACK = false;
    public static final String DEFAULT_BLACKREASON = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FEEDID = 2;
    public static final int TAG_REWARDID = 3;
    public static final int TAG_REWARDUSERID = 4;
    public static final int TAG_PULLTOBLACK = 5;
    public static final int TAG_BLACKREASON = 6;
    public String communityId;
    public String feedId;
    public String rewardId;
    public String rewardUserId;
    public Boolean pullToBlack;
    public String blackReason;

    public DeleteRewardReq() {
    }

    /**
     * With a null source every field stays null; otherwise each field is assigned the source's
     * reference directly.
     */
    public DeleteRewardReq(DeleteRewardReq delerewardreq) {
        super();
        if (delerewardreq != null) {
            communityId = delerewardreq.communityId;
            feedId = delerewardreq.feedId;
            rewardId = delerewardreq.rewardId;
            rewardUserId = delerewardreq.rewardUserId;
            pullToBlack = delerewardreq.pullToBlack;
            blackReason = delerewardreq.blackReason;
        }
    }

    /**
     * The same reference returns true and another type returns false; otherwise all six fields are
     * compared in tag order and the first mismatch gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof DeleteRewardReq) {
                DeleteRewardReq delerewardreq = (DeleteRewardReq) obj;
                if (equals(communityId, delerewardreq.communityId) && equals(feedId, delerewardreq.feedId)
                        && equals(rewardId, delerewardreq.rewardId)
                        && equals(rewardUserId, delerewardreq.rewardUserId)
                        && equals(pullToBlack, delerewardreq.pullToBlack)
                        && equals(blackReason, delerewardreq.blackReason))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only tags 1 to 6 change a field; other tags leave the request as it was. A mistyped value,
     * such as a String for tag 5, throws ClassCastException.
     */
    public final DeleteRewardReq fillTagValue(int i, Object obj) {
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
                rewardId = (String) obj;
                break;

            case 4: // '\004'
                rewardUserId = (String) obj;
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
        // 0 is the empty-cache marker, so a request whose hash is 0 is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            int communityIdHash;
            int feedIdHash;
            int rewardIdHash;
            int rewardUserIdHash;
            int pullToBlackHash;
            int blackReasonHash;
            if (communityId != null)
                communityIdHash = communityId.hashCode();
            else
                communityIdHash = 0;
            // communityId ends up weighted by 37^5 and blackReason by 1, so moving a value between
            // fields changes the hash; overflow wraps.
            communityIdHash *= 37;
            if (feedId != null)
                feedIdHash = feedId.hashCode();
            else
                feedIdHash = 0;
            feedIdHash = (communityIdHash + feedIdHash) * 37;
            if (rewardId != null)
                rewardIdHash = rewardId.hashCode();
            else
                rewardIdHash = 0;
            rewardIdHash = (feedIdHash + rewardIdHash) * 37;
            if (rewardUserId != null)
                rewardUserIdHash = rewardUserId.hashCode();
            else
                rewardUserIdHash = 0;
            rewardUserIdHash = (rewardIdHash + rewardUserIdHash) * 37;
            if (pullToBlack != null)
                pullToBlackHash = pullToBlack.hashCode();
            else
                pullToBlackHash = 0;
            // With only pullToBlack set to false (1237) the result is 1237*37=45769.
            pullToBlackHash = (rewardUserIdHash + pullToBlackHash) * 37;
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

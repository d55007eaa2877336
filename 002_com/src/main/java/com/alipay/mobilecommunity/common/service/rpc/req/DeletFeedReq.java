/*
 * Request message naming a feed by id, with a pullToBlack flag and a blackReason string.
 * fillTagValue sets them by tags 1 to 3, the copy constructor duplicates another request, and
 * equals and hashCode use the three fields in tag order, with the hash cached after its first
 * computation.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class DeletFeedReq extends Message {

    public static final String DEFAULT_FEEDID = "";
    /**
     * Not applied anywhere in this class; pullToBlack is null until set.
     */
    public static final Boolean DEFAULT_PULLTOBLACK = false;
    public static final String DEFAULT_BLACKREASON = "";
    public static final int TAG_FEEDID = 1;
    public static final int TAG_PULLTOBLACK = 2;
    public static final int TAG_BLACKREASON = 3;
    public String feedId;
    public Boolean pullToBlack;
    public String blackReason;

    public DeletFeedReq() {
    }

    /**
     * A null argument leaves all three fields null.
     */
    public DeletFeedReq(DeletFeedReq delefeedreq) {
        super();
        if (delefeedreq != null) {
            feedId = delefeedreq.feedId;
            pullToBlack = delefeedreq.pullToBlack;
            blackReason = delefeedreq.blackReason;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof DeletFeedReq) {
                DeletFeedReq delefeedreq = (DeletFeedReq) obj;
                if (equals(feedId, delefeedreq.feedId) && equals(pullToBlack,
                        delefeedreq.pullToBlack)
                        && equals(blackReason, delefeedreq.blackReason))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Other tags are ignored; the method returns this so several tags can be applied in a chain.
     */
    public final DeletFeedReq fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                feedId = (String) obj;
                break;

            case 2: // '\002'
                pullToBlack = (Boolean) obj;
                break;

            case 3: // '\003'
                blackReason = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // 0 marks the cache as empty, so a request that hashes to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            int feedIdHash;
            int pullToBlackHash;
            int blackReasonHash;
            if (feedId != null)
                feedIdHash = feedId.hashCode();
            else
                feedIdHash = 0;
            feedIdHash *= 37;
            if (pullToBlack != null)
                pullToBlackHash = pullToBlack.hashCode();
            else
                pullToBlackHash = 0;
            // With feedId null, pullToBlack false (1237) and blackReason null the result is
            // (0+1237)*37+0=45769.
            pullToBlackHash = (feedIdHash + pullToBlackHash) * 37;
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

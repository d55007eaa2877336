/*
 * Request message naming a feed and its community, with both ids as strings set by tag 1 (feedId)
 * and tag 2 (communityId). equals requires both ids to match, and hashCode folds them into one
 * cached value.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class CancelStickFeedReq extends Message {

    /**
     * These defaults are never written to the fields by this class; unset fields stay null and are
     * compared and hashed as null.
     */
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_FEEDID = 1;
    public static final int TAG_COMMUNITYID = 2;
    public String feedId;
    public String communityId;

    public CancelStickFeedReq() {
    }

    public CancelStickFeedReq(CancelStickFeedReq cancelstickfeedreq) {
        super();
        if (cancelstickfeedreq != null) {
            feedId = cancelstickfeedreq.feedId;
            communityId = cancelstickfeedreq.communityId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CancelStickFeedReq) {
                CancelStickFeedReq cancelstickfeedreq = (CancelStickFeedReq) obj;
                if (equals(feedId, cancelstickfeedreq.feedId) && equals(communityId, cancelstickfeedreq.communityId))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unrecognised tags are ignored; a non-String value for tag 1 or 2 throws ClassCastException.
     */
    public final CancelStickFeedReq fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                feedId = (String) obj;
                break;

            case 2: // '\002'
                communityId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int feedIdHash;
            int communityIdHash;
            if (feedId != null)
                feedIdHash = feedId.hashCode();
            else
                feedIdHash = 0;
            // feedId is weighted by 37 before communityId is added, so feedId "a" with communityId
            // "b" hashes to 97*37+98=3687, but swapping them gives 98*37+97=3723.
            feedIdHash *= 37;
            if (communityId != null)
                communityIdHash = communityId.hashCode();
            else
                communityIdHash = 0;
            communityIdHash += feedIdHash;
            hashCode = communityIdHash;
            result = communityIdHash;
        }
        return result;
    }
}

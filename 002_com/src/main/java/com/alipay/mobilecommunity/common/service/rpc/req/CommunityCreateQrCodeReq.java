/*
 * Request message holding a single community id, set by tag 1 or copied from another request;
 * equals and hashCode depend on that id alone.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class CommunityCreateQrCodeReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final int TAG_COMMUNITYID = 1;
    public String communityId;

    public CommunityCreateQrCodeReq() {
    }

    public CommunityCreateQrCodeReq(CommunityCreateQrCodeReq communitycreateqrcodereq) {
        super();
        if (communitycreateqrcodereq != null) {
            communityId = communitycreateqrcodereq.communityId;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Unlike the multi-field requests, this equals returns early on each failed check and
        // falls through to true otherwise.
        if (obj != this) {
            if (!(obj instanceof CommunityCreateQrCodeReq))
                return false;
            CommunityCreateQrCodeReq communitycreateqrcodereq = (CommunityCreateQrCodeReq) obj;
            if (!equals(communityId, communitycreateqrcodereq.communityId))
                return false;
        }
        return true;
    }

    /**
     * Any tag other than 1 is ignored.
     */
    public final CommunityCreateQrCodeReq fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                communityId = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            int communityIdHash;
            if (communityId != null)
                communityIdHash = communityId.hashCode();
            else
                communityIdHash = 0;
            // With one field there is no 37 multiplier: the result is the id's own hash, or 0 when
            // null, and a 0 result is never served from the cache.
            result = communityIdHash;
            hashCode = communityIdHash;
        }
        return result;
    }
}

/*
 * Wire protobuf message with three strings: communityId under tag 1, sourceId under tag 2 and
 * fromUserId under tag 3. The TAG constants are declared out of numeric order, but the copy
 * constructor, equals and hashCode all walk the fields in tag order 1, 2, 3. fillTagValue sets a
 * field by tag, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class JoinCommunityReq extends Message {
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_FROMUSERID = "";
    public static final String DEFAULT_SOURCEID = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_FROMUSERID = 3;
    public static final int TAG_SOURCEID = 2;
    public String communityId;
    public String fromUserId;
    public String sourceId;

    public JoinCommunityReq() {
    }

    public JoinCommunityReq(JoinCommunityReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.sourceId = builder.sourceId;
            this.fromUserId = builder.fromUserId;
        }
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinCommunityReq)) {
            return false;
        }
        JoinCommunityReq joinCommunityReq = (JoinCommunityReq) obj;
        // Returns false if communityId or sourceId differ, then false if fromUserId differs, and
        // true only when all three match.
        if (!(equals(this.communityId, joinCommunityReq.communityId) && equals(this.sourceId, joinCommunityReq.sourceId))) {
            z = false;
        } else if (!equals(this.fromUserId, joinCommunityReq.fromUserId)) {
            z = false;
        } else {
            return true;
        }
        return z;
    }

    /**
     * The tag number picks the field (1 communityId, 2 sourceId, 3 fromUserId). An unknown tag
     * changes nothing, a non-String value throws ClassCastException, and this is returned for
     * chaining.
     */
    public final JoinCommunityReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                break;
            case 2:
                this.sourceId = (String) obj;
                break;
            case 3:
                this.fromUserId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            // Computes ((communityId * 37) + sourceId) * 37 + fromUserId over the field hashes,
            // with null counted as 0. For example, communityId "a" (97) with the other two null
            // gives 97 * 37 * 37 = 132793. If every field is null the result is 0, so it is never
            // kept as a cached value.
            int hashCode = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.sourceId != null) {
                i3 = this.sourceId.hashCode();
            } else {
                i3 = 0;
            }
            hashCode = (hashCode + i3) * 37;
            if (this.fromUserId != null) {
                i = this.fromUserId.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}

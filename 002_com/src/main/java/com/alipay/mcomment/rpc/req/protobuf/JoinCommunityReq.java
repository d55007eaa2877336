/*
 * Describes a community join request as a Wire protobuf message, with communityId under tag 1,
 * sourceId under tag 2 and fromUserId under tag 3. fillTagValue and the copy constructor write the
 * fields, and equals and hashCode both visit them in tag order. hashCode caches the combined value
 * in a field inherited from Message, so it reflects the fields as they stood at its first call.
 */
package com.alipay.mcomment.rpc.req.protobuf;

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

    /**
     * Takes over the three references from the source, or leaves all three null when the source is
     * null.
     */
    public JoinCommunityReq(JoinCommunityReq joinCommunityReq) {
        super();
        if (joinCommunityReq == null) {
            return;
        }
        this.communityId = joinCommunityReq.communityId;
        this.sourceId = joinCommunityReq.sourceId;
        this.fromUserId = joinCommunityReq.fromUserId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinCommunityReq)) {
            return false;
        }
        JoinCommunityReq joinCommunityReq = (JoinCommunityReq) obj;
        return equals(this.communityId, joinCommunityReq.communityId) && equals(this.sourceId, joinCommunityReq.sourceId) && equals(this.fromUserId, joinCommunityReq.fromUserId);
    }

    /**
     * All three tags expect a String and throw ClassCastException otherwise; an unknown tag
     * changes nothing.
     */
    public final JoinCommunityReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                return this;
            case 2:
                this.sourceId = (String) value;
                return this;
            case 3:
                this.fromUserId = (String) value;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int communityIdHash;
        int fromUserIdHash;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            String communityIdValue = this.communityId;
            if (communityIdValue != null) {
                communityIdHash = communityIdValue.hashCode();
            } else {
                communityIdHash = 0;
            }
            int result = communityIdHash * 37;
            String sourceIdValue = this.sourceId;
            // sourceId is folded in inline, with null counted as 0, and the total is then scaled
            // by 37 again for fromUserId.
            int withSourceId = (result + (sourceIdValue != null ? sourceIdValue.hashCode() : 0)) * 37;
            String fromUserIdValue = this.fromUserId;
            if (fromUserIdValue != null) {
                fromUserIdHash = fromUserIdValue.hashCode();
            } else {
                fromUserIdHash = 0;
            }
            // So communityId "a" alone yields 97*37*37 = 132793.
            hashCode = withSourceId + fromUserIdHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public JoinCommunityReq() {
    }
}

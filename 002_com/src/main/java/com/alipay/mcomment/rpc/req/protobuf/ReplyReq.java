/*
 * Wire protobuf message carrying the data for posting a reply: community, feed and client-side
 * reply ids, the parent reply and its user, the text content, the user name and avatar, and a
 * COMLocationInfo location. Fields are set one at a time by fillTagValue using tag numbers 1 to 9,
 * or copied wholesale from another instance by the copy constructor. equals and hashCode cover all
 * nine fields in tag order. The hash is cached in the inherited hashCode field after its first
 * non-zero computation, so set every field before the object is hashed or placed in a hash-based
 * collection.
 */
package com.alipay.mcomment.rpc.req.protobuf;

import com.alipay.mcomment.rpc.model.COMLocationInfo;
import com.squareup.wire.Message;

public final class ReplyReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CLIENTREPLYID = "";
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_PARENTREPLYID = "";
    public static final String DEFAULT_PARENTREPLYUSERID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_USERNAME = "";
    /**
     * Neither constructor assigns any of these DEFAULT_ values; fields start as null.
     */
    public static final String DEFAULT_USERAVATAR = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_CLIENTREPLYID = 2;
    public static final int TAG_FEEDID = 3;
    public static final int TAG_PARENTREPLYID = 4;
    public static final int TAG_PARENTREPLYUSERID = 5;
    public static final int TAG_CONTENT = 6;
    public static final int TAG_USERNAME = 7;
    public static final int TAG_USERAVATAR = 8;
    /**
     * realLocation is the only field that is not a String, and TAG_REALLOCATION has no matching
     * DEFAULT_ constant.
     */
    public static final int TAG_REALLOCATION = 9;
    public String clientReplyId;
    public String parentReplyUserId;
    public String parentReplyId;
    public String userAvatar;
    public COMLocationInfo realLocation;
    public String communityId;
    public String userName;
    public String content;
    public String feedId;

    public ReplyReq() {
    }

    /**
     * Only references are copied, so the realLocation object is shared between this instance and
     * builder. A null builder leaves all nine fields null.
     */
    public ReplyReq(ReplyReq builder) {
        super();
        if (builder != null) {
            this.communityId = builder.communityId;
            this.clientReplyId = builder.clientReplyId;
            this.feedId = builder.feedId;
            this.parentReplyId = builder.parentReplyId;
            this.parentReplyUserId = builder.parentReplyUserId;
            this.content = builder.content;
            this.userName = builder.userName;
            this.userAvatar = builder.userAvatar;
            this.realLocation = builder.realLocation;
        }
    }

    /**
     * Each case casts value to its field's type, so passing, for example, a String with tag 9
     * throws ClassCastException. Tags outside 1 to 9 fall through the switch without effect, and
     * this is still returned.
     */
    public final ReplyReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.communityId = (String) value;
                break;
            case 2:
                this.clientReplyId = (String) value;
                break;
            case 3:
                this.feedId = (String) value;
                break;
            case 4:
                this.parentReplyId = (String) value;
                break;
            case 5:
                this.parentReplyUserId = (String) value;
                break;
            case 6:
                this.content = (String) value;
                break;
            case 7:
                this.userName = (String) value;
                break;
            case 8:
                this.userAvatar = (String) value;
                break;
            case 9:
                this.realLocation = ((COMLocationInfo) value);
                break;
        }
        return this;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if ((o instanceof ReplyReq)) {
            ReplyReq other = (ReplyReq) o;
            // The comparison stops at the first differing field; realLocation is compared through
            // COMLocationInfo's own equals.
            return (equals(this.communityId, other.communityId)) && (equals(this.clientReplyId, other.clientReplyId)) && (equals(this.feedId, other.feedId)) && (equals(this.parentReplyId, other.parentReplyId)) && (equals(this.parentReplyUserId, other.parentReplyUserId)) && (equals(this.content, other.content)) && (equals(this.userName, other.userName)) && (equals(this.userAvatar, other.userAvatar)) && (equals(this.realLocation, other.realLocation));
        }
        return false;
    }

    /**
     * Each step multiplies the running result by 37 and adds the next field's hash, or 0 for null,
     * wrapping on int overflow. Example: communityId "a" alone gives 97 followed by eight
     * multiplications by 37, taken as a wrapped int. A result of 0 is never cached, so an all-null
     * instance recomputes each time.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = this.communityId != null ? this.communityId.hashCode() : 0;
            result = result * 37 + (this.clientReplyId != null ? this.clientReplyId.hashCode() : 0);
            result = result * 37 + (this.feedId != null ? this.feedId.hashCode() : 0);
            result = result * 37 + (this.parentReplyId != null ? this.parentReplyId.hashCode() : 0);
            result = result * 37 + (this.parentReplyUserId != null ? this.parentReplyUserId.hashCode() : 0);
            result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 37 + (this.userName != null ? this.userName.hashCode() : 0);
            result = result * 37 + (this.userAvatar != null ? this.userAvatar.hashCode() : 0);
            result = result * 37 + (this.realLocation != null ? this.realLocation.hashCode() : 0);
            this.hashCode = (hashCode = result);
        }
        return hashCode;
    }
}

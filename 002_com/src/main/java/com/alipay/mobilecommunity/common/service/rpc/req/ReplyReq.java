/*
 * Carries nine reply-related fields as a Wire message: community id, client-side reply id, feed
 * id, parent reply id and its user id, the text, a name, an avatar, and a location object under
 * tag 9. Every method handles the nine fields in tag order, so the copy constructor, fillTagValue,
 * equals and hashCode must all change together when a field is added or renumbered.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.squareup.wire.Message;

public final class ReplyReq extends Message {
    public static final String DEFAULT_CLIENTREPLYID = "";
    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_FEEDID = "";
    public static final String DEFAULT_PARENTREPLYID = "";
    public static final String DEFAULT_PARENTREPLYUSERID = "";
    public static final String DEFAULT_USERAVATAR = "";
    public static final String DEFAULT_USERNAME = "";
    public static final int TAG_CLIENTREPLYID = 2;
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_CONTENT = 6;
    public static final int TAG_FEEDID = 3;
    public static final int TAG_PARENTREPLYID = 4;
    public static final int TAG_PARENTREPLYUSERID = 5;
    /**
     * TAG_REALLOCATION is the only tag whose field is not a String; these constants are declared
     * alphabetically, not by tag number.
     */
    public static final int TAG_REALLOCATION = 9;
    public static final int TAG_USERAVATAR = 8;
    public static final int TAG_USERNAME = 7;

    public String clientReplyId;

    public String communityId;

    public String content;

    public String feedId;

    public String parentReplyId;

    public String parentReplyUserId;

    /**
     * Held by reference; equality and hashing delegate to COMLocationInfo's own equals and
     * hashCode.
     */
    public COMLocationInfo realLocation;

    public String userAvatar;

    public String userName;

    public ReplyReq() {
    }

    public ReplyReq(ReplyReq replyReq) {
        super();
        if (replyReq == null) {
            return;
        }
        this.communityId = replyReq.communityId;
        this.clientReplyId = replyReq.clientReplyId;
        this.feedId = replyReq.feedId;
        this.parentReplyId = replyReq.parentReplyId;
        this.parentReplyUserId = replyReq.parentReplyUserId;
        this.content = replyReq.content;
        this.userName = replyReq.userName;
        this.userAvatar = replyReq.userAvatar;
        // The copy points to the same COMLocationInfo object as the source, so any state inside it
        // is shared between the two requests.
        this.realLocation = replyReq.realLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyReq)) {
            return false;
        }
        ReplyReq replyReq = (ReplyReq) obj;
        // Returns false at the first mismatch; a null field matches only a null field.
        return equals(this.communityId, replyReq.communityId) && equals(this.clientReplyId, replyReq.clientReplyId) && equals(this.feedId, replyReq.feedId) && equals(this.parentReplyId, replyReq.parentReplyId) && equals(this.parentReplyUserId, replyReq.parentReplyUserId) && equals(this.content, replyReq.content) && equals(this.userName, replyReq.userName) && equals(this.userAvatar, replyReq.userAvatar) && equals(this.realLocation, replyReq.realLocation);
    }

    /**
     * Tags 1 to 8 expect Strings and tag 9 a COMLocationInfo. A mismatched type throws
     * ClassCastException, and unknown tags are ignored.
     */
    public final ReplyReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.communityId = (String) obj;
                return this;
            case 2:
                this.clientReplyId = (String) obj;
                return this;
            case 3:
                this.feedId = (String) obj;
                return this;
            case 4:
                this.parentReplyId = (String) obj;
                return this;
            case 5:
                this.parentReplyUserId = (String) obj;
                return this;
            case 6:
                this.content = (String) obj;
                return this;
            case 7:
                this.userName = (String) obj;
                return this;
            case 8:
                this.userAvatar = (String) obj;
                return this;
            case 9:
                this.realLocation = (COMLocationInfo) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        // A computed 0 cannot be told apart from "not cached", so an all-null request rehashes on
        // every call.
        int i = this.hashCode;
        if (i == 0) {
            int hashCode = this.communityId != null ? this.communityId.hashCode() : 0;
            int hashCode2 = this.clientReplyId != null ? this.clientReplyId.hashCode() : 0;
            int i2 = ((hashCode + 0) * 37) + hashCode2;
            int hashCode3 = this.feedId != null ? this.feedId.hashCode() : 0;
            // Each step multiplies the running total by 37 before adding the next field's hash, so
            // field order matters; int overflow simply wraps, which is acceptable for a hash.
            int i3 = ((i2 * 37) + hashCode3) * 37;
            int hashCode4 = this.parentReplyId != null ? this.parentReplyId.hashCode() : 0;
            int i4 = (i3 + hashCode4) * 37;
            int hashCode5 = this.parentReplyUserId != null ? this.parentReplyUserId.hashCode() : 0;
            int i5 = (i4 + hashCode5) * 37;
            int hashCode6 = this.content != null ? this.content.hashCode() : 0;
            int i6 = (i5 + hashCode6) * 37;
            int hashCode7 = this.userName != null ? this.userName.hashCode() : 0;
            int i7 = (i6 + hashCode7) * 37;
            int hashCode8 = this.userAvatar != null ? this.userAvatar.hashCode() : 0;
            // E.g. with only content set to "a" (97) and everything else null, the total is
            // 97*37^3 = 4913341, since three more multiplications follow content.
            this.hashCode = ((i7 + hashCode8) * 37) + (this.realLocation != null ? this.realLocation.hashCode() : 0);
            return this.hashCode;
        }
        return i;
    }
}

/*
 * Carries a group id and a repeated list of invitee user ids as a Wire protobuf message with tags
 * 1 and 2. The copy constructor runs the list through copyOf, and fillTagValue runs an incoming
 * list through immutableCopyOf. equals compares both fields. hashCode combines them with factor
 * 37, counts a null list as 1 and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 
 * 邀请好友入群
 * 
 */
public final class GroupCommonInvFriendReq extends Message {

    public static final String       DEFAULT_GROUPID       = "";

    /**
     * The constructors never assign this empty list, so inviteUserIds is null until it is set.
     */
    public static final List<String> DEFAULT_INVITEUSERIDS = Collections.emptyList();

    public static final int          TAG_GROUPID           = 1;

    public static final int          TAG_INVITEUSERIDS     = 2;

    /**
     * 
     * 群ID
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String                    groupId;

    /**
     * 
     * 被邀请的用户
     * 
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.STRING)
    public List<String>              inviteUserIds;

    public GroupCommonInvFriendReq() {
    }

    public GroupCommonInvFriendReq(GroupCommonInvFriendReq groupCommonInvFriendReq) {
        super();
        // A null source leaves both fields null.
        if (groupCommonInvFriendReq == null) {
            return;
        }
        this.groupId = groupCommonInvFriendReq.groupId;
        // The list passes through copyOf, and groupId, an immutable string, is assigned directly.
        this.inviteUserIds = copyOf(groupCommonInvFriendReq.inviteUserIds);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonInvFriendReq)) {
            return false;
        }
        GroupCommonInvFriendReq groupCommonInvFriendReq = (GroupCommonInvFriendReq) obj;
        return equals(this.groupId, groupCommonInvFriendReq.groupId)
               && equals(this.inviteUserIds, groupCommonInvFriendReq.inviteUserIds);
    }

    public final GroupCommonInvFriendReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groupId = (String) value;
                break;
            case 2:
                // The raw List cast accepts any list, which is passed through immutableCopyOf
                // before it is stored. Tags other than 1 and 2 are ignored.
                this.inviteUserIds = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.groupId != null) {
                hashCode2 = this.groupId.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.inviteUserIds != null) {
                hashCode3 = this.inviteUserIds.hashCode();
            } else {
                // A null list adds 1, the hash of an empty list, so null and empty inviteUserIds
                // hash the same.
                hashCode3 = 1;
            }
            // Example: groupId "a" (97) and inviteUserIds null (1) give 97*37+1 = 3590.
            hashCode = (hashCode2 * 37) + hashCode3;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

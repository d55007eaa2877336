/*
 * Asks to invite a list of users into a group, as a Wire message carrying the group ID and the
 * invited user IDs. The list is routed through copyOf in the copy constructor and through
 * immutableCopyOf when set by tag 2, while groupId is assigned directly. equals and hashCode cover
 * both fields.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 *
 * @Description: 邀请好友
 *
 */
public final class GroupCommonInvFriendReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final List DEFAULT_INVITEUSERIDS = Collections.emptyList();
    public static final int TAG_GROUPID = 1;
    public static final int TAG_INVITEUSERIDS = 2;

    /**
     * 群ID
     */
    public String groupId;

    /**
     * 被邀人ID 列表
     */
    public List<String> inviteUserIds;

    public GroupCommonInvFriendReq() {}

    /**
     * The parameter shares the class's own name, so inside this constructor
     * GroupCommonInvFriendReq refers to the argument, not the type. A null argument leaves both
     * fields null.
     */
    public GroupCommonInvFriendReq(GroupCommonInvFriendReq GroupCommonInvFriendReq) {
        super();
        if (GroupCommonInvFriendReq != null) {
            this.groupId = GroupCommonInvFriendReq.groupId;
            this.inviteUserIds = copyOf(GroupCommonInvFriendReq.inviteUserIds);
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCommonInvFriendReq)) {
            return false;
        }
        GroupCommonInvFriendReq groupcommoninvfriendreq = (GroupCommonInvFriendReq) o;
        return equals(groupId, groupcommoninvfriendreq.groupId) && equals(inviteUserIds, groupcommoninvfriendreq.inviteUserIds);
    }

    /**
     * Tag 2 must carry a List, otherwise the cast throws ClassCastException. Unknown tags are
     * ignored.
     */
    public final GroupCommonInvFriendReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_GROUPID /* 1 */:
            groupId = (String) obj;
            break;
        case TAG_INVITEUSERIDS /* 2 */:
            inviteUserIds = immutableCopyOf((List) obj);
            break;
        }
        return this;
    }

    /**
     * Computes groupIdHash * 37 + listHash. With groupId "a" and no list this is 3589 + 1 = 3590.
     * An empty list also hashes to 1, so it gives the same value as a missing one.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int inviteUserIdsPart;
            int groupIdPart = (groupId != null ? groupId.hashCode() : 0) * 37;
            // an absent list hashes as 1
            if (inviteUserIds != null) {
                inviteUserIdsPart = inviteUserIds.hashCode();
            } else {
                inviteUserIdsPart = 1;
            }
            result = inviteUserIdsPart + groupIdPart;
            this.hashCode = result;
        }
        return result;
    }
}

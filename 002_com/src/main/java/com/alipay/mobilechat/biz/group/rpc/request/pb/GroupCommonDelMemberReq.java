/*
 * Describes removing members from a group, as a Wire message carrying the group ID, a single user
 * ID and a list of user IDs. Both the single ID and the list can be set at once; this class places
 * no rule between them. The list goes through copyOf when copying and through immutableCopyOf when
 * filled by tag. equals and hashCode cover all three fields in tag order.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 *
 *  @Description: 删除群成员
 *
 */
public final class GroupCommonDelMemberReq extends Message {

    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_USERID = "";
    public static final List DEFAULT_USERIDS = Collections.emptyList();
    public static final int TAG_GROUPID = 1;
    public static final int TAG_USERID = 2;
    public static final int TAG_USERIDS = 3;

    /**
     * 群组ID
     */
    public String groupId;

    /**
     * 踢出的用户ID
     */
    public String userId;

    /**
     * 踢出的用户ID列表
     */
    public List<String> userIds;

    public GroupCommonDelMemberReq() {}

    /**
     * A null source leaves all three fields null.
     */
    public GroupCommonDelMemberReq(GroupCommonDelMemberReq groupCommonDelMemberReq) {
        super();
        if (groupCommonDelMemberReq != null) {
            this.groupId = groupCommonDelMemberReq.groupId;
            this.userId = groupCommonDelMemberReq.userId;
            this.userIds = copyOf(groupCommonDelMemberReq.userIds);
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCommonDelMemberReq)) {
            return false;
        }
        GroupCommonDelMemberReq groupcommondelmemberreq = (GroupCommonDelMemberReq) o;
        return equals(groupId, groupcommondelmemberreq.groupId) && equals(userId, groupcommondelmemberreq.userId) && equals(userIds, groupcommondelmemberreq.userIds);
    }

    /**
     * Tag 3 expects a List and hands it through immutableCopyOf; tags 1 and 2 expect Strings.
     * Unknown tags are ignored, and the message is returned for chaining.
     */
    public final GroupCommonDelMemberReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_GROUPID /*1*/:
            groupId = (String) obj;
            break;
        case TAG_USERID /*2*/:
            userId = (String) obj;
            break;
        case TAG_USERIDS /*3*/:
            userIds = immutableCopyOf((List) obj);
            break;
        }
        return this;
    }

    /**
     * Computes (groupIdHash * 37 + userIdHash) * 37 + userIdsHash and caches it when nonzero. With
     * all fields null this is (0 + 0) * 37 + 1 = 1. An empty list also hashes to 1, so a null list
     * and an empty one give the same hash.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3 = (groupId != null ? groupId.hashCode() : 0) * 37;
            if (userId != null) {
                hashCode = userId.hashCode();
            } else {
                hashCode = 0;
            }
            int userIdPart = (hashCode + hashCode3) * 37;
            // an absent list hashes as 1
            if (userIds != null) {
                hashCode2 = userIds.hashCode();
            } else {
                hashCode2 = 1;
            }
            result = hashCode2 + userIdPart;
            this.hashCode = result;
        }
        return result;
    }
}

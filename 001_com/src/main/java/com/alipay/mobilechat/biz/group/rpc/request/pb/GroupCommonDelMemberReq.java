/*
 * Carries a group id, a single user id and a repeated list of user ids as a Wire protobuf message
 * with tags 1 to 3. The copy constructor runs the list through copyOf and assigns the two strings
 * directly. fillTagValue runs an incoming list through immutableCopyOf. equals compares all three
 * fields, and hashCode mixes them with factor 37, counts a null list as 1 and caches the result.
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
 * 移除群聊
 * 
 */
public final class GroupCommonDelMemberReq extends Message {

    /**
     * The constructors never assign these defaults, so every field starts as null.
     */
    public static final String         DEFAULT_GROUPID  = "";

    public static final String         DEFAULT_USERID   = "";

    public static final List<String>   DEFAULT_USERIDS  = Collections.emptyList();

    public static final int            TAG_GROUPID      = 1;

    public static final int            TAG_USERID       = 2;

    public static final int            TAG_USERIDS      = 3;

    /**
     * 
     * 分组ID
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String                      groupId;

    /**
     * 
     * 被移除的目标用户
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String                      userId;

    /**
     * 
     * 要踢的成员集合
     * 
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.STRING)
    public List<String>                userIds;

    public GroupCommonDelMemberReq() {
    }

    public GroupCommonDelMemberReq(GroupCommonDelMemberReq groupCommonDelMemberReq) {
        super();
        // A null source gives an instance with all fields null.
        if (groupCommonDelMemberReq == null) {
            return;
        }
        this.groupId = groupCommonDelMemberReq.groupId;
        this.userId = groupCommonDelMemberReq.userId;
        // The single userId and the userIds list are separate fields; both are copied, and equals
        // and hashCode treat them independently.
        this.userIds = copyOf(groupCommonDelMemberReq.userIds);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonDelMemberReq)) {
            return false;
        }
        GroupCommonDelMemberReq groupCommonDelMemberReq = (GroupCommonDelMemberReq) obj;
        return equals(this.groupId, groupCommonDelMemberReq.groupId) && equals(this.userId, groupCommonDelMemberReq.userId)
               && equals(this.userIds, groupCommonDelMemberReq.userIds);
    }

    /**
     * Tag 3 expects a List, tags 1 and 2 expect Strings, and any other tag is ignored. A value of
     * the wrong type makes the cast throw.
     */
    public final GroupCommonDelMemberReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groupId = (String) value;
                break;
            case 2:
                this.userId = (String) value;
                break;
            case 3:
                this.userIds = immutableCopyOf((List) value);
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
            int hashCode3 = 0;
            if (this.userId != null) {
                hashCode3 = this.userId.hashCode();
            }
            int hashCode4;
            if (this.userIds != null) {
                hashCode4 = this.userIds.hashCode();
            } else {
                // A null list adds 1, matching the hash of an empty list, so null and empty
                // userIds hash the same.
                hashCode4 = 1;
            }
            // Example: groupId null, userId "a" (97) and userIds null (1) give (0*37+97)*37+1 =
            // 3590.
            hashCode = (((hashCode2 * 37) + hashCode3) * 37) + hashCode4;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

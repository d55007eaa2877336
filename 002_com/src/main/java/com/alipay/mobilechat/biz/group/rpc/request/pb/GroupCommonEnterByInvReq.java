/*
 * Carries what is needed to join a group through an invitation, as a Wire message. It holds group
 * and invitation IDs, the invitation's creation time, the joining user, a source, a signature, a
 * QR code, whether to accept a friend request, and a user token. Every field is a String except
 * acceptFriend, which is a Boolean. Values arrive directly, through the copy constructor, or one
 * tag at a time via fillTagValue. equals and hashCode go over all nine fields in tag order 1 to 9.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

/**
 *
 *  @Description: 通过邀请加入群
 *
 */
public final class GroupCommonEnterByInvReq extends Message {

    public static final Boolean DEFAULT_ACCEPTFRIEND = Boolean.valueOf(false);
    public static final String DEFAULT_CREATETIME = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_INVITEID = "";
    public static final String DEFAULT_QRCODE = "";
    public static final String DEFAULT_SIGN = "";
    public static final String DEFAULT_SOURCE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_USERID = "";
    /**
     * Tag numbers differ from declaration order here: groupId is 1, inviteId 2, acceptFriend 8 and
     * token 9. fillTagValue, equals and hashCode all walk the fields in this tag order.
     */
    public static final int TAG_ACCEPTFRIEND = 8;
    public static final int TAG_CREATETIME = 3;
    public static final int TAG_GROUPID = 1;
    public static final int TAG_INVITEID = 2;
    public static final int TAG_QRCODE = 7;
    public static final int TAG_SIGN = 6;
    public static final int TAG_SOURCE = 5;
    public static final int TAG_TOKEN = 9;
    public static final int TAG_USERID = 4;

    /**
     * 接受加好友
     */
    public Boolean acceptFriend;
    /**
     * 邀约创建时间
     */
    public String createTime;
    /**
     * 群组ID
     */
    public String groupId;

    /**
     * 邀约ID
     */
    public String inviteId;
    /**
     * 二维码
     */
    public String qrCode;
    /**
     * 签名
     */
    public String sign;
    /**
     * 加群来源
     */
    public String source;
    /**
     * 用户Token
     */
    public String token;

    /**
     * 用户ID
     */
    public String userId;

    public GroupCommonEnterByInvReq() {}

    /**
     * Copies all nine references one by one; a null source leaves every field null. A new field
     * must be added here as well as in equals, fillTagValue and hashCode, or copies and
     * comparisons will silently drop it.
     */
    public GroupCommonEnterByInvReq(GroupCommonEnterByInvReq groupCommonEnterByInvReq) {
        super();
        if (groupCommonEnterByInvReq != null) {
            this.groupId = groupCommonEnterByInvReq.groupId;
            this.inviteId = groupCommonEnterByInvReq.inviteId;
            this.createTime = groupCommonEnterByInvReq.createTime;
            this.userId = groupCommonEnterByInvReq.userId;
            this.source = groupCommonEnterByInvReq.source;
            this.sign = groupCommonEnterByInvReq.sign;
            this.qrCode = groupCommonEnterByInvReq.qrCode;
            this.acceptFriend = groupCommonEnterByInvReq.acceptFriend;
            this.token = groupCommonEnterByInvReq.token;
        }
    }

    /**
     * Stops at the first differing field in tag order, so two invitations that differ only in
     * token are compared through all eight earlier fields first.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCommonEnterByInvReq)) {
            return false;
        }
        GroupCommonEnterByInvReq groupcommonenterbyinvreq = (GroupCommonEnterByInvReq) o;
        return equals(groupId, groupcommonenterbyinvreq.groupId)
                && equals(inviteId, groupcommonenterbyinvreq.inviteId)
                && equals(createTime, groupcommonenterbyinvreq.createTime)
                && equals(userId, groupcommonenterbyinvreq.userId)
                && equals(source, groupcommonenterbyinvreq.source)
                && equals(sign, groupcommonenterbyinvreq.sign)
                && equals(qrCode, groupcommonenterbyinvreq.qrCode)
                && equals(acceptFriend, groupcommonenterbyinvreq.acceptFriend)
                && equals(token, groupcommonenterbyinvreq.token);
    }

    /**
     * Tag 8 is the only one cast to Boolean; every other known tag casts obj to String. A
     * mismatched type throws ClassCastException. Unknown tags fall through and leave the message
     * unchanged.
     */
    public final GroupCommonEnterByInvReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_GROUPID /* 1 */:
            groupId = (String) obj;
            break;
        case TAG_INVITEID /* 2 */:
            inviteId = (String) obj;
            break;
        case TAG_CREATETIME /* 3 */:
            createTime = (String) obj;
            break;
        case TAG_USERID /* 4 */:
            userId = (String) obj;
            break;
        case TAG_SOURCE /* 5 */:
            source = (String) obj;
            break;
        case TAG_SIGN /* 6 */:
            sign = (String) obj;
            break;
        case TAG_QRCODE /* 7 */:
            qrCode = (String) obj;
            break;
        case TAG_ACCEPTFRIEND /* 8 */:
            acceptFriend = (Boolean) obj;
            break;
        case TAG_TOKEN /* 9 */:
            token = (String) obj;
            break;
        }
        return this;
    }

    /**
     * Folds the nine field hashes left to right as h = h * 37 + next, starting from groupId, with
     * a null field counting as zero. Each int multiplication may wrap around, which does not
     * matter for a hash. Example with only acceptFriend set to true: all earlier parts are zero,
     * so the result is 1231 * 37 + 0 = 45547. The result is cached unless it comes out zero, as it
     * does when every field is null.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int inviteIdPart;
            int createTimePart;
            int userIdPart;
            int sourcePart;
            int signPart;
            int qrCodePart;
            int acceptFriendPart;
            int tokenPart = 0;
            int hashCode = (groupId != null ? groupId.hashCode() : 0) * 37;
            if (inviteId != null) {
                inviteIdPart = inviteId.hashCode();
            } else {
                inviteIdPart = 0;
            }
            // From here on, each xPart variable first holds its field's own hash and is then
            // overwritten with the running total times 37. The names track the step, not the field
            // alone.
            inviteIdPart = (inviteIdPart + hashCode) * 37;
            if (createTime != null) {
                createTimePart = createTime.hashCode();
            } else {
                createTimePart = 0;
            }
            createTimePart = (createTimePart + inviteIdPart) * 37;
            if (userId != null) {
                userIdPart = userId.hashCode();
            } else {
                userIdPart = 0;
            }
            userIdPart = (userIdPart + createTimePart) * 37;
            if (source != null) {
                sourcePart = source.hashCode();
            } else {
                sourcePart = 0;
            }
            sourcePart = (sourcePart + userIdPart) * 37;
            if (sign != null) {
                signPart = sign.hashCode();
            } else {
                signPart = 0;
            }
            signPart = (signPart + sourcePart) * 37;
            if (qrCode != null) {
                qrCodePart = qrCode.hashCode();
            } else {
                qrCodePart = 0;
            }
            qrCodePart = (qrCodePart + signPart) * 37;
            if (acceptFriend != null) {
                acceptFriendPart = acceptFriend.hashCode();
            } else {
                acceptFriendPart = 0;
            }
            acceptFriendPart = (acceptFriendPart + qrCodePart) * 37;
            if (token != null) {
                tokenPart = token.hashCode();
            }
            // token, the last tag, is added without a further multiplication by 37.
            result = acceptFriendPart + tokenPart;
            this.hashCode = result;
        }
        return result;
    }
}

/*
 * Carries nine optional fields as a Wire protobuf message with tags 1 to 9. Eight are strings and
 * acceptFriend is a boxed Boolean. fillTagValue sets one field per tag, and the copy constructor
 * assigns all nine fields straight across. equals compares every field in declaration order.
 * hashCode folds them into one int with factor 37 and caches it in the inherited hashCode field,
 * so all fields should be filled before the first hash.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 
 * 处理入群邀请
 * 
 */
public final class GroupCommonEnterByInvReq extends Message {

    public static final String  DEFAULT_GROUPID      = "";

    public static final String  DEFAULT_INVITEID     = "";

    /**
     * createTime is a String field, so it is compared and hashed as text, not as a time value.
     */
    public static final String  DEFAULT_CREATETIME   = "";

    public static final String  DEFAULT_USERID       = "";

    public static final String  DEFAULT_SOURCE       = "";

    public static final String  DEFAULT_SIGN         = "";

    public static final String  DEFAULT_QRCODE       = "";

    /**
     * The constructors never apply this default; acceptFriend stays null until it is set, and null
     * hashes differently from false.
     */
    public static final Boolean DEFAULT_ACCEPTFRIEND = false;

    public static final String  DEFAULT_TOKEN        = "";

    public static final int     TAG_GROUPID          = 1;

    public static final int     TAG_INVITEID         = 2;

    public static final int     TAG_CREATETIME       = 3;

    public static final int     TAG_USERID           = 4;

    public static final int     TAG_SOURCE           = 5;

    public static final int     TAG_SIGN             = 6;

    public static final int     TAG_QRCODE           = 7;

    public static final int     TAG_ACCEPTFRIEND     = 8;

    public static final int     TAG_TOKEN            = 9;

    /**
     * 
     * 群ID
     * 
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String               groupId;

    /**
     * 
     * 邀请码ID
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String               inviteId;

    /**
     * 
     * 创建时间
     * 
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String               createTime;

    /**
     * 
     * 入群用户id
     * 
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String               userId;

    /**
     * 
     * 入群来源
     * 
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String               source;

    /**
     * 
     * 签名
     * 
     */
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String               sign;

    /**
     * 
     * 二维码标记
     * 
     */
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String               qrCode;

    /**
     * 
     * 是否同意添加互为好友
     * 
     */
    @ProtoField(tag = 8, type = Message.Datatype.BOOL)
    public Boolean              acceptFriend;

    /**
     * 
     * 令牌
     * 
     */
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String               token;

    public GroupCommonEnterByInvReq() {
    }

    public GroupCommonEnterByInvReq(GroupCommonEnterByInvReq groupCommonEnterByInvReq) {
        super();
        // A null source gives an instance with all nine fields null.
        if (groupCommonEnterByInvReq == null) {
            return;
        }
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

    /**
     * The && chain stops at the first field that differs, so the later fields are only compared
     * when all earlier ones match.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonEnterByInvReq)) {
            return false;
        }
        GroupCommonEnterByInvReq groupCommonEnterByInvReq = (GroupCommonEnterByInvReq) obj;
        return equals(this.groupId, groupCommonEnterByInvReq.groupId)
               && equals(this.inviteId, groupCommonEnterByInvReq.inviteId)
               && equals(this.createTime, groupCommonEnterByInvReq.createTime)
               && equals(this.userId, groupCommonEnterByInvReq.userId)
               && equals(this.source, groupCommonEnterByInvReq.source)
               && equals(this.sign, groupCommonEnterByInvReq.sign)
               && equals(this.qrCode, groupCommonEnterByInvReq.qrCode)
               && equals(this.acceptFriend, groupCommonEnterByInvReq.acceptFriend)
               && equals(this.token, groupCommonEnterByInvReq.token);
    }

    /**
     * Cases 1 to 7 and 9 cast to String and case 8 casts to Boolean. A value of the wrong type
     * throws ClassCastException, and a tag outside 1 to 9 is ignored.
     */
    public final GroupCommonEnterByInvReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groupId = (String) value;
                break;
            case 2:
                this.inviteId = (String) value;
                break;
            case 3:
                this.createTime = (String) value;
                break;
            case 4:
                this.userId = (String) value;
                break;
            case 5:
                this.source = (String) value;
                break;
            case 6:
                this.sign = (String) value;
                break;
            case 7:
                this.qrCode = (String) value;
                break;
            case 8:
                this.acceptFriend = (Boolean) value;
                break;
            case 9:
                this.token = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // A cached value of zero counts as not computed, so a hash that really is zero is rebuilt
        // on every call.
        if (hashCode == 0) {
            int hashCode2;
            if (this.groupId != null) {
                hashCode2 = this.groupId.hashCode();
            } else {
                hashCode2 = 0;
            }
            int hashCode3;
            if (this.inviteId != null) {
                hashCode3 = this.inviteId.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4;
            if (this.createTime != null) {
                hashCode4 = this.createTime.hashCode();
            } else {
                hashCode4 = 0;
            }
            int hashCode5;
            if (this.userId != null) {
                hashCode5 = this.userId.hashCode();
            } else {
                hashCode5 = 0;
            }
            int hashCode6;
            if (this.source != null) {
                hashCode6 = this.source.hashCode();
            } else {
                hashCode6 = 0;
            }
            int hashCode7;
            if (this.sign != null) {
                hashCode7 = this.sign.hashCode();
            } else {
                hashCode7 = 0;
            }
            int hashCode8;
            if (this.qrCode != null) {
                hashCode8 = this.qrCode.hashCode();
            } else {
                hashCode8 = 0;
            }
            // In the hash, a null acceptFriend adds 0, true adds 1231 and false adds 1237.
            int hashCode9;
            if (this.acceptFriend != null) {
                hashCode9 = this.acceptFriend.hashCode();
            } else {
                hashCode9 = 0;
            }
            int hashCode10 = 0;
            if (this.token != null) {
                hashCode10 = this.token.hashCode();
            }
            // Each field is weighted by a power of 37, from groupId at 37^8 down to token at 37^0,
            // and the int arithmetic wraps on overflow. Example: only token "a" set gives 97, and
            // only acceptFriend true set gives 1231*37 = 45547.
            hashCode = (((((((((((((((hashCode2 * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + hashCode8) * 37)
                        + hashCode9) * 37) + hashCode10;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

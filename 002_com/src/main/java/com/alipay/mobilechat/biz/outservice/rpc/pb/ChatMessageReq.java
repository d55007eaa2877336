/*
 * Holds fourteen nullable fields of one protobuf-style message on top of the Wire Message base
 * class, with a tag number and a default constant for each field. An instance starts empty or as a
 * copy of another one, and its fields are then set by direct assignment or one at a time through
 * fillTagValue, keyed by tag number. equals compares every field, and hashCode combines the same
 * fields in the same order. hashCode caches its result in the inherited hashCode field, so all
 * fields should be set before the first hash is taken.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;

public final class ChatMessageReq extends Message {
    /**
     * Default values for each field; nothing in this class assigns them, so an unset field stays
     * null rather than taking its default.
     */
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_BIZMEMO = "";
    public static final String DEFAULT_BIZREMIND = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final Long DEFAULT_CLIENTMSGID = Long.valueOf(0);
    public static final String DEFAULT_EXTENDPARAM = "";
    public static final String DEFAULT_HINTUSERS = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_MINVERSION = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final Integer DEFAULT_RECEIVERUSERTYPE = Integer.valueOf(0);
    public static final ChatMsgScene DEFAULT_SCENE = ChatMsgScene.CHAT;
    public static final Integer DEFAULT_TEMPLATECODE = Integer.valueOf(0);
    public static final String DEFAULT_TEMPLATEDATA = "";
    /**
     * Field tag numbers; each one matches a case in fillTagValue, so changing a number here
     * without changing the switch would send values to the wrong field.
     */
    public static final int TAG_APPID = 6;
    public static final int TAG_BIZMEMO = 12;
    public static final int TAG_BIZREMIND = 13;
    public static final int TAG_BIZTYPE = 9;
    public static final int TAG_CLIENTMSGID = 1;
    public static final int TAG_EXTENDPARAM = 11;
    public static final int TAG_HINTUSERS = 7;
    public static final int TAG_LINK = 8;
    public static final int TAG_MINVERSION = 14;
    public static final int TAG_RECEIVERID = 2;
    public static final int TAG_RECEIVERUSERTYPE = 3;
    public static final int TAG_SCENE = 10;
    public static final int TAG_TEMPLATECODE = 4;
    public static final int TAG_TEMPLATEDATA = 5;
    /**
     * Public mutable fields, null until set by fillTagValue, the copy constructor or direct
     * assignment.
     */
    public String appId;
    public String bizMemo;
    public String bizRemind;
    public String bizType;
    public Long clientMsgId;
    public String extendParam;
    public String hintUsers;
    public String link;
    public String minVersion;
    public String receiverId;
    public Integer receiverUserType;
    public ChatMsgScene scene;
    public Integer templateCode;
    public String templateData;

    /**
     * Copies each field reference from source, so both messages share the same Long, Integer,
     * String and enum objects.
     */
    public ChatMessageReq(ChatMessageReq source) {
        super();
        // A null source yields an empty message with every field null.
        if (source != null) {
            this.clientMsgId = source.clientMsgId;
            this.receiverId = source.receiverId;
            this.receiverUserType = source.receiverUserType;
            this.templateCode = source.templateCode;
            this.templateData = source.templateData;
            this.appId = source.appId;
            this.hintUsers = source.hintUsers;
            this.link = source.link;
            this.bizType = source.bizType;
            this.scene = source.scene;
            this.extendParam = source.extendParam;
            this.bizMemo = source.bizMemo;
            this.bizRemind = source.bizRemind;
            this.minVersion = source.minVersion;
        }
    }

    public ChatMessageReq() {
    }

    /**
     * Two messages are equal only when both are ChatMessageReq instances and all fourteen fields
     * match pairwise through the two-argument equals helper inherited from Message.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMessageReq)) {
            return false;
        }
        ChatMessageReq o = (ChatMessageReq) obj;
        // Stops at the first differing field; the last field, minVersion, is checked in the
        // return.
        if (equals(this.clientMsgId, o.clientMsgId) && equals(this.receiverId, o.receiverId) && equals(this.receiverUserType, o.receiverUserType) && equals(this.templateCode, o.templateCode) && equals(this.templateData, o.templateData) && equals(this.appId, o.appId) && equals(this.hintUsers, o.hintUsers) && equals(this.link, o.link) && equals(this.bizType, o.bizType) && equals(this.scene, o.scene) && equals(this.extendParam, o.extendParam) && equals(this.bizMemo, o.bizMemo) && equals(this.bizRemind, o.bizRemind)) {
            return equals(this.minVersion, o.minVersion);
        }
        return false;
    }

    /**
     * Builds a base-37 polynomial over the fields in the same order equals uses, with a null field
     * counting as 0.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // A nonzero cached value is returned as is; a hash that works out to 0, as when every
        // field is null, is recomputed on every call.
        if (result != 0) {
            return result;
        }
        // Accumulates the first twelve fields, multiplying by 37 after each one; int overflow
        // simply wraps.
        int hashCode = (((((((((((((((((((((((this.clientMsgId != null ? this.clientMsgId.hashCode() : 0) * 37) + (this.receiverId != null ? this.receiverId.hashCode() : 0)) * 37) + (this.receiverUserType != null ? this.receiverUserType.hashCode() : 0)) * 37) + (this.templateCode != null ? this.templateCode.hashCode() : 0)) * 37) + (this.templateData != null ? this.templateData.hashCode() : 0)) * 37) + (this.appId != null ? this.appId.hashCode() : 0)) * 37) + (this.hintUsers != null ? this.hintUsers.hashCode() : 0)) * 37) + (this.link != null ? this.link.hashCode() : 0)) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0)) * 37) + (this.scene != null ? this.scene.hashCode() : 0)) * 37) + (this.extendParam != null ? this.extendParam.hashCode() : 0)) * 37) + (this.bizMemo != null ? this.bizMemo.hashCode() : 0)) * 37;
        // The result variable is reused here to hold the bizRemind hash.
        if (this.bizRemind != null) {
            result = this.bizRemind.hashCode();
        } else {
            result = 0;
        }
        // Example: with only minVersion set to "a", every earlier term is 0, so the hash is 0 * 37
        // + 97 = 97.
        hashCode = ((hashCode + result) * 37) + (this.minVersion != null ? this.minVersion.hashCode() : 0);
        // Stored in the inherited field; no method here clears it, so field changes made after
        // this point do not show in hashCode.
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Assigns value to the field whose tag number matches, casting it to that field's type. A
     * value of the wrong type throws ClassCastException, a null value clears the field, and an
     * unknown tag changes nothing.
     */
    public final ChatMessageReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.clientMsgId = (Long) value;
                break;
            case 2:
                this.receiverId = (String) value;
                break;
            case 3:
                this.receiverUserType = (Integer) value;
                break;
            case 4:
                this.templateCode = (Integer) value;
                break;
            case 5:
                this.templateData = (String) value;
                break;
            case 6:
                this.appId = (String) value;
                break;
            case 7:
                this.hintUsers = (String) value;
                break;
            case 8:
                this.link = (String) value;
                break;
            case 9:
                this.bizType = (String) value;
                break;
            case 10:
                this.scene = (ChatMsgScene) value;
                break;
            case 11:
                this.extendParam = (String) value;
                break;
            case 12:
                this.bizMemo = (String) value;
                break;
            case 13:
                this.bizRemind = (String) value;
                break;
            case 14:
                this.minVersion = (String) value;
                break;
        }
        // Returns this so calls can be chained.
        return this;
    }
}

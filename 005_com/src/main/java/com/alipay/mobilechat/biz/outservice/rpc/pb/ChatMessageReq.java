/*
 * Wire protobuf message for sending a chat message: client message id, receiver and receiver type,
 * template code and data, app id, hint users, link, business type, scene, extend parameter,
 * business memo and remind text, under tags 1 to 13. A message is built by setting the public
 * fields, by copying another one, or by feeding tag/value pairs to fillTagValue. equals and
 * hashCode cover all thirteen fields in tag order. Unlike the request-package ChatMessageReq,
 * clientMsgId here is a Long and scene is the ChatMsgScene enum rather than a String.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class ChatMessageReq extends Message {
    public static final Long DEFAULT_CLIENTMSGID = 0L;
    public static final String DEFAULT_RECEIVERID = "";
    public static final Integer DEFAULT_RECEIVERUSERTYPE = 0;
    public static final Integer DEFAULT_TEMPLATECODE = 0;
    public static final String DEFAULT_TEMPLATEDATA = "";
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_HINTUSERS = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_BIZTYPE = "";
    /**
     * DEFAULT_SCENE is CHAT, but scene itself starts null, because neither constructor copies any
     * DEFAULT_ constant into the fields.
     */
    public static final ChatMsgScene DEFAULT_SCENE = ChatMsgScene.CHAT;
    public static final String DEFAULT_EXTENDPARAM = "";
    public static final String DEFAULT_BIZMEMO = "";
    public static final String DEFAULT_BIZREMIND = "";
    /**
     * Each TAG_ constant must equal the tag in its field's ProtoField annotation and the matching
     * case in fillTagValue; changing one without the others makes them disagree.
     */
    public static final int TAG_APPID = 6;
    public static final int TAG_BIZMEMO = 12;
    public static final int TAG_BIZREMIND = 13;
    public static final int TAG_BIZTYPE = 9;
    public static final int TAG_CLIENTMSGID = 1;
    public static final int TAG_EXTENDPARAM = 11;
    public static final int TAG_HINTUSERS = 7;
    public static final int TAG_LINK = 8;
    public static final int TAG_RECEIVERID = 2;
    public static final int TAG_RECEIVERUSERTYPE = 3;
    public static final int TAG_SCENE = 10;
    public static final int TAG_TEMPLATECODE = 4;
    public static final int TAG_TEMPLATEDATA = 5;
    @ProtoField(tag = TAG_CLIENTMSGID, type = Message$Datatype.INT64)
    public Long clientMsgId;
    @ProtoField(tag = TAG_RECEIVERID, type = Message$Datatype.STRING)
    public String receiverId;
    @ProtoField(tag = TAG_RECEIVERUSERTYPE, type = Message$Datatype.INT32)
    public Integer receiverUserType;
    @ProtoField(tag = TAG_TEMPLATECODE, type = Message$Datatype.INT32)
    public Integer templateCode;
    @ProtoField(tag = TAG_TEMPLATEDATA, type = Message$Datatype.STRING)
    public String templateData;
    @ProtoField(tag = TAG_APPID, type = Message$Datatype.STRING)
    public String appId;
    @ProtoField(tag = TAG_HINTUSERS, type = Message$Datatype.STRING)
    public String hintUsers;
    @ProtoField(tag = TAG_LINK, type = Message$Datatype.STRING)
    public String link;
    @ProtoField(tag = TAG_BIZTYPE, type = Message$Datatype.STRING)
    public String bizType;
    /**
     * Encoded as ENUM, so the wire carries the number from ChatMsgScene.getValue(), for example 1
     * for FORWARD.
     */
    @ProtoField(tag = TAG_SCENE, type = Message$Datatype.ENUM)
    public ChatMsgScene scene;
    @ProtoField(tag = TAG_EXTENDPARAM, type = Message$Datatype.STRING)
    public String extendParam;
    @ProtoField(tag = TAG_BIZMEMO, type = Message$Datatype.STRING)
    public String bizMemo;
    @ProtoField(tag = TAG_BIZREMIND, type = Message$Datatype.STRING)
    public String bizRemind;

    public ChatMessageReq() {
    }

    /**
     * Copies all thirteen field references; a null source leaves every field null.
     */
    public ChatMessageReq(ChatMessageReq chatMessageReq) {
        super();
        if (chatMessageReq != null) {
            this.clientMsgId = chatMessageReq.clientMsgId;
            this.receiverId = chatMessageReq.receiverId;
            this.receiverUserType = chatMessageReq.receiverUserType;
            this.templateCode = chatMessageReq.templateCode;
            this.templateData = chatMessageReq.templateData;
            this.appId = chatMessageReq.appId;
            this.hintUsers = chatMessageReq.hintUsers;
            this.link = chatMessageReq.link;
            this.bizType = chatMessageReq.bizType;
            this.scene = chatMessageReq.scene;
            this.extendParam = chatMessageReq.extendParam;
            this.bizMemo = chatMessageReq.bizMemo;
            this.bizRemind = chatMessageReq.bizRemind;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMessageReq)) {
            return false;
        }
        ChatMessageReq chatMessageReq = (ChatMessageReq) obj;
        // Stops at the first differing field in tag order; the inherited null-safe helper makes
        // null match only null.
        return equals(this.clientMsgId, chatMessageReq.clientMsgId) && equals(this.receiverId, chatMessageReq.receiverId) && equals(this.receiverUserType, chatMessageReq.receiverUserType) && equals(this.templateCode, chatMessageReq.templateCode) && equals(this.templateData, chatMessageReq.templateData) && equals(this.appId, chatMessageReq.appId) && equals(this.hintUsers, chatMessageReq.hintUsers) && equals(this.link, chatMessageReq.link) && equals(this.bizType, chatMessageReq.bizType) && equals(this.scene, chatMessageReq.scene) && equals(this.extendParam, chatMessageReq.extendParam) && equals(this.bizMemo, chatMessageReq.bizMemo) && equals(this.bizRemind, chatMessageReq.bizRemind);
    }

    /**
     * Dispatches on the tag number and casts obj to that field's type. Example: fillTagValue(10,
     * ChatMsgScene.SHARE) sets scene, fillTagValue(3, "x") throws ClassCastException, and tag 0 or
     * 14 changes nothing. It returns this in every case, so calls can chain.
     */
    public final ChatMessageReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.clientMsgId = (Long) obj;
                break;
            case TAG_RECEIVERID /*2*/:
                this.receiverId = (String) obj;
                break;
            case TAG_RECEIVERUSERTYPE /*3*/:
                this.receiverUserType = (Integer) obj;
                break;
            case TAG_TEMPLATECODE /*4*/:
                this.templateCode = (Integer) obj;
                break;
            case 5:
                this.templateData = (String) obj;
                break;
            case TAG_APPID /*6*/:
                this.appId = (String) obj;
                break;
            case TAG_HINTUSERS /*7*/:
                this.hintUsers = (String) obj;
                break;
            case TAG_LINK /*8*/:
                this.link = (String) obj;
                break;
            case TAG_BIZTYPE /*9*/:
                this.bizType = (String) obj;
                break;
            case TAG_SCENE /*10*/:
                this.scene = (ChatMsgScene) obj;
                break;
            case TAG_EXTENDPARAM /*11*/:
                this.extendParam = (String) obj;
                break;
            case TAG_BIZMEMO /*12*/:
                this.bizMemo = (String) obj;
                break;
            case TAG_BIZREMIND /*13*/:
                this.bizRemind = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed, so an all-null
        // message hashes to 0 and is recomputed on each call.
        int i = this.hashCode;
        if (i == 0) {
            // Each step multiplies the running total by 37 and adds the next field's hash, or 0
            // for null. With thirteen fields the int arithmetic wraps on overflow, which changes
            // only the value and not its agreement with equals.
            i = ((((((((((((((((((((((((this.clientMsgId != null ? this.clientMsgId.hashCode() : 0) * 37) + (this.receiverId != null ? this.receiverId.hashCode() : 0)) * 37) + (this.receiverUserType != null ? this.receiverUserType.hashCode() : 0)) * 37) + (this.templateCode != null ? this.templateCode.hashCode() : 0)) * 37) + (this.templateData != null ? this.templateData.hashCode() : 0)) * 37) + (this.appId != null ? this.appId.hashCode() : 0)) * 37) + (this.hintUsers != null ? this.hintUsers.hashCode() : 0)) * 37) + (this.link != null ? this.link.hashCode() : 0)) * 37) + (this.bizType != null ? this.bizType.hashCode() : 0)) * 37) + (this.scene != null ? this.scene.hashCode() : 0)) * 37) + (this.extendParam != null ? this.extendParam.hashCode() : 0)) * 37) + (this.bizMemo != null ? this.bizMemo.hashCode() : 0)) * 37) + (this.bizRemind != null ? this.bizRemind.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}

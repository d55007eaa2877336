/*
 * Represents a chat message request as a 14-field protobuf record on Wire's Message base, tagged 1
 * through 14 in declaration order. Fields are filled by direct assignment, by copying another
 * request, or one tag at a time through fillTagValue. equals compares all 14 fields, and hashCode
 * caches a value folded from them. Unlike in ChatMessage, clientMsgId here is INT64, templateCode
 * is INT32, and scene holds a ChatMsgScene enum.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatMessageReq extends Message {

    /**
     * Defaults paired by name with the fields: zero for numeric fields, empty strings for text,
     * and CHAT for scene. The constructors never assign them, so unset fields stay null.
     */
    public static final Long DEFAULT_CLIENTMSGID = 0L;

    public static final String DEFAULT_RECEIVERID = "";

    public static final Integer DEFAULT_RECEIVERUSERTYPE = 0;

    public static final Integer DEFAULT_TEMPLATECODE = 0;

    public static final String DEFAULT_TEMPLATEDATA = "";

    public static final String DEFAULT_APPID = "";

    public static final String DEFAULT_HINTUSERS = "";

    public static final String DEFAULT_LINK = "";

    public static final String DEFAULT_BIZTYPE = "";

    public static final ChatMsgScene DEFAULT_SCENE = ChatMsgScene.CHAT;

    public static final String DEFAULT_EXTENDPARAM = "";

    public static final String DEFAULT_BIZMEMO = "";

    public static final String DEFAULT_BIZREMIND = "";

    public static final String DEFAULT_MINVERSION = "";

    /**
     * Tag numbers that must agree with each field's ProtoField tag and with the matching
     * fillTagValue case.
     */
    public static final int TAG_CLIENTMSGID = 1;

    public static final int TAG_RECEIVERID = 2;

    public static final int TAG_RECEIVERUSERTYPE = 3;

    public static final int TAG_TEMPLATECODE = 4;

    public static final int TAG_TEMPLATEDATA = 5;

    public static final int TAG_APPID = 6;

    public static final int TAG_HINTUSERS = 7;

    public static final int TAG_LINK = 8;

    public static final int TAG_BIZTYPE = 9;

    public static final int TAG_SCENE = 10;

    public static final int TAG_EXTENDPARAM = 11;

    public static final int TAG_BIZMEMO = 12;

    public static final int TAG_BIZREMIND = 13;

    public static final int TAG_MINVERSION = 14;

    /**
     * clientMsgId, receiverUserType and templateCode are numeric, so fillTagValue must receive a
     * Long, an Integer and an Integer for tags 1, 3 and 4.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public Long clientMsgId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String receiverId;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer receiverUserType;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer templateCode;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String templateData;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String appId;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String hintUsers;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String link;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String bizType;

    /**
     * Declared as an ENUM field, holding one of the ChatMsgScene constants rather than its raw
     * number.
     */
    @ProtoField(tag = 10, type = Message.Datatype.ENUM)
    public ChatMsgScene scene;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String extendParam;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String bizMemo;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String bizRemind;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String minVersion;

    public ChatMessageReq() {

    }

    /**
     * Shares all 14 field references with the source; a null source yields an all-null request,
     * and the cached hash is not copied.
     */
    public ChatMessageReq(ChatMessageReq req) {
        super();
        if (req == null) {
            return;
        }
        this.clientMsgId = req.clientMsgId;
        this.receiverId = req.receiverId;
        this.receiverUserType = req.receiverUserType;
        this.templateCode = req.templateCode;
        this.templateData = req.templateData;
        this.appId = req.appId;
        this.hintUsers = req.hintUsers;
        this.link = req.link;
        this.bizType = req.bizType;
        this.scene = req.scene;
        this.extendParam = req.extendParam;
        this.bizMemo = req.bizMemo;
        this.bizRemind = req.bizRemind;
        this.minVersion = req.minVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true for the same object and false for null or any other type. Otherwise every
        // field must match through the inherited two-argument equals helper, checked in
        // declaration order.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMessageReq)) {
            return false;
        }
        ChatMessageReq other = (ChatMessageReq) obj;
        return (equals(this.clientMsgId, other.clientMsgId))
                && (equals(this.receiverId, other.receiverId))
                && (equals(this.receiverUserType, other.receiverUserType))
                && (equals(this.templateCode, other.templateCode))
                && (equals(this.templateData, other.templateData))
                && (equals(this.appId, other.appId))
                && (equals(this.hintUsers, other.hintUsers))
                && (equals(this.link, other.link))
                && (equals(this.bizType, other.bizType))
                && (equals(this.scene, other.scene))
                && (equals(this.extendParam, other.extendParam))
                && (equals(this.bizMemo, other.bizMemo))
                && (equals(this.bizRemind, other.bizRemind))
                && (equals(this.minVersion, other.minVersion));
    }

    /**
     * Sets the single field named by the tag and returns this for chaining. Tags outside 1 to 14
     * change nothing, a null value clears the field, and a value of the wrong class throws
     * ClassCastException.
     */
    public final ChatMessageReq fillTagValue(int fieldTag, Object value) {
        switch (fieldTag) {
            default:
                break;
            case 1:
                this.clientMsgId = ((Long) value);
                break;
            case 2:
                this.receiverId = ((String) value);
                break;
            case 3:
                this.receiverUserType = ((Integer) value);
                break;
            case 4:
                this.templateCode = ((Integer) value);
                break;
            case 5:
                this.templateData = ((String) value);
                break;
            case 6:
                this.appId = ((String) value);
                break;
            case 7:
                this.hintUsers = ((String) value);
                break;
            case 8:
                this.link = ((String) value);
                break;
            case 9:
                this.bizType = ((String) value);
                break;
            case 10:
                // Tag 10 needs a ChatMsgScene instance; a raw Integer enum number would fail this
                // cast.
                this.scene = ((ChatMsgScene) value);
                break;
            case 11:
                this.extendParam = ((String) value);
                break;
            case 12:
                this.bizMemo = ((String) value);
                break;
            case 13:
                this.bizRemind = ((String) value);
                break;
            case 14:
                this.minVersion = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero marks the hash as not yet computed, so a real hash of zero is recomputed on each
        // call. A stored nonzero hash stays in use even after fields change.
        int result = this.hashCode;
        if (result == 0) {
            int clientMsgIdHash = this.clientMsgId != null ? this.clientMsgId.hashCode() : 0;
            int receiverIdHash = this.receiverId != null ? this.receiverId.hashCode() : 0;
            int receiverUserTypeHash = this.receiverUserType != null ? this.receiverUserType.hashCode() : 0;
            int templateCodeHash = this.templateCode != null ? this.templateCode.hashCode() : 0;
            int templateDataHash = this.templateData != null ? this.templateData.hashCode() : 0;
            int appIdHash = this.appId != null ? this.appId.hashCode() : 0;
            int hintUsersHash = this.hintUsers != null ? this.hintUsers.hashCode() : 0;
            int linkHash = this.link != null ? this.link.hashCode() : 0;
            int bizTypeHash = this.bizType != null ? this.bizType.hashCode() : 0;
            // scene uses the enum's identity-based hashCode, so this term, and any hash that
            // includes a non-null scene, can differ between runs of the program. equals is
            // unaffected, since each enum constant is a single instance.
            int sceneHash = this.scene != null ? this.scene.hashCode() : 0;
            int extendParamHash = this.extendParam != null ? this.extendParam.hashCode() : 0;
            int bizMemoHash = this.bizMemo != null ? this.bizMemo.hashCode() : 0;
            int bizRemindHash = this.bizRemind != null ? this.bizRemind.hashCode() : 0;
            int minVersionHash = this.minVersion != null ? this.minVersion.hashCode() : 0;
            // Expands to ((clientMsgId*37 + receiverId)*37 + receiverUserType)*37 ... + bizRemind,
            // then *37 + minVersion, with int overflow wrapping silently. Example: with only
            // bizRemind = "a" set, its hash 97 becomes 97*37 = 3589, and minVersion adds 0.
            result = (bizRemindHash + (bizMemoHash + (extendParamHash + (sceneHash + (bizTypeHash + (linkHash
                    + (hintUsersHash + (appIdHash + (templateDataHash + (templateCodeHash + (receiverUserTypeHash
                    + (receiverIdHash + clientMsgIdHash * 37)
                    * 37) * 37) * 37) * 37) * 37)
                    * 37) * 37) * 37) * 37) * 37)
                    * 37) * 37 + minVersionHash;
            this.hashCode = result;
        }
        return result;
    }

}

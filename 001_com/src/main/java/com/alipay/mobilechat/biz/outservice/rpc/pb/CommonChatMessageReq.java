/*
 * Holds a fifteen-field Wire protobuf request for a chat message. It carries a 64-bit client id, a
 * receiver id and receiver type, an integer template code with string template data, a
 * ChatMsgScene enum value, and further string fields for app, users, link, business data, minimum
 * version and product type. The ProtoField annotations map each public field to tags 1 to 15.
 * fillTagValue writes one field by tag, equals compares all fifteen in tag order, and hashCode
 * folds them into a value cached in the inherited hashCode field. The fields can also be assigned
 * directly, and nothing here validates them.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommonChatMessageReq extends Message {
    /**
     * Declared defaults per field, with CHAT as the scene default. The fields are not initialised
     * from these, so every field reads null until it is filled.
     */
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_BIZMEMO = "";
    public static final String DEFAULT_BIZREMIND = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final Long DEFAULT_CLIENTMSGID = 0L;
    public static final String DEFAULT_EXTENDPARAM = "";
    public static final String DEFAULT_HINTUSERS = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_MINVERSION = "";
    public static final String DEFAULT_PRODUCTTYPE = "";
    public static final String DEFAULT_RECEIVERID = "";
    public static final Integer DEFAULT_RECEIVERUSERTYPE = 0;
    public static final ChatMsgScene DEFAULT_SCENE = ChatMsgScene.CHAT;
    public static final Integer DEFAULT_TEMPLATECODE = 0;
    public static final String DEFAULT_TEMPLATEDATA = "";
    /**
     * Tag numbers, which must agree with the ProtoField annotations and with the fillTagValue
     * cases. Their order, 1 to 15, is also the order that equals and hashCode follow, which
     * differs from the alphabetical order of the field declarations.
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
    public static final int TAG_PRODUCTTYPE = 15;
    public static final int TAG_RECEIVERID = 2;
    public static final int TAG_RECEIVERUSERTYPE = 3;
    public static final int TAG_SCENE = 10;
    public static final int TAG_TEMPLATECODE = 4;
    public static final int TAG_TEMPLATEDATA = 5;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String appId;
    @ProtoField(tag = 12, type = Datatype.STRING)
    public String bizMemo;
    @ProtoField(tag = 13, type = Datatype.STRING)
    public String bizRemind;
    @ProtoField(tag = 9, type = Datatype.STRING)
    public String bizType;
    /**
     * Tag 1, a signed 64-bit integer; its Long hash is (int)(v ^ (v >>> 32)), so a small positive
     * value such as 1 hashes to itself.
     */
    @ProtoField(tag = 1, type = Datatype.INT64)
    public Long clientMsgId;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String extendParam;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String hintUsers;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String link;
    @ProtoField(tag = 14, type = Datatype.STRING)
    public String minVersion;
    @ProtoField(tag = 15, type = Datatype.STRING)
    public String productType;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String receiverId;
    /**
     * Tag 3, a 32-bit integer whose Integer hash is the value itself.
     */
    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer receiverUserType;
    /**
     * Tag 10, the one enum field; its type decides which objects fillTagValue accepts for this
     * tag.
     */
    @ProtoField(tag = 10, type = Datatype.ENUM)
    public ChatMsgScene scene;
    /**
     * Tag 4 is numeric here, while LinkCardResult declares a templateCode of type string.
     */
    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer templateCode;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String templateData;

    public CommonChatMessageReq() {
    }

    /**
     * Copies all fifteen field references, in tag order, from the given message. A null argument
     * leaves every field null, as the empty constructor does.
     */
    public CommonChatMessageReq(CommonChatMessageReq commonChatMessageReq) {
        super();
        if (commonChatMessageReq != null) {
            this.clientMsgId = commonChatMessageReq.clientMsgId;
            this.receiverId = commonChatMessageReq.receiverId;
            this.receiverUserType = commonChatMessageReq.receiverUserType;
            this.templateCode = commonChatMessageReq.templateCode;
            this.templateData = commonChatMessageReq.templateData;
            this.appId = commonChatMessageReq.appId;
            this.hintUsers = commonChatMessageReq.hintUsers;
            this.link = commonChatMessageReq.link;
            this.bizType = commonChatMessageReq.bizType;
            this.scene = commonChatMessageReq.scene;
            this.extendParam = commonChatMessageReq.extendParam;
            this.bizMemo = commonChatMessageReq.bizMemo;
            this.bizRemind = commonChatMessageReq.bizRemind;
            this.minVersion = commonChatMessageReq.minVersion;
            this.productType = commonChatMessageReq.productType;
        }
    }

    /**
     * Equal only for the same object or another CommonChatMessageReq whose fifteen fields all
     * match pairwise through the inherited two-argument equals helper. The && chain stops at the
     * first differing field.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonChatMessageReq)) {
            return false;
        }
        CommonChatMessageReq commonChatMessageReq = (CommonChatMessageReq) obj;
        if (equals(this.clientMsgId, commonChatMessageReq.clientMsgId) && equals(this.receiverId, commonChatMessageReq.receiverId) && equals(this.receiverUserType, commonChatMessageReq.receiverUserType) && equals(this.templateCode, commonChatMessageReq.templateCode) && equals(this.templateData, commonChatMessageReq.templateData) && equals(this.appId, commonChatMessageReq.appId) && equals(this.hintUsers, commonChatMessageReq.hintUsers) && equals(this.link, commonChatMessageReq.link) && equals(this.bizType, commonChatMessageReq.bizType) && equals(this.scene, commonChatMessageReq.scene) && equals(this.extendParam, commonChatMessageReq.extendParam) && equals(this.bizMemo, commonChatMessageReq.bizMemo) && equals(this.bizRemind, commonChatMessageReq.bizRemind) && equals(this.minVersion, commonChatMessageReq.minVersion) && equals(this.productType, commonChatMessageReq.productType)) {
            return true;
        }
        return false;
    }

    /**
     * Stores obj in the field for tag i after a cast and returns this, so calls can be chained.
     * Tags other than 1 to 15 are ignored, null clears a field, and a value of the wrong type
     * throws ClassCastException.
     */
    public final CommonChatMessageReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.clientMsgId = (Long) obj;
                break;
            case 2:
                this.receiverId = (String) obj;
                break;
            case 3:
                this.receiverUserType = (Integer) obj;
                break;
            case 4:
                this.templateCode = (Integer) obj;
                break;
            case 5:
                this.templateData = (String) obj;
                break;
            case 6:
                this.appId = (String) obj;
                break;
            case 7:
                this.hintUsers = (String) obj;
                break;
            case 8:
                this.link = (String) obj;
                break;
            case 9:
                this.bizType = (String) obj;
                break;
            // Tag 10 must receive a ChatMsgScene constant, not its number; an Integer here fails
            // the cast.
            case 10:
                this.scene = (ChatMsgScene) obj;
                break;
            case 11:
                this.extendParam = (String) obj;
                break;
            case 12:
                this.bizMemo = (String) obj;
                break;
            case 13:
                this.bizRemind = (String) obj;
                break;
            case 14:
                this.minVersion = (String) obj;
                break;
            case 15:
                this.productType = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Returns the cached hash if it is nonzero. Otherwise each field's hash, 0 when null, is
     * combined in tag order as h = h * 37 + next, so the field with tag k carries weight 37 to the
     * power 15 - k. An all-null message hashes to 0 and is recomputed on every call. Later field
     * writes do not clear the cached value.
     */
    public final int hashCode() {
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        if (this.clientMsgId != null) {
            hashCode = this.clientMsgId.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: clientMsgId 1 with all else null yields 37 to the fourteenth, far beyond the
        // int range, so the product wraps modulo 2 to the 32nd.
        hashCode *= 37;
        if (this.receiverId != null) {
            hashCode2 = this.receiverId.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.receiverUserType != null) {
            hashCode3 = this.receiverUserType.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        if (this.templateCode != null) {
            hashCode = this.templateCode.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode3) * 37;
        if (this.templateData != null) {
            hashCode2 = this.templateData.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.appId != null) {
            hashCode3 = this.appId.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        if (this.hintUsers != null) {
            hashCode = this.hintUsers.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode3) * 37;
        if (this.link != null) {
            hashCode2 = this.link.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.bizType != null) {
            hashCode3 = this.bizType.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        // Enum hashCode is the identity hash of the constant, so a hash that includes a scene can
        // differ between runs, even for equal messages.
        if (this.scene != null) {
            hashCode = this.scene.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode3) * 37;
        if (this.extendParam != null) {
            hashCode2 = this.extendParam.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.bizMemo != null) {
            hashCode3 = this.bizMemo.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        if (this.bizRemind != null) {
            hashCode = this.bizRemind.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode3) * 37;
        if (this.minVersion != null) {
            hashCode2 = this.minVersion.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.productType != null) {
            hashCode3 = this.productType.hashCode();
        } else {
            hashCode3 = 0;
        }
        // productType, the last field, is added with weight 1 and no final multiply.
        i2 = hashCode3 + hashCode2;
        this.hashCode = i2;
        return i2;
    }
}

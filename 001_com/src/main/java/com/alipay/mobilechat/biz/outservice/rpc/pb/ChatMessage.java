/*
 * Represents one chat message as a protobuf record of 22 optional fields built on Wire's Message
 * base: 19 strings, two INT64 fields and one INT32 field. Fields are tagged 1 through 22 in
 * declaration order, and the TAG_ constants, the ProtoField annotations and the fillTagValue cases
 * all use the same numbers. A message is filled by assigning its public fields, by copying another
 * message, or by repeated fillTagValue calls. equals compares all 22 fields, and hashCode folds
 * them into one cached value.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatMessage extends Message {

    /**
     * Default values paired by name with the fields below: empty strings for text and zero for the
     * numeric fields. Neither constructor assigns them, so new fields start as null.
     */
    public static final String DEFAULT_FROMUID = "";

    public static final String DEFAULT_FROMLOGINID = "";

    public static final String DEFAULT_NICKNAME = "";

    public static final String DEFAULT_TAG = "";

    public static final String DEFAULT_TOUID = "";

    public static final String DEFAULT_TOLOGINID = "";

    public static final String DEFAULT_TOTYPE = "";

    public static final Long DEFAULT_MSGID = 0L;

    public static final String DEFAULT_CLIENTMSGID = "";

    public static final String DEFAULT_TEMPLATECODE = "";

    public static final String DEFAULT_TEMPLATEDATA = "";

    public static final String DEFAULT_HINTMEMO = "";

    public static final String DEFAULT_BIZMEMO = "";

    public static final String DEFAULT_BIZTYPE = "";

    public static final String DEFAULT_EGG = "";

    public static final String DEFAULT_LINK = "";

    public static final Long DEFAULT_CREATETIME = 0L;

    public static final String DEFAULT_RECENT = "";

    public static final String DEFAULT_READ = "";

    public static final Integer DEFAULT_ACTION = 0;

    public static final String DEFAULT_BIZREMIND = "";

    public static final String DEFAULT_HEADIMG = "";

    /**
     * Wire tag numbers, one per field. Each must match the tag in that field's ProtoField
     * annotation and its case in fillTagValue, or the three will disagree on which field a number
     * means.
     */
    public static final int TAG_FROMUID = 1;

    public static final int TAG_FROMLOGINID = 2;

    public static final int TAG_NICKNAME = 3;

    public static final int TAG_TAG = 4;

    public static final int TAG_TOUID = 5;

    public static final int TAG_TOLOGINID = 6;

    public static final int TAG_TOTYPE = 7;

    public static final int TAG_MSGID = 8;

    public static final int TAG_CLIENTMSGID = 9;

    public static final int TAG_TEMPLATECODE = 10;

    public static final int TAG_TEMPLATEDATA = 11;

    public static final int TAG_HINTMEMO = 12;

    public static final int TAG_BIZMEMO = 13;

    public static final int TAG_BIZTYPE = 14;

    public static final int TAG_EGG = 15;

    public static final int TAG_LINK = 16;

    public static final int TAG_CREATETIME = 17;

    public static final int TAG_RECENT = 18;

    public static final int TAG_READ = 19;

    public static final int TAG_ACTION = 20;

    public static final int TAG_BIZREMIND = 21;

    public static final int TAG_HEADIMG = 22;

    /**
     * Fields are public and nullable; the copy constructor, equals and hashCode all treat null as
     * a value of its own, and hashCode counts it as 0.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String fromUId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String fromLoginId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String nickName;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String tag;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String toUId;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String toLoginId;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String toType;

    /**
     * Declared INT64, so fillTagValue expects a Long for tag 8; an Integer there fails the cast.
     */
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public Long msgId;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String clientMsgId;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String templateCode;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String templateData;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String hintMemo;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String bizMemo;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String bizType;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String egg;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String link;

    /**
     * Also INT64, so tag 17 needs a Long.
     */
    @ProtoField(tag = 17, type = Message.Datatype.INT64)
    public Long createTime;

    @ProtoField(tag = 18, type = Message.Datatype.STRING)
    public String recent;

    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String read;

    /**
     * The only INT32 field; tag 20 needs an Integer value.
     */
    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public Integer action;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public String bizRemind;

    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public String headImg;

    /**
     * Leaves every field null.
     */
    public ChatMessage() {

    }

    /**
     * Copies all 22 field references from the source, so both objects share the same String, Long
     * and Integer instances, all of which are immutable. A null source yields an empty message.
     * The cached hash field is not assigned here, so the copy computes its own hash on first use.
     */
    public ChatMessage(ChatMessage message) {
        super();
        if (message == null) {
            return;
        }
        this.fromUId = message.fromUId;
        this.fromLoginId = message.fromLoginId;
        this.nickName = message.nickName;
        this.tag = message.tag;
        this.toUId = message.toUId;
        this.toLoginId = message.toLoginId;
        this.toType = message.toType;
        this.msgId = message.msgId;
        this.clientMsgId = message.clientMsgId;
        this.templateCode = message.templateCode;
        this.templateData = message.templateData;
        this.hintMemo = message.hintMemo;
        this.bizMemo = message.bizMemo;
        this.bizType = message.bizType;
        this.egg = message.egg;
        this.link = message.link;
        this.createTime = message.createTime;
        this.recent = message.recent;
        this.read = message.read;
        this.action = message.action;
        this.bizRemind = message.bizRemind;
        this.headImg = message.headImg;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object gives true at once, and anything that is not a ChatMessage, null
        // included, gives false. Otherwise each of the 22 fields is compared through the inherited
        // two-argument equals helper, stopping at the first mismatch.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) obj;
        return (equals(this.fromUId, other.fromUId))
                && (equals(this.fromLoginId, other.fromLoginId))
                && (equals(this.nickName, other.nickName))
                && (equals(this.tag, other.tag))
                && (equals(this.toUId, other.toUId))
                && (equals(this.toLoginId, other.toLoginId))
                && (equals(this.toType, other.toType))
                && (equals(this.msgId, other.msgId))
                && (equals(this.clientMsgId, other.clientMsgId))
                && (equals(this.templateCode, other.templateCode))
                && (equals(this.templateData, other.templateData))
                && (equals(this.hintMemo, other.hintMemo))
                && (equals(this.bizMemo, other.bizMemo))
                && (equals(this.bizType, other.bizType))
                && (equals(this.egg, other.egg))
                && (equals(this.link, other.link))
                && (equals(this.createTime, other.createTime))
                && (equals(this.recent, other.recent))
                && (equals(this.read, other.read))
                && (equals(this.action, other.action))
                && (equals(this.bizRemind, other.bizRemind))
                && (equals(this.headImg, other.headImg));
    }

    /**
     * Dispatches on the tag to set exactly one field and returns this, so calls can be chained.
     * default is listed first but runs only for a tag outside 1 to 22, which leaves the object as
     * it was. A value of the wrong type for the tag throws ClassCastException, and a null value
     * clears that field.
     */
    public final ChatMessage fillTagValue(int fieldTag, Object value) {
        switch (fieldTag) {
            default:
                break;
            case 1:
                this.fromUId = ((String) value);
                break;
            case 2:
                this.fromLoginId = ((String) value);
                break;
            case 3:
                this.nickName = ((String) value);
                break;
            case 4:
                this.tag = ((String) value);
                break;
            case 5:
                this.toUId = ((String) value);
                break;
            case 6:
                this.toLoginId = ((String) value);
                break;
            case 7:
                this.toType = ((String) value);
                break;
            case 8:
                this.msgId = ((Long) value);
                break;
            case 9:
                this.clientMsgId = ((String) value);
                break;
            case 10:
                this.templateCode = ((String) value);
                break;
            case 11:
                this.templateData = ((String) value);
                break;
            case 12:
                this.hintMemo = ((String) value);
                break;
            case 13:
                this.bizMemo = ((String) value);
                break;
            case 14:
                this.bizType = ((String) value);
                break;
            case 15:
                this.egg = ((String) value);
                break;
            case 16:
                this.link = ((String) value);
                break;
            case 17:
                this.createTime = ((Long) value);
                break;
            case 18:
                this.recent = ((String) value);
                break;
            case 19:
                this.read = ((String) value);
                break;
            case 20:
                this.action = ((Integer) value);
                break;
            case 21:
                this.bizRemind = ((String) value);
                break;
            case 22:
                // The last case has no break because it ends the switch anyway.
                this.headImg = ((String) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is kept in the inherited hashCode field, with zero meaning not yet computed,
        // so a message whose real hash is zero is rehashed on every call. Once a nonzero value is
        // stored it is returned unchanged, even if fields are later reassigned directly or through
        // fillTagValue.
        int result = this.hashCode;
        if (result == 0) {
            // Each field contributes its own hashCode, or 0 when null. A Long hashes by folding
            // its high and low 32 bits together, and an Integer hashes to its own value.
            int fromUIdHash = this.fromUId != null ? this.fromUId.hashCode() : 0;
            int fromLoginIdHash = this.fromLoginId != null ? this.fromLoginId.hashCode() : 0;
            int nickNameHash = this.nickName != null ? this.nickName.hashCode() : 0;
            int tagHash = this.tag != null ? this.tag.hashCode() : 0;
            int toUIdHash = this.toUId != null ? this.toUId.hashCode() : 0;
            int toLoginIdHash = this.toLoginId != null ? this.toLoginId.hashCode() : 0;
            int toTypeHash = this.toType != null ? this.toType.hashCode() : 0;
            int msgIdHash = this.msgId != null ? this.msgId.hashCode() : 0;
            int clientMsgIdHash = this.clientMsgId != null ? this.clientMsgId.hashCode() : 0;
            int templateCodeHash = this.templateCode != null ? this.templateCode.hashCode() : 0;
            int templateDataHash = this.templateData != null ? this.templateData.hashCode() : 0;
            int hintMemoHash = this.hintMemo != null ? this.hintMemo.hashCode() : 0;
            int bizMemoHash = this.bizMemo != null ? this.bizMemo.hashCode() : 0;
            int bizTypeHash = this.bizType != null ? this.bizType.hashCode() : 0;
            int eggHash = this.egg != null ? this.egg.hashCode() : 0;
            int linkHash = this.link != null ? this.link.hashCode() : 0;
            int createTimeHash = this.createTime != null ? this.createTime.hashCode() : 0;
            int recentHash = this.recent != null ? this.recent.hashCode() : 0;
            int readHash = this.read != null ? this.read.hashCode() : 0;
            int actionHash = this.action != null ? this.action.hashCode() : 0;
            int bizRemindHash = this.bizRemind != null ? this.bizRemind.hashCode() : 0;
            int headImgHash = this.headImg != null ? this.headImg.hashCode() : 0;
            // The nesting expands to a base-37 polynomial in declaration order: ((fromUId*37 +
            // fromLoginId)*37 + nickName)*37 ... + bizRemind, then *37 + headImg. So fromUId gets
            // the highest power and headImg is added last, and int arithmetic wraps on overflow
            // without error. Example: with only action = 2 set, every other term is 0 and the
            // result is (2*37 + 0)*37 + 0 = 2738.
            result = (bizRemindHash + (actionHash + (readHash + (recentHash + (createTimeHash + (linkHash + (eggHash
                    + (bizTypeHash + (bizMemoHash + (hintMemoHash
                    + (templateDataHash + (templateCodeHash + (clientMsgIdHash + (msgIdHash + (toTypeHash
                    + (toLoginIdHash + (toUIdHash + (tagHash + (nickNameHash + (fromLoginIdHash + fromUIdHash * 37)
                    * 37) * 37) * 37) * 37) * 37)
                    * 37) * 37) * 37) * 37) * 37)
                    * 37) * 37) * 37) * 37) * 37)
                    * 37) * 37) * 37) * 37)
                    * 37 + headImgHash;
            this.hashCode = result;
        }
        return result;
    }

}

/*
 * Wire protobuf message for the result of a client chat message, holding a status code, memo,
 * message id, display tips and message index under tags 1 to 5. It is filled by setting the public
 * fields, by copying another instance, or one tag at a time through fillTagValue. equals and
 * hashCode both cover all five fields in tag order, so they stay consistent with each other.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

public final class ChatClientMessageResult extends Message {

    /**
     * None of the DEFAULT_ constants is assigned to a field here, so a new instance starts with
     * every field null.
     */
    public static final String DEFAULT_MEMO = "";
    public static final Long DEFAULT_MSGID = 0L;
    public static final String DEFAULT_DIPLAYTIPS = "";
    public static final String DEFAULT_MSGINDEX = "";
    public static final Integer DEFAULT_RESULTSTATUS = 109;
    /**
     * Each TAG_ value must match its field's ProtoField tag and the case label in fillTagValue.
     */
    public static final int TAG_DIPLAYTIPS = 4;
    public static final int TAG_MEMO = 2;
    public static final int TAG_MSGID = 3;
    public static final int TAG_MSGINDEX = 5;
    public static final int TAG_RESULTSTATUS = 1;
    @ProtoField(tag = TAG_RESULTSTATUS, type = Message$Datatype.INT32)
    public Integer resultStatus;
    @ProtoField(tag = TAG_MEMO, type = Message$Datatype.STRING)
    public String memo;
    @ProtoField(tag = TAG_MSGID, type = Message$Datatype.INT64)
    public Long msgId;
    @ProtoField(tag = TAG_DIPLAYTIPS, type = Message$Datatype.STRING)
    public String diplayTips;
    @ProtoField(tag = TAG_MSGINDEX, type = Message$Datatype.STRING)
    public String msgIndex;

    public ChatClientMessageResult() {
    }

    /**
     * A null argument yields an empty message; otherwise the five field references are shared with
     * the source.
     */
    public ChatClientMessageResult(ChatClientMessageResult chatClientMessageResult) {
        super();
        if (chatClientMessageResult != null) {
            this.resultStatus = chatClientMessageResult.resultStatus;
            this.memo = chatClientMessageResult.memo;
            this.msgId = chatClientMessageResult.msgId;
            this.diplayTips = chatClientMessageResult.diplayTips;
            this.msgIndex = chatClientMessageResult.msgIndex;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatClientMessageResult)) {
            return false;
        }
        ChatClientMessageResult chatClientMessageResult = (ChatClientMessageResult) obj;
        // Each field pair goes through the inherited null-safe equals helper, so null matches only
        // null and two all-null messages are equal.
        return equals(this.resultStatus, chatClientMessageResult.resultStatus) && equals(this.memo, chatClientMessageResult.memo) && equals(this.msgId, chatClientMessageResult.msgId) && equals(this.diplayTips, chatClientMessageResult.diplayTips) && equals(this.msgIndex, chatClientMessageResult.msgIndex);
    }

    /**
     * Assigns obj to the field for tag i and returns this for chaining; an unknown tag changes
     * nothing, and a value of the wrong type throws ClassCastException.
     */
    public final ChatClientMessageResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (Integer) obj;
                break;
            case TAG_MEMO /*2*/:
                this.memo = (String) obj;
                break;
            case TAG_MSGID /*3*/:
                this.msgId = (Long) obj;
                break;
            case TAG_DIPLAYTIPS /*4*/:
                this.diplayTips = (String) obj;
                break;
            case 5:
                this.msgIndex = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so
        // an all-null message hashes to 0 and is recomputed on every call. Example: resultStatus 1
        // with the other fields null gives 1*37^4 = 1874161.
        int i = this.hashCode;
        if (i == 0) {
            i = ((((((((this.resultStatus != null ? this.resultStatus.hashCode() : 0) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.msgId != null ? this.msgId.hashCode() : 0)) * 37) + (this.diplayTips != null ? this.diplayTips.hashCode() : 0)) * 37) + (this.msgIndex != null ? this.msgIndex.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}

/*
 * Holds the brief-query reply for a group as a Wire protobuf message: a GroupVO, success flag,
 * result code, description and a ChatMessage from another package. fillTagValue assigns fields by
 * wire tag number, and the copy constructor mirrors an instance field by field. equals and
 * hashCode cover all five fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.alipay.mobilechat.biz.outservice.rpc.pb.ChatMessage;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 查询群基本信息返回结果
 */
public final class DisGroupQueryBriefResult extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final int TAG_CHATMESSAGE = 5;
    public static final int TAG_GROUP = 1;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    @ProtoField(tag = TAG_GROUP)
    public GroupVO group;
    /**
     * 是否成功
     */
    @ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    /**
     * 失败原因
     */
    @ProtoField(tag = TAG_RESULTDESC, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = TAG_CHATMESSAGE)
    public ChatMessage chatMessage;

    public DisGroupQueryBriefResult() {
    }

    /**
     * A null argument leaves every field null. There are no lists here, so all five fields,
     * including the GroupVO and ChatMessage objects, are shared by reference with the source.
     */
    public DisGroupQueryBriefResult(DisGroupQueryBriefResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.group = builder.group;
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.chatMessage = builder.chatMessage;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }


        if (!(object instanceof DisGroupQueryBriefResult)) {
            return false;
        }
        DisGroupQueryBriefResult other = (DisGroupQueryBriefResult) object;
        // The two nested messages are compared through their own equals, so two replies match only
        // when their group and chat message values also match.
        return (equals(this.group, other.group)) && (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.chatMessage, other.chatMessage));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Every null field contributes 0, so a reply with all fields null hashes to 0. Because 0
        // also marks the cache as empty, that case is recomputed on each call instead of being
        // stored.
        return hashCode != 0 ? hashCode : (this.hashCode = ((((this.group != null ? this.group.hashCode() : 0) * 37 + (this.success != null ? this.success.hashCode() : 0)) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37 + (this.chatMessage != null ? this.chatMessage.hashCode() : 0));
    }

    /**
     * Tag 5 must carry a ChatMessage and tag 1 a GroupVO, or the cast throws ClassCastException.
     * Other unknown tags leave the object unchanged.
     */
    public final DisGroupQueryBriefResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.group = ((GroupVO) value);
                break;
            case 2:
                this.success = ((Boolean) value);
                break;
            case 3:
                this.resultCode = ((Integer) value);
                break;
            case 4:
                this.resultDesc = ((String) value);
                break;
            case 5:
                this.chatMessage = ((ChatMessage) value);
        }

        return this;
    }
}

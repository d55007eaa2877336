/*
 * Protobuf result of sending a private message, mapped through Wire's @ProtoField annotations: an
 * int32 status, an int64 id and three strings. Fields are set by direct assignment, the copy
 * constructor or fillTagValue. equals and hashCode read all five fields so instances compare by
 * content, and the hash is cached after the first call.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class PrivateMessageResult extends Message {

    /**
     * These defaults are never assigned here, so a freshly built result has a null resultStatus
     * rather than this value; readers that want the default must fall back to the constant
     * themselves.
     */
    public static final Integer DEFAULT_RESULTSTATUS = 109;
    public static final String DEFAULT_MEMO = "";
    public static final Long DEFAULT_MSGID = 0L;
    public static final String DEFAULT_DIPLAYTIPS = "";
    public static final String DEFAULT_MSGINDEX = "";
    /**
     * The INT32 and INT64 tags map to the boxed Integer and Long types that fillTagValue casts to.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public Integer resultStatus;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String memo;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public Long msgId;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String diplayTips;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String msgIndex;

    public PrivateMessageResult() {

    }

    /**
     * Shallow copy in which the boxed numbers and strings are shared references to immutable
     * types; a null argument yields an all-null result.
     */
    public PrivateMessageResult(PrivateMessageResult privateMessageResult) {
        super();
        if (privateMessageResult == null) {
            return;
        }
        resultStatus = privateMessageResult.resultStatus;
        memo = privateMessageResult.memo;
        msgId = privateMessageResult.msgId;
        diplayTips = privateMessageResult.diplayTips;
        msgIndex = privateMessageResult.msgIndex;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PrivateMessageResult)) {
            return false;
        }
        PrivateMessageResult privateMessageResult = (PrivateMessageResult) object;
        if (!equals(resultStatus, privateMessageResult.resultStatus)) {
            return false;
        }
        if (!equals(memo, privateMessageResult.memo)) {
            return false;
        }
        if (!equals(msgId, privateMessageResult.msgId)) {
            return false;
        }
        if (!equals(diplayTips, privateMessageResult.diplayTips)) {
            return false;
        }
        return equals(msgIndex, privateMessageResult.msgIndex);
    }

    /**
     * Passing a Long for tag 1 or an Integer for tag 3 throws ClassCastException; tags outside 1
     * to 5 change nothing.
     */
    public final PrivateMessageResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                resultStatus = (Integer) value;
                break;
            case 2:
                memo = (String) value;
                break;
            case 3:
                msgId = (Long) value;
                break;
            case 4:
                diplayTips = (String) value;
                break;
            case 5:
                msgIndex = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i= this.hashCode;
        // computed once and cached in the inherited hashCode field
        if(i == 0) {
            int i1 = resultStatus != null ? resultStatus.hashCode() : 0;
            int i2 = memo != null ? memo.hashCode() : 0;
            int i3 = msgId != null ? msgId.hashCode() : 0;
            int i4 = diplayTips != null ? diplayTips.hashCode() : 0;
            int i5 = msgIndex != null ? msgIndex.hashCode() : 0;
            // Uses the same base-37 fold as the request message: with only resultStatus = 1 set,
            // the result is 37^4 = 1874161. msgId contributes Long.hashCode, which mixes its high
            // and low 32 bits.
            this.hashCode =  (i5 + (i4 + (i3 + (i2 + i1 * 37) * 37) * 37) * 37);
        }
        return this.hashCode;
    }


    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_MEMO = 2;
    public static final int TAG_MSGID = 3;
    public static final int TAG_DIPLAYTIPS = 4;
    public static final int TAG_MSGINDEX = 5;
}

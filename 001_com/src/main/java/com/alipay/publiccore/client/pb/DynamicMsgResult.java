/*
 * Carries the reply to a message fetch: lists of MessagePayload and MessageAction messages, a list
 * of recalled broadcast ids, and a success flag, result code and result text. Three of the six
 * fields are repeated; they go through copyOf in the copy constructor and through immutableCopyOf
 * in fillTagValue, while the other three are plain values. equals and hashCode walk the fields in
 * tag order, and for the two message lists this also reaches each element's own equals and
 * hashCode.
 */
package com.alipay.publiccore.client.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DynamicMsgResult extends Message {

    public static final List<MessagePayload> DEFAULT_MESSAGEPAYLOADLIST = Collections.emptyList();
    public static final List<MessageAction> DEFAULT_MESSAGEACTIONLIST = Collections.emptyList();
    public static final List<String> DEFAULT_RECALLBROADIDLIST = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * Default result code given as 200; the resultCode field itself starts null and is not set
     * from this constant here.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(200);
    public static final String DEFAULT_RESULTMSG = "";
    public static final int TAG_MESSAGEPAYLOADLIST = 1;
    public static final int TAG_MESSAGEACTIONLIST = 2;
    public static final int TAG_RECALLBROADIDLIST = 3;
    public static final int TAG_SUCCESS = 4;
    public static final int TAG_RESULTCODE = 5;
    public static final int TAG_RESULTMSG = 6;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_MESSAGEPAYLOADLIST)
    public List<MessagePayload> messagePayloadList;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_MESSAGEACTIONLIST)
    public List<MessageAction> messageActionList;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_RECALLBROADIDLIST, type = Message.Datatype.STRING)
    public List<String> recallBroadIdList;
    @ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = TAG_RESULTMSG, type = Message.Datatype.STRING)
    public String resultMsg;

    public DynamicMsgResult() {
    }

    public DynamicMsgResult(DynamicMsgResult orig) {
        super();
        // A null source yields an all-null result.
        if (orig == null) {
            return;
        }
        this.messagePayloadList = copyOf(orig.messagePayloadList);
        this.messageActionList = copyOf(orig.messageActionList);
        this.recallBroadIdList = copyOf(orig.recallBroadIdList);
        this.success = orig.success;
        this.resultCode = orig.resultCode;
        this.resultMsg = orig.resultMsg;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DynamicMsgResult)) {
            return false;
        }
        DynamicMsgResult other = (DynamicMsgResult) o;
        // Comparison stops at the first unequal field, and the three lists are checked first.
        return equals(this.messagePayloadList, other.messagePayloadList)
                && equals(this.messageActionList, other.messageActionList)
                && equals(this.recallBroadIdList, other.recallBroadIdList)
                && equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultMsg, other.resultMsg);
    }

    public final int hashCode() {
        int i;
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int hashCode;
        // Each null list contributes 1, the hash java.util.List gives an empty list, so null and
        // empty lists hash alike.
        if (this.messagePayloadList != null) {
            i = this.messagePayloadList.hashCode();
        } else {
            i = 1;
        }

        hashCode = i * 37;
        if (this.messageActionList != null) {
            i = this.messageActionList.hashCode();
        } else {
            i = 1;
        }
        hashCode = (hashCode + i) * 37;
        if (this.recallBroadIdList != null) {
            i = this.recallBroadIdList.hashCode();
        } else {
            i = 1;
        }

        i = (hashCode + i) * 37;
        // success and resultCode add 0 when null, while a null resultMsg falls back to the hash of
        // DEFAULT_RESULTMSG.
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }

        hashCode = (i + hashCode) * 37;
        if (this.resultCode != null) {
            i = this.resultCode.hashCode();
        } else {
            i = 0;
        }

        // With every field null, the running value passes through 37, 1,406, 52,059, 1,926,183 and
        // 71,268,771 before the resultMsg term is added.
        i = (hashCode + i) * 37;
        if (this.resultMsg != null) {
            hashCode = this.resultMsg.hashCode();
        } else {
            hashCode = DEFAULT_RESULTMSG.hashCode();
        }

        hash = i + hashCode;
        // Stored so later calls return at once; a result of exactly 0 cannot be told apart from
        // "not yet computed", so it is recomputed each time.
        this.hashCode = hash;
        return hash;
    }

    public final DynamicMsgResult fillTagValue(int tag, Object value) {
        // Unknown tags fall through and leave the message unchanged; returning this allows chained
        // calls.
        switch (tag) {
            case TAG_MESSAGEPAYLOADLIST /*1*/:
                this.messagePayloadList = immutableCopyOf((List) value);
                break;
            case TAG_MESSAGEACTIONLIST /*2*/:
                this.messageActionList = immutableCopyOf((List) value);
                break;
            case TAG_RECALLBROADIDLIST /*3*/:
                this.recallBroadIdList = immutableCopyOf((List) value);
                break;
            case TAG_SUCCESS /*4*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*5*/:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTMSG /*6*/:
                this.resultMsg = (String) value;
                break;
        }
        return this;
    }
}

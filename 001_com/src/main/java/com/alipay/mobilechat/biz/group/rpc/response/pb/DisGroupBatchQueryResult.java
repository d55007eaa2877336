/*
 * Holds the reply to a batch group query as a Wire protobuf message: three repeated fields
 * (groups, failed group ids, reasons) sit beside status fields for success, result code,
 * description, retry and a sync op id. Decoding fills the fields one tag at a time through
 * fillTagValue, whose case numbers mirror the TAG_ constants. The copy constructor duplicates an
 * existing instance, and equals and hashCode cover all eight fields. The hash is stored in the
 * inherited hashCode field on first use, so every field should be set before the first hashCode
 * call.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Fields start null; nothing in this class assigns the DEFAULT_ constants to them, so code reading
 * a field must handle null itself.
 */
public final class DisGroupBatchQueryResult extends Message {

    public static final List<GroupVO> DEFAULT_GROUPS = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final List<String> DEFAULT_FAILGROUPIDS = Collections.emptyList();
    public static final Boolean DEFAULT_RETRY = false;
    public static final String DEFAULT_SYNCMAXOPID = "";
    public static final List<NotInGroupReason> DEFAULT_REASONS = Collections.emptyList();
    /**
     * These numbers are the field numbers on the wire, so peers built against the same schema must
     * agree on them. The case labels in fillTagValue repeat them as literals and must be changed
     * together with any constant here.
     */
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_REASONS = 8;
    public static final int TAG_SYNCMAXOPID = 7;
    public static final int TAG_RETRY = 6;
    public static final int TAG_FAILGROUPIDS = 5;
    public static final int TAG_GROUPS = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    /**
     * Repeated fields are held as lists. fillTagValue stores the result of immutableCopyOf rather
     * than the list it was handed, and the copy constructor stores the result of copyOf.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_GROUPS)
    public List<GroupVO> groups;
    /**
     * 是否成功
     */
    @ProtoField(tag = TAG_SUCCESS, type = Message.Datatype.BOOL)
    public Boolean success;
    /**
     * 结果码
     */
    @ProtoField(tag = TAG_RESULTCODE, type = Message.Datatype.INT32)
    public Integer resultCode;
    /**
     * 失败原因
     */
    @ProtoField(tag = TAG_RESULTDESC, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_FAILGROUPIDS, type = Message.Datatype.STRING)
    public List<String> failGroupIds;
    /**
     * 是否重试。默认为否。
     */
    @ProtoField(tag = TAG_RETRY, type = Message.Datatype.BOOL)
    public Boolean retry;
    @ProtoField(tag = TAG_SYNCMAXOPID, type = Message.Datatype.STRING)
    public String syncMaxOpId;
    @ProtoField(label = Message.Label.REPEATED, tag = TAG_REASONS)
    public List<NotInGroupReason> reasons;

    public DisGroupBatchQueryResult() {
    }

    /**
     * A null argument leaves every field null. The three lists go through copyOf, while the
     * Boolean, Integer and String values are assigned directly and shared by reference with the
     * source.
     */
    public DisGroupBatchQueryResult(DisGroupBatchQueryResult builder) {
        super();
        if (builder == null) {
            return;
        }
        this.groups = copyOf(builder.groups);
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.failGroupIds = copyOf(builder.failGroupIds);
        this.retry = builder.retry;
        this.syncMaxOpId = builder.syncMaxOpId;
        this.reasons = copyOf(builder.reasons);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }


        // The class is final, so the instanceof test admits only this exact type and equality
        // stays symmetric.
        if (!(object instanceof DisGroupBatchQueryResult)) {
            return false;
        }
        DisGroupBatchQueryResult other = (DisGroupBatchQueryResult) object;
        return (equals(this.groups, other.groups)) && (equals(this.success, other.success)) && (equals(this.resultCode, other.resultCode)) && (equals(this.resultDesc, other.resultDesc)) && (equals(this.failGroupIds, other.failGroupIds)) && (equals(this.retry, other.retry)) && (equals(this.syncMaxOpId, other.syncMaxOpId)) && (equals(this.reasons, other.reasons));
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Null lists count as 1 and null scalars as 0, and the int arithmetic may wrap. With every
        // field null: 1, 37, 1369, 50653, then 1874162, 69343994, 2565727778 (which wraps to
        // -1729239518), and finally 442647275. The cached value is not reset when a field or
        // fillTagValue changes the object.
        return hashCode != 0 ? hashCode : (this.hashCode = (((((((this.groups != null ? this.groups.hashCode() : 1) * 37 + (this.success != null ? this.success.hashCode() : 0)) * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37 + (this.failGroupIds != null ? this.failGroupIds.hashCode() : 1)) * 37 + (this.retry != null ? this.retry.hashCode() : 0)) * 37 + (this.syncMaxOpId != null ? this.syncMaxOpId.hashCode() : 0)) * 37 + (this.reasons != null ? this.reasons.hashCode() : 1));
    }

    /**
     * An unknown tag matches no case and leaves the object unchanged. The method still returns
     * this, so calls can be chained. A value of the wrong type for its tag throws
     * ClassCastException at the cast.
     */
    public final DisGroupBatchQueryResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groups = immutableCopyOf((List) value);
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
                this.failGroupIds = immutableCopyOf((List) value);
                break;
            case 6:
                this.retry = ((Boolean) value);
                break;
            case 7:
                this.syncMaxOpId = ((String) value);
                break;
            case 8:
                this.reasons = immutableCopyOf((List) value);
        }

        return this;
    }
}

/*
 * Holds the reply to a group-status query: a success flag, an integer status code, a memo and an
 * integer hot flag, each tied to a protobuf tag from 1 to 4. The copy constructor, equals,
 * hashCode and fillTagValue all walk the same four fields in tag order, so a new field has to be
 * added to each of them and given its own TAG_ constant.
 */
package com.alipay.mobilechat.biz.group.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 判断群状态的回复
 */
public final class QueryDisGroupStatusResult extends Message {

    public static final Boolean DEFAULT_ISSUCCESS = false;
    /**
     * The default status is 109 and the default success flag is false, but the constructors shown
     * leave the fields null rather than applying these defaults.
     */
    public static final Integer DEFAULT_RESULTSTATUS = 109;
    public static final String DEFAULT_MEMO = "";
    public static final Integer DEFAULT_ISHOT = 0;
    public static final int TAG_ISSUCCESS = 1;

    public static final int TAG_RESULTSTATUS = 2;

    public static final int TAG_MEMO = 3;

    public static final int TAG_ISHOT = 4;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean isSuccess;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer resultStatus;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String memo;

    /**
     * 是否是热门
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer isHot;

    public QueryDisGroupStatusResult() {
    }

    public QueryDisGroupStatusResult(QueryDisGroupStatusResult other) {
        super();
        if (other == null)
            return;
        this.isSuccess = other.isSuccess;
        this.resultStatus = other.resultStatus;
        this.memo = other.memo;
        this.isHot = other.isHot;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof QueryDisGroupStatusResult)) {
            return false;
        }
        QueryDisGroupStatusResult o = (QueryDisGroupStatusResult)another;
        return (equals(this.isSuccess, o.isSuccess) && equals(this.resultStatus, o.resultStatus)
            && equals(this.memo, o.memo) && equals(this.isHot, o.isHot));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // Folds the fields left to right with multiplier 37, counting null as 0. For example,
            // isSuccess true (1231), resultStatus 109, memo null and isHot 0 give
            // ((1231*37+109)*37+0)*37+0 = 62503064; int overflow simply wraps.
            ret =
                (((isSuccess != null ? isSuccess.hashCode() : 0) * 37 + (resultStatus != null ? resultStatus.hashCode()
                    : 0))
                    * 37 + (memo != null ? memo.hashCode() : 0)) * 37 + (isHot != null ? isHot.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Casts value to the field's type, so a value of the wrong class throws ClassCastException. A
     * tag outside 1 to 4 leaves the message unchanged, and either way this is returned for
     * chaining.
     */
    public final QueryDisGroupStatusResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_ISSUCCESS:
                isSuccess = (Boolean)value;
                break;
            case TAG_RESULTSTATUS:
                resultStatus = (Integer)value;
                break;
            case TAG_MEMO:
                memo = (String)value;
                break;
            case TAG_ISHOT:
                isHot = (Integer)value;
                break;

            default:
                return this;
        }
        return this;

    }

}

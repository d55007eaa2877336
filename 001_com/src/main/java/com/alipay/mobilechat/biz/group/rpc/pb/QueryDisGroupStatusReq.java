/*
 * Carries the two string fields of a group-status query, a third-party lookup id and a business
 * scope, as a Wire protobuf message. Fields can be set directly, copied from another request, or
 * filled one at a time by wire tag through fillTagValue. equals and hashCode both read the same
 * two fields, and hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 判断群状态的请求
 */
public final class QueryDisGroupStatusReq extends Message {

    public static final String DEFAULT_THIRDNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final int TAG_THIRDNO = 1;

    public static final int TAG_BIZTYPE = 2;

    /**
     * 第三方查询id
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String thirdNo;

    /**
     * 业务范围
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizType;

    public QueryDisGroupStatusReq() {
    }

    public QueryDisGroupStatusReq(QueryDisGroupStatusReq other) {
        super();
        if (other == null)
            return;
        this.thirdNo = other.thirdNo;
        this.bizType = other.bizType;
    }

    public final boolean equals(Object another) {
        if (another == this) {
            return true;
        }
        if (!(another instanceof QueryDisGroupStatusReq)) {
            return false;
        }
        QueryDisGroupStatusReq o = (QueryDisGroupStatusReq)another;
        return (equals(this.thirdNo, o.thirdNo) && equals(this.bizType, o.bizType));
    }

    public final int hashCode() {
        int ret = hashCode;
        if (ret == 0) {
            // Null fields count as 0; for example thirdNo "a" (hash 97) with bizType null gives 97
            // * 37 + 0 = 3589. That value is then cached and is not recomputed if a field later
            // changes.
            ret = (thirdNo != null ? thirdNo.hashCode() : 0) * 37 + (bizType != null ? bizType.hashCode() : 0);
            hashCode = ret;
        }
        return ret;
    }

    /**
     * Assigns the decoded value to the field matching the tag, casting to String. Any other tag is
     * ignored, and the same instance is returned so calls can be chained.
     */
    public final QueryDisGroupStatusReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_THIRDNO:
                thirdNo = (String)value;
                break;
            case TAG_BIZTYPE:
                bizType = (String)value;
                break;

            default:
                return this;
        }
        return this;

    }

}

/*
 * A two-field Wire protobuf request that asks for records related to a business type and group
 * number. The fields are set directly, through the copy constructor, or by tag through
 * fillTagValue, and equals and the cached hash cover both.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryRelatedRecordReq extends Message {

    public static final String DEFAULT_BIZTYPE = "";

    public static final String DEFAULT_GROUPBIZNO = "";
    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_GROUPBIZNO = 2;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizType;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String groupBizNo;


    public QueryRelatedRecordReq() {
    }

    public QueryRelatedRecordReq(QueryRelatedRecordReq queryRelatedRecordReq) {
        super();
        if (queryRelatedRecordReq == null)
            return;
        this.bizType = queryRelatedRecordReq.bizType;
        this.groupBizNo = queryRelatedRecordReq.groupBizNo;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof QueryRelatedRecordReq))
            return false;
        QueryRelatedRecordReq queryRelatedRecordReq = (QueryRelatedRecordReq) obj;
        return (equals(bizType, queryRelatedRecordReq.bizType)) && (equals(groupBizNo, queryRelatedRecordReq.groupBizNo));
    }


    /**
     * Tag 1 sets bizType and tag 2 sets groupBizNo. Any other tag is ignored, and a non-String
     * value throws ClassCastException.
     */
    public final QueryRelatedRecordReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                bizType = (String) obj;
                break;
            case 2:
                groupBizNo = (String) obj;
                break;

        }

        return this;
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int j = (bizType != null) ? bizType.hashCode() : 0;
            int k = (groupBizNo != null) ? groupBizNo.hashCode() : 0;
            // With both fields null, the hash is 0*37+0 = 0. Zero is also the "not computed"
            // marker, so such a request is rehashed on every call.
            i = j * 37 + k;
            hashCode = i;
        }
        return i;
    }


}

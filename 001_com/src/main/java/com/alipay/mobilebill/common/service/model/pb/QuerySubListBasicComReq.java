/*
 * A Wire protobuf request that names one business record by number, business type and creation
 * time, for a sub-list query. Values come in through direct assignment, the copy constructor or
 * fillTagValue. equals and the cached hash use all three fields in tag order.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuerySubListBasicComReq extends Message {

    public static final String DEFAULT_BIZNO = "";

    public static final String DEFAULT_BIZTYPE = "";

    /**
     * gmtCreate is an INT64 held as a boxed Long, so an unset field is null rather than
     * DEFAULT_GMTCREATE. equals treats those two states as different.
     */
    public static final Long DEFAULT_GMTCREATE = 0L;
    public static final int TAG_BIZNO = 1;
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_GMTCREATE = 3;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizNo;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String bizType;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public Long gmtCreate;

    public QuerySubListBasicComReq() {
    }

    public QuerySubListBasicComReq(QuerySubListBasicComReq querySubListBasicComReq) {
        super();
        if (querySubListBasicComReq == null)
            return;
        this.bizNo = querySubListBasicComReq.bizNo;
        this.bizType = querySubListBasicComReq.bizType;
        this.gmtCreate = querySubListBasicComReq.gmtCreate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof QuerySubListBasicComReq))
            return false;
        QuerySubListBasicComReq querySubListBasicComReq = (QuerySubListBasicComReq) obj;
        return (equals(bizNo, querySubListBasicComReq.bizNo)) && (equals(bizType, querySubListBasicComReq.bizType)) && (equals(gmtCreate, querySubListBasicComReq.gmtCreate));
    }

    /**
     * This routes a value into the field for its tag and returns this. A value of the wrong type
     * throws ClassCastException. Tags other than 1 to 3 are ignored.
     */
    public final QuerySubListBasicComReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                bizNo = (String) obj;
                break;
            case 2:
                bizType = (String) obj;
                break;
            case 3:
                gmtCreate = (Long) obj;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int j = (bizNo != null) ? bizNo.hashCode() : 0;
            int k = (bizType != null) ? bizType.hashCode() : 0;
            int l = (gmtCreate != null) ? gmtCreate.hashCode() : 0;
            // Example: bizNo and bizType null and gmtCreate = 5L give (0*37+0)*37+5 = 5. With all
            // three null, the result is 0 and is recomputed on every call.
            i = (j * 37 + k) * 37 + l;
            hashCode = i;
        }
        return i;
    }
}

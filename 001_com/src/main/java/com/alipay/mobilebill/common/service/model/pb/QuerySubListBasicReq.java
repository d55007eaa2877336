/*
 * A one-field Wire protobuf request that carries a scene id for a basic sub-list query. Its
 * equality and cached hash depend on sceneId alone.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuerySubListBasicReq extends Message {

    public static final String DEFAULT_SCENEID = "";
    public static final int TAG_SCENEID = 1;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sceneId;

    public QuerySubListBasicReq() {
    }

    public QuerySubListBasicReq(QuerySubListBasicReq querySubListBasicReq) {
        super();
        if (querySubListBasicReq == null)
            return;
        this.sceneId = querySubListBasicReq.sceneId;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof QuerySubListBasicReq))
            return false;
        QuerySubListBasicReq querySubListBasicReq = (QuerySubListBasicReq) obj;
        return equals(sceneId, querySubListBasicReq.sceneId);
    }


    /**
     * Only tag 1 is recognised. Any other tag leaves sceneId unchanged, and a non-String value
     * throws ClassCastException.
     */
    public final QuerySubListBasicReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                sceneId = (String) obj;
                break;
        }
        return this;
    }


    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            // The hash is exactly sceneId's own hash, or 0 when it is null. A result of 0 is not
            // cached, so it is computed again on the next call.
            i = (sceneId != null) ? sceneId.hashCode() : 0;
            hashCode = i;
        }
        return i;
    }

}

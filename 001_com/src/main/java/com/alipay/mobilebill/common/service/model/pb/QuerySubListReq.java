/*
 * Carries a sub-list query request as a Wire protobuf message: a scene id string, an INT32 inout
 * value and a nested PagingCondition. fillTagValue writes a field by tag number. equals and
 * hashCode cover the same three fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuerySubListReq extends Message {
    /**
     * Defaults for unset fields; paging has no default constant, and the constructors never assign
     * these values.
     */
    public static final Integer DEFAULT_INOUT = 0;
    public static final String DEFAULT_SCENEID = "";
    public static final int TAG_INOUT = 2;
    public static final int TAG_PAGING = 3;
    public static final int TAG_SCENEID = 1;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public Integer inout;
    @ProtoField(tag = 3)
    public PagingCondition paging;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String sceneId;

    public QuerySubListReq() {
    }

    /**
     * Copies the field references, so the copy and message share the same PagingCondition object,
     * and a change made through one is seen by the other.
     */
    public QuerySubListReq(QuerySubListReq message) {
        super();
        if (message != null) {
            this.sceneId = message.sceneId;
            this.inout = message.inout;
            this.paging = message.paging;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuerySubListReq)) {
            return false;
        }
        QuerySubListReq o = (QuerySubListReq) other;
        if (!equals(this.sceneId, o.sceneId) || !equals(this.inout, o.inout) || !equals(this.paging, o.paging)) {
            return false;
        }
        return true;
    }

    /**
     * Casts value to the field's type and returns this; unknown tags change nothing, and a value
     * of the wrong type throws ClassCastException.
     */
    public final QuerySubListReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneId = (String) value;
                return this;
            case 2:
                this.inout = (Integer) value;
                return this;
            case 3:
                this.paging = (PagingCondition) value;
                return this;
            default:
                return this;
        }
    }

    public final int hashCode() {
        int pagingHash = 0;
        // Zero means the hash has not been computed; the stored value is kept even if a field
        // changes after the first call.
        int result = this.hashCode;
        if (result == 0) {
            int sceneIdHash;
            int inoutHash;
            if (this.sceneId != null) {
                sceneIdHash = this.sceneId.hashCode();
            } else {
                sceneIdHash = 0;
            }
            if (this.inout != null) {
                inoutHash = this.inout.hashCode();
            } else {
                inoutHash = 0;
            }
            if (this.paging != null) {
                pagingHash = this.paging.hashCode();
            }
            // Example: sceneId null, inout 1 (Integer hash 1) and paging null give (0 * 37 + 1) *
            // 37 + 0 = 37.
            result = ((((sceneIdHash * 37) + inoutHash) * 37) + pagingHash);
            this.hashCode = result;
        }
        return result;
    }
}

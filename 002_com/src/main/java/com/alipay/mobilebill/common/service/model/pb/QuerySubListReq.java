/*
 * Holds a request message with a scene identifier, an Integer inout value and a nested
 * PagingCondition, on the Wire Message base. Fields are set directly, by tag through fillTagValue,
 * or copied from another instance. equals and hashCode cover all three fields in tag order.
 * Because the hash is cached after first use, all fields, including the nested paging object,
 * should be settled before hashCode is called.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class QuerySubListReq extends Message {
    public static final Integer DEFAULT_INOUT = Integer.valueOf(0);
    public static final String DEFAULT_SCENEID = "";
    public static final int TAG_INOUT = 2;
    public static final int TAG_PAGING = 3;
    public static final int TAG_SCENEID = 1;
    public Integer inout;
    public PagingCondition paging;
    public String sceneId;

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QuerySubListReq) {
            QuerySubListReq o = (QuerySubListReq) other;
            // paging is compared through the same helper as the scalar fields, so its result
            // depends on PagingCondition's own equality.
            if (equals(this.sceneId, o.sceneId) && equals(this.inout, o.inout) && equals(this.paging, o.paging)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            if (this.sceneId != null) {
                hashCode = this.sceneId.hashCode();
            } else {
                hashCode = 0;
            }
            int i2 = hashCode * 37;
            if (this.inout != null) {
                hashCode2 = this.inout.hashCode();
            } else {
                hashCode2 = 0;
            }
            // The hash is ((sceneId*37)+inout)*37+paging, with nulls adding 0. For example, a
            // message with only inout = 2 set gives (0+2)*37 = 74.
            int i3 = (hashCode2 + i2) * 37;
            if (this.paging != null) {
                i = this.paging.hashCode();
            }
            result = i3 + i;
            this.hashCode = result;
        }
        return result;
    }

    public QuerySubListReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneId = (String) value;
                break;
            case 2:
                this.inout = (Integer) value;
                break;
            case 3:
                this.paging = (PagingCondition) value;
                break;
        }
        return this;
    }

    public QuerySubListReq() {
    }

    /**
     * paging is copied by reference, so the copy and the source share one PagingCondition
     * instance.
     */
    public QuerySubListReq(QuerySubListReq builder) {
        super();
        if (builder != null) {
            this.sceneId = builder.sceneId;
            this.inout = builder.inout;
            this.paging = builder.paging;
        }
    }
}

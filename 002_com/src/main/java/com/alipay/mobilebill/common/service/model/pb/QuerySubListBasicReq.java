/*
 * Holds a single-field request message carrying a scene identifier, on the Wire Message base, with
 * tag-based filling, copying, equality and a cached hash over that one field.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

public final class QuerySubListBasicReq extends Message {
    public static final String DEFAULT_SCENEID = "";
    public static final int TAG_SCENEID = 1;
    public String sceneId;

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QuerySubListBasicReq) {
            return equals(this.sceneId, ((QuerySubListBasicReq) other).sceneId);
        }
        return false;
    }

    /**
     * The hash is just sceneId's hash, or 0 when it is null. Because 0 also marks the cache as
     * empty, a null or zero-hash sceneId is rehashed on every call.
     */
    public int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            if (this.sceneId != null) {
                i = this.sceneId.hashCode();
            }
            result = i;
            this.hashCode = result;
        }
        return result;
    }

    public QuerySubListBasicReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.sceneId = (String) value;
                break;
        }
        return this;
    }

    public QuerySubListBasicReq() {
    }

    public QuerySubListBasicReq(QuerySubListBasicReq builder) {
        super();
        if (builder != null) {
            this.sceneId = builder.sceneId;
        }
    }
}

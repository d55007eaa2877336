/*
 * Holds an id string and a list of keys as a Wire message, set directly, copied from another
 * instance or filled tag by tag through fillTagValue. equals and hashCode cover both fields, and
 * the hash is stored on first use in the inherited hashCode field.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryConfigReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final List DEFAULT_KEY = Collections.emptyList();

    public String communityId;

    public List key;

    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_KEY = 2;

    public QueryConfigReq() {
    }

    /**
     * A null argument leaves both fields null. Otherwise key passes through copyOf and communityId
     * is shared as it is.
     */
    public QueryConfigReq(QueryConfigReq request) {
        super();
        if (request != null) {
            this.communityId = request.communityId;
            this.key = copyOf(request.key);
        }
    }

    public final QueryConfigReq fillTagValue(int tag, Object object) {
        switch (tag) {
            case TAG_COMMUNITYID:
                this.communityId = (String) object;
                break;
            case TAG_KEY:
                // Like any other tag value, the list must match its cast or ClassCastException is
                // thrown; unknown tags are ignored.
                this.key = immutableCopyOf((List) object);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
        } else if (!(object instanceof QueryConfigReq)) {
            result = false;
        } else {
            QueryConfigReq queryConfigRequest = (QueryConfigReq) object;
            if (equals(this.communityId, queryConfigRequest.communityId)
                    && equals(this.key, queryConfigRequest.key)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int keyHash = 0;
        int result = this.hashCode;
        if (result == 0) {
            int afterCommunityId = (this.communityId != null ? this.communityId.hashCode() : 0) * 37;
            if (this.key != null) {
                keyHash = this.key.hashCode();
            } else {
                // A null key list adds 1, not 0, so an instance with both fields null hashes to 1.
                // That value is non-zero and therefore stays cached.
                keyHash = 1;
            }
            result = afterCommunityId + keyHash;
            this.hashCode = result;
        }
        return result;
    }
}

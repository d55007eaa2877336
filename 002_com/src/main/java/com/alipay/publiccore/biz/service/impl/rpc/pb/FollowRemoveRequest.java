/*
 * Wire message carrying a single raw list of entries to remove under tag 1. It is filled by the
 * copy constructor or by fillTagValue, and both equality and hashing depend on that list alone.
 */
package com.alipay.publiccore.biz.service.impl.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FollowRemoveRequest extends Message {

    public static final List DEFAULT_REMOVELIST = Collections
        .emptyList();

    public static final int TAG_REMOVELIST = 1;

    public List removeList;

    public FollowRemoveRequest() {
    }

    public FollowRemoveRequest(FollowRemoveRequest builder) {
        super();
        if (builder == null)
            return;
        this.removeList = copyOf(builder.removeList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof FollowRemoveRequest))
            return false;
        FollowRemoveRequest o = (FollowRemoveRequest) obj;
        return equals(this.removeList, o.removeList);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once and cached, and a null list hashes to 1. That is the same
        // value java.util.List defines for an empty list, so null and empty lists hash alike.
        return hashCode != 0 ? hashCode
                : (hashCode = removeList != null ? removeList.hashCode() : 1);
    }

    @SuppressWarnings("unchecked")
    public final FollowRemoveRequest fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.removeList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}

/*
 * Wraps a list of group ids as a Wire protobuf message on tag 1. It supports cloning via the copy
 * constructor, decoding through fillTagValue, and list-based equals and hashCode.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryDisGroupsReq extends Message
{
    public static final List DEFAULT_GROUPIDS = Collections.emptyList();
    public static final int TAG_GROUPIDS = 1;
    public List groupIds;
    
    public QueryDisGroupsReq() {}
    
    public QueryDisGroupsReq(final QueryDisGroupsReq queryDisGroupsReq) {
        super();
        if (queryDisGroupsReq != null) {
            // The list passes through copyOf rather than being assigned directly; a null source
            // leaves it null.
            this.groupIds = (List)copyOf(queryDisGroupsReq.groupIds);
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof QueryDisGroupsReq && equals(this.groupIds, ((QueryDisGroupsReq)o).groupIds));
    }
    
    public final QueryDisGroupsReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 1: {
                // Stored through immutableCopyOf instead of as the list passed in.
                this.groupIds = immutableCopyOf((List)o);
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            if (this.groupIds != null) {
                hashCode = this.groupIds.hashCode();
            }
            else {
                // A null list hashes to 1, the same value the List contract gives an empty list,
                // so the two share a hash even though equals compares them separately.
                hashCode = 1;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

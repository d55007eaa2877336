/*
 * Wraps one repeated list of group id strings on tag 1 as a Wire protobuf request, with copying,
 * equality and a cached hash over that list.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryDisGroupsReq extends Message {

    public static final List<String> DEFAULT_GROUPIDS = Collections.emptyList();

    public static final int TAG_GROUPIDS = 1;

    @ProtoField(tag = TAG_GROUPIDS, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public List<String> groupIds;

    public QueryDisGroupsReq() {
    }

    public QueryDisGroupsReq(QueryDisGroupsReq oth) {
        super();
        if (oth == null) {
            return;
        }
        // A null source leaves groupIds null; otherwise the list goes through the inherited copyOf
        // helper.
        this.groupIds = copyOf(oth.groupIds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryDisGroupsReq)) {
            return false;
        }
        return equals(this.groupIds, ((QueryDisGroupsReq) obj).groupIds);
    }

    public final QueryDisGroupsReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                // Only tag 1 is recognised, and its list is stored through immutableCopyOf. Any
                // other tag leaves the object unchanged.
                this.groupIds = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            // A null list hashes to 1, and so does an empty list under the List hashCode contract,
            // so both give the same cached value.
            i2 = this.groupIds != null ? this.groupIds.hashCode() : 1;
            this.hashCode = i2;
        }
        return i2;
    }
}

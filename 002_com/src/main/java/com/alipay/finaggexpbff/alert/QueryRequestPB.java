/*
 * Wraps a single repeated field, arrangementList at tag 1. The Wire Message base supplies the
 * helpers for copying, filling by tag, comparing and caching the hash.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryRequestPB extends Message {
    public static final List DEFAULT_ARRANGEMENTLIST = Collections.emptyList();
    public static final int TAG_ARRANGEMENTLIST = 1;
    public List arrangementList;

    public QueryRequestPB() {
    }

    public QueryRequestPB(QueryRequestPB queryRequestPB) {
        super();
        if (queryRequestPB == null) {
            return;
        }
        // A null source leaves arrangementList null. Otherwise the list passes through the copyOf
        // helper.
        this.arrangementList = copyOf(queryRequestPB.arrangementList);
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryRequestPB)) {
            return false;
        }
        return equals(this.arrangementList, ((QueryRequestPB) obj).arrangementList);
    }

    public final QueryRequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            // Any tag other than 1 is ignored. The list is stored through immutableCopyOf, and
            // this is returned for chaining.
            this.arrangementList = immutableCopyOf((List) obj);
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            List list = this.arrangementList;
            // A null list hashes to 1, the same as an empty list. Since 1 is nonzero, it is cached
            // and reused on later calls.
            int hashCode = list != null ? list.hashCode() : 1;
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }
}

/*
 * Holds one optional Boolean, signStatus at tag 1, with support from the Wire Message base for
 * copying, filling by tag, comparing and caching the hash.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class QueryResultPB extends Message {
    public static final Boolean DEFAULT_SIGNSTATUS = false;
    public static final int TAG_SIGNSTATUS = 1;
    public Boolean signStatus;

    public QueryResultPB() {
    }

    public QueryResultPB(QueryResultPB queryResultPB) {
        super();
        if (queryResultPB == null) {
            return;
        }
        this.signStatus = queryResultPB.signStatus;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryResultPB)) {
            return false;
        }
        return equals(this.signStatus, ((QueryResultPB) obj).signStatus);
    }

    public final QueryResultPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            // Any tag other than 1 is ignored. A non-Boolean value throws ClassCastException.
            this.signStatus = (Boolean) obj;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            Boolean bool = this.signStatus;
            // true hashes to 1231 and false to 1237, and either value is cached. A null signStatus
            // gives 0, which is never treated as cached and is recomputed each call.
            int hashCode = bool != null ? bool.hashCode() : 0;
            this.hashCode = hashCode;
            return hashCode;
        }
        return i;
    }
}

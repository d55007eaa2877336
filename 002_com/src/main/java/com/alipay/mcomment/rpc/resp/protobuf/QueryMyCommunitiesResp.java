/*
 * Holds the caller's communities and a nickname list as a Wire protobuf message, with a result
 * status and memo. It is filled tag by tag through fillTagValue or copied from another instance.
 * equals compares all four fields, and hashCode folds them in tag order and caches the result in
 * the inherited hashCode field.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryMyCommunitiesResp extends Message {
    /**
     * These DEFAULT_ constants are never applied by the methods here; unset fields stay null.
     */
    public static final List DEFAULT_COMMUNITIES = Collections.emptyList();
    public static final String DEFAULT_MEMO = "";
    public static final List DEFAULT_NICKDICT = Collections.emptyList();
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final int TAG_COMMUNITIES = 3;
    public static final int TAG_MEMO = 2;
    public static final int TAG_NICKDICT = 4;
    public static final int TAG_RESULTSTATUS = 1;
    public List communities;
    public String memo;
    public List nickDict;
    public String resultStatus;

    /**
     * A null source yields an all-null message. Both lists pass through copyOf, and the two
     * strings are shared by reference.
     */
    public QueryMyCommunitiesResp(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        super();
        if (queryMyCommunitiesResp != null) {
            this.resultStatus = queryMyCommunitiesResp.resultStatus;
            this.memo = queryMyCommunitiesResp.memo;
            this.communities = copyOf(queryMyCommunitiesResp.communities);
            this.nickDict = copyOf(queryMyCommunitiesResp.nickDict);
        }
    }

    public QueryMyCommunitiesResp() {
    }

    /**
     * Returns true only when status, memo and both lists all match pairwise.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QueryMyCommunitiesResp)) {
            return false;
        }
        QueryMyCommunitiesResp o = (QueryMyCommunitiesResp) other;
        if (equals(this.resultStatus, o.resultStatus) && equals(this.memo, o.memo) && equals(this.communities, o.communities) && equals(this.nickDict, o.nickDict)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the fields as h = (h + fieldHash) * 37 in tag order, except that nickDict, the last
     * field, is added without multiplying. A null list counts 1 and a null string 0, so an
     * all-null message hashes to (0 + 1) * 37 + 1 = 38.
     */
    public final int hashCode() {
        int i = this.hashCode;
        // A stored nonzero value is reused, so fields should not change after the first call.
        if (i != 0) {
            return i;
        }
        int i2;
        int i3 = 0;
        if (this.resultStatus != null) {
            i = this.resultStatus.hashCode();
        } else {
            i = 0;
        }
        int i4 = i * 37;
        if (this.memo != null) {
            i2 = this.memo.hashCode();
        } else {
            i2 = 0;
        }
        int i5 = (i2 + i4) * 37;
        if (this.communities != null) {
            i = this.communities.hashCode();
        } else {
            i = 1;
        }
        i = (i5 + i) * 37;
        if (this.nickDict != null) {
            i3 = this.nickDict.hashCode();
        } else {
            // Unlike the last field in the other responses here, a null final list adds 1 rather
            // than 0.
            i3 = 1;
        }
        int i6 = i + i3;
        this.hashCode = i6;
        return i6;
    }

    /**
     * Assigns the decoded value for tag i and returns this for chaining. Tags outside 1 to 4 are
     * ignored, and a value of the wrong type throws ClassCastException.
     */
    public final QueryMyCommunitiesResp fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultStatus = (String) obj;
                break;
            case 2:
                this.memo = (String) obj;
                break;
            case 3:
                this.communities = immutableCopyOf((List) obj);
                break;
            case 4:
                this.nickDict = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }
}

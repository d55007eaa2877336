/*
 * Holds the caller's communities together with a nickDict list of Dict entries, as a Wire message
 * of four nullable fields tagged 1 to 4. fillTagValue fills an empty instance field by field, and
 * the copy constructor duplicates an existing one. equals and hashCode cover all four fields, and
 * hashCode caches its result in the inherited hashCode slot.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.model.Dict;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryMyCommunitiesResp extends Message {
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final List DEFAULT_COMMUNITIES = Collections.emptyList();
    public static final List DEFAULT_NICKDICT = Collections.emptyList();
    public static final int TAG_COMMUNITIES = 3;
    public static final int TAG_MEMO = 2;
    public static final int TAG_NICKDICT = 4;
    public static final int TAG_RESULTSTATUS = 1;
    /**
     * fillTagValue assigns these typed lists from a raw List, so the Community and Dict element
     * types are assumed rather than checked at assignment.
     */
    public List<Community> communities;

    public String memo;

    public List<Dict> nickDict;

    public String resultStatus;

    public QueryMyCommunitiesResp() {
    }

    /**
     * A null source leaves all four fields null; both lists go through copyOf, and the two strings
     * are assigned by reference.
     */
    public QueryMyCommunitiesResp(QueryMyCommunitiesResp queryMyCommunitiesResp) {
        super();
        if(queryMyCommunitiesResp != null) {
            this.resultStatus = queryMyCommunitiesResp.resultStatus;
            this.memo = queryMyCommunitiesResp.memo;
            this.communities = copyOf(queryMyCommunitiesResp.communities);
            this.nickDict = copyOf(queryMyCommunitiesResp.nickDict);
        }
    }

    /**
     * The same reference is equal, and null or another type is not; otherwise all four fields must
     * match in tag order.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof QueryMyCommunitiesResp)) {
                return false;
            }
            QueryMyCommunitiesResp queryMyCommunitiesResp = (QueryMyCommunitiesResp) obj;
            if (!(equals(this.resultStatus, queryMyCommunitiesResp.resultStatus) && equals(this.memo, queryMyCommunitiesResp.memo) && equals(this.communities, queryMyCommunitiesResp.communities) && equals(this.nickDict, queryMyCommunitiesResp.nickDict))) {
                z = false;
            }
        }
        return z;
    }

    /**
     * A tag outside 1 to 4 is ignored; lists are stored through immutableCopyOf, and a value of
     * the wrong type fails its cast.
     */
    public final QueryMyCommunitiesResp fillTagValue(int i, Object obj) {
        switch(i) {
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

    /**
     * Built once and reused while the cached value is nonzero. With all fields null the running
     * value is 0, 0, then 1 at communities and 1*37+1=38 at nickDict.
     */
    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Absent lists hash as 1, other absent fields as 0
            i = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
            i = (i * 37) + (this.memo != null ? this.memo.hashCode() : 0);
            i = (i * 37) + (this.communities != null ? this.communities.hashCode() : 1);
            i = (i * 37) + (this.nickDict != null ? this.nickDict.hashCode() : 1);
            this.hashCode = i;
        }
        return i;
    }
}

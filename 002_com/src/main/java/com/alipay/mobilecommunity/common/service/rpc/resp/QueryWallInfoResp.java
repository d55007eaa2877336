/*
 * Holds a decoded wall reply made of status and memo text, two lists (events and latestUsers), a
 * totalOnline count and a currentUser CommunityMember. fillTagValue sets one field per tag during
 * decoding, and the copy constructor takes every field from another instance. equals and hashCode
 * visit the six fields in tag order 1 to 6, and hashCode caches its result after the first nonzero
 * computation.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.alipay.mobilecommunity.common.service.rpc.model.CommunityMember;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryWallInfoResp extends Message {
    public static final List DEFAULT_EVENTS;
    public static final List DEFAULT_LATESTUSERS;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Integer DEFAULT_TOTALONLINE = Integer.valueOf(0);
    public static final int TAG_CURRENTUSER = 5;
    public static final int TAG_EVENTS = 3;
    public static final int TAG_LATESTUSERS = 6;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_TOTALONLINE = 4;
    public CommunityMember currentUser;
    public List events;
    public List latestUsers;
    public String memo;
    public String resultStatus;
    public Integer totalOnline;

    static {
        // Both list defaults are Collections.emptyList(), which is immutable, so adding to them
        // throws UnsupportedOperationException.
        DEFAULT_EVENTS = Collections.emptyList();
        DEFAULT_LATESTUSERS = Collections.emptyList();
    }

    public QueryWallInfoResp() {
    }

    /**
     * A null builder leaves every field null. currentUser takes the builder's reference, so both
     * instances share one CommunityMember, while the two lists are passed through the inherited
     * copyOf helper.
     */
    public QueryWallInfoResp(QueryWallInfoResp builder) {
        super();
        if (builder != null) {
            this.resultStatus = builder.resultStatus;
            this.memo = builder.memo;
            this.events = copyOf(builder.events);
            this.totalOnline = builder.totalOnline;
            this.currentUser = builder.currentUser;
            this.latestUsers = copyOf(builder.latestUsers);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QueryWallInfoResp)) {
            return false;
        }
        QueryWallInfoResp other = (QueryWallInfoResp) o;
        if (equals(this.resultStatus, other.resultStatus) && equals(this.memo, other.memo) && equals(this.events, other.events) && equals(this.totalOnline, other.totalOnline) && equals(this.currentUser, other.currentUser) && equals(this.latestUsers, other.latestUsers)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i;
        // i2 starts at 1 so that a null latestUsers list contributes 1, matching the null events
        // case below.
        int i2 = 1;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.resultStatus != null) {
            hashCode = this.resultStatus.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 37;
        if (this.memo != null) {
            i = this.memo.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.events != null) {
            hashCode = this.events.hashCode();
        } else {
            // A null events list adds 1 instead of 0, the same hash an empty java.util List has.
            hashCode = 1;
        }
        hashCode = (i + hashCode) * 37;
        if (this.totalOnline != null) {
            i = this.totalOnline.hashCode();
        } else {
            i = 0;
        }
        i = (hashCode + i) * 37;
        if (this.currentUser != null) {
            hashCode = this.currentUser.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (i + hashCode) * 37;
        if (this.latestUsers != null) {
            i2 = this.latestUsers.hashCode();
        }
        // With every field null, the running total goes 0, 0, 37, 1369, 50653; adding 1 for the
        // null latestUsers list gives 50654, which is cached.
        this.hashCode = hashCode + i2;
        return this.hashCode;
    }

    public final QueryWallInfoResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                // Both list tags pass their value through immutableCopyOf, and a non-List value
                // throws ClassCastException at the cast.
                this.events = immutableCopyOf((List) value);
                break;
            case 4:
                this.totalOnline = (Integer) value;
                break;
            case 5:
                // The value must be a CommunityMember; any other type fails the cast.
                this.currentUser = (CommunityMember) value;
                break;
            case 6:
                this.latestUsers = immutableCopyOf((List) value);
                break;
        }
        return this;
    }
}

/*
 * Carries one page of a community member query as a Wire protobuf message: status and memo
 * strings, an end flag, a member list, a page number and a version. fillTagValue sets one field
 * per tag number, and the copy constructor, equals and hashCode all visit the six fields in tag
 * order 1 to 6. hashCode stores its result in the hashCode field inherited from Message, so repeat
 * calls return it without recomputing unless that result is 0.
 */
package com.alipay.mcomment.rpc.resp.protobuf;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCommunityMembersResp extends Message {
    /**
     * The constructors never assign these defaults, so every field of a new message starts null.
     */
    public static final Integer DEFAULT_CURRENTPAGENUM = 0;
    public static final Boolean DEFAULT_END = false;
    public static final List DEFAULT_MEMBERS = Collections.emptyList();
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Long DEFAULT_VERSION = Long.valueOf(0);
    /**
     * Field numbers 1 to 6, each used once; fillTagValue repeats them as literal cases, so both
     * must change together.
     */
    public static final int TAG_CURRENTPAGENUM = 5;
    public static final int TAG_END = 3;
    public static final int TAG_MEMBERS = 4;
    public static final int TAG_MEMO = 2;
    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_VERSION = 6;
    public Integer currentPageNum;
    public Boolean end;
    public List members;
    public String memo;
    public String resultStatus;
    public Long version;

    public QueryCommunityMembersResp() {
    }

    /**
     * Scalars are assigned by reference, while members passes through the inherited copyOf instead
     * of being assigned directly. A null source leaves all six fields null.
     */
    public QueryCommunityMembersResp(QueryCommunityMembersResp queryCommunityMembersResp) {
        super();
        if (queryCommunityMembersResp != null) {
            this.resultStatus = queryCommunityMembersResp.resultStatus;
            this.memo = queryCommunityMembersResp.memo;
            this.end = queryCommunityMembersResp.end;
            this.members = copyOf(queryCommunityMembersResp.members);
            this.currentPageNum = queryCommunityMembersResp.currentPageNum;
            this.version = queryCommunityMembersResp.version;
        }
    }

    /**
     * The class is final, so instanceof admits only this exact type; all six fields must match
     * through the inherited two-argument equals.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryCommunityMembersResp)) {
            return false;
        }
        QueryCommunityMembersResp queryCommunityMembersResp = (QueryCommunityMembersResp) obj;
        if (equals(this.resultStatus, queryCommunityMembersResp.resultStatus) && equals(this.memo, queryCommunityMembersResp.memo) && equals(this.end, queryCommunityMembersResp.end) && equals(this.members, queryCommunityMembersResp.members) && equals(this.currentPageNum, queryCommunityMembersResp.currentPageNum) && equals(this.version, queryCommunityMembersResp.version)) {
            return true;
        }
        return false;
    }

    /**
     * Tag 4 stores the list through immutableCopyOf rather than the caller's list as given; other
     * tags cast the value, throwing ClassCastException on a wrong class. Tags outside 1 to 6
     * change nothing.
     */
    public final QueryCommunityMembersResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.memo = (String) value;
                break;
            case 3:
                this.end = (Boolean) value;
                break;
            case 4:
                this.members = immutableCopyOf((List) value);
                break;
            case 5:
                this.currentPageNum = (Integer) value;
                break;
            case 6:
                this.version = (Long) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Zero means not yet computed.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i;
            if (this.resultStatus != null) {
                hashCode = this.resultStatus.hashCode();
            } else {
                hashCode = 0;
            }
            i = hashCode * 37;
            if (this.memo != null) {
                hashCode = this.memo.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.end != null) {
                hashCode = this.end.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.members != null) {
                hashCode = this.members.hashCode();
            } else {
                // A null list counts as 1 here, while every other null field counts as 0.
                hashCode = 1;
            }
            i = (hashCode + i) * 37;
            if (this.currentPageNum != null) {
                hashCode = this.currentPageNum.hashCode();
            } else {
                hashCode = 0;
            }
            i = (hashCode + i) * 37;
            if (this.version != null) {
                hashCode = this.version.hashCode();
            } else {
                hashCode = 0;
            }
            // With all fields null: i stays 0 through end, the null members makes it (1 + 0) * 37
            // = 37, currentPageNum makes (0 + 37) * 37 = 1369, and version adds 0, giving 1369.
            hashCode += i;
            // Not cleared by later writes, so this reflects the fields as they stood at the first
            // call.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

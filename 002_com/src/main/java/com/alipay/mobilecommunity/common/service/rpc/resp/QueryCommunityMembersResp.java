/*
 * Holds a status, a memo, an end flag, a member list, a current page number and a version, under
 * tags 1 to 6. It is filled through fillTagValue or copied from another instance; the copy takes
 * the member list through copyOf and shares the other values. equals and the cached hashCode visit
 * the six fields in tag order.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCommunityMembersResp extends Message
{
    public static final Integer DEFAULT_CURRENTPAGENUM = Integer.valueOf(0);
    public static final Boolean DEFAULT_END;
    public static final List DEFAULT_MEMBERS;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_RESULTSTATUS = "";
    public static final Long DEFAULT_VERSION = Long.valueOf(0L);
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

    /**
     * The static block sets DEFAULT_END to false and DEFAULT_MEMBERS to an immutable empty list
     * from Collections.emptyList.
     */
    static
    {
        DEFAULT_END = Boolean.valueOf(false);
        DEFAULT_MEMBERS = Collections.emptyList();
    }

    public QueryCommunityMembersResp()
    {
    }

    /**
     * A null source leaves all six fields null. Only members gets a fresh list, through copyOf.
     */
    public QueryCommunityMembersResp(QueryCommunityMembersResp source)
    {
        super();
        if (source == null)
            return;
        this.resultStatus = source.resultStatus;
        this.memo = source.memo;
        this.end = source.end;
        this.members = copyOf(source.members);
        this.currentPageNum = source.currentPageNum;
        this.version = source.version;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof QueryCommunityMembersResp))
            return false;
        QueryCommunityMembersResp resp = (QueryCommunityMembersResp)other;
        // Fields are compared in tag order, and evaluation stops at the first mismatch.
        return equals(this.resultStatus, resp.resultStatus) && equals(this.memo, resp.memo) && equals(this.end, resp.end) && equals(this.members, resp.members) && equals(this.currentPageNum, resp.currentPageNum) && equals(this.version, resp.version);
    }

    /**
     * Numeric tags need the exact boxed types: tag 5 must be an Integer and tag 6 a Long. Passing
     * an Integer for version, for example, throws ClassCastException.
     */
    public final QueryCommunityMembersResp fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.resultStatus = ((String)value);
            break;
        case 2:
            this.memo = ((String)value);
            break;
        case 3:
            this.end = ((Boolean)value);
            break;
        case 4:
            this.members = immutableCopyOf((List)value);
            break;
        case 5:
            this.currentPageNum = ((Integer)value);
            break;
        case 6:
            this.version = ((Long)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // A stored 0 means not yet computed. Example: with end set to TRUE and all else null, the
        // end term gives 0*37+1231 = 1231, and the null list gives 1231*37+1 = 45548. Two more *37
        // steps then give 45548*1369 = 62355212, which is cached.
        int result = this.hashCode;
        if (result != 0)
            return result;
        // a null member list hashes as 1, other null fields as 0
        result = this.resultStatus != null ? this.resultStatus.hashCode() : 0;
        result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
        result = result * 37 + (this.end != null ? this.end.hashCode() : 0);
        result = result * 37 + (this.members != null ? this.members.hashCode() : 1);
        result = result * 37 + (this.currentPageNum != null ? this.currentPageNum.hashCode() : 0);
        result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

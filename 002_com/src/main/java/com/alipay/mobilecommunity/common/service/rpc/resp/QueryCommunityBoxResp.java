/*
 * Holds a success flag, a code, an error message, a request id, an item list, a more-items flag,
 * an extra-attribute list and a dtLogMonitor string, under tags 1 to 8 in that order. Instances
 * start empty and are filled through fillTagValue, which passes lists through immutableCopyOf.
 * They can also be copied from another instance, which copies lists with copyOf and shares the
 * other values. equals and hashCode visit the eight fields in tag order, and the hash is cached
 * after its first non-zero computation.
 */
package com.alipay.mobilecommunity.common.service.rpc.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryCommunityBoxResp extends Message
{
    public static final String DEFAULT_CODE = "";
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final String DEFAULT_ERRORMSG = "";
    public static final List DEFAULT_EXTATTRS;
    public static final List DEFAULT_ITEMS;
    public static final Boolean DEFAULT_MOREITEM;
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_CODE = 2;
    public static final int TAG_DTLOGMONITOR = 8;
    public static final int TAG_ERRORMSG = 3;
    public static final int TAG_EXTATTRS = 7;
    public static final int TAG_ITEMS = 5;
    public static final int TAG_MOREITEM = 6;
    public static final int TAG_REQUESTID = 4;
    public static final int TAG_SUCCESS = 1;
    public String code;
    public String dtLogMonitor;
    public String errorMsg;

    public List extAttrs;
    public List items;
    public Boolean moreItem;
    public String requestId;
    public Boolean success;

    /**
     * The static block fills the two empty-list defaults and the false DEFAULT_MOREITEM.
     * Collections.emptyList returns an immutable list, so these shared defaults cannot be changed
     * through them.
     */
    static
    {
        DEFAULT_ITEMS = Collections.emptyList();
        DEFAULT_MOREITEM = Boolean.valueOf(false);
        DEFAULT_EXTATTRS = Collections.emptyList();
    }

    public QueryCommunityBoxResp()
    {
    }

    /**
     * The two lists go through copyOf, while the six scalar fields keep the source's references. A
     * null source returns with every field null.
     */
    public QueryCommunityBoxResp(QueryCommunityBoxResp source)
    {
        super();
        if (source == null)
            return;
        this.success = source.success;
        this.code = source.code;
        this.errorMsg = source.errorMsg;
        this.requestId = source.requestId;
        this.items = copyOf(source.items);
        this.moreItem = source.moreItem;
        this.extAttrs = copyOf(source.extAttrs);
        this.dtLogMonitor = source.dtLogMonitor;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof QueryCommunityBoxResp))
            return false;
        QueryCommunityBoxResp resp = (QueryCommunityBoxResp)other;
        // Comparison stops at the first unequal field, working in tag order from success to
        // dtLogMonitor.
        return equals(this.success, resp.success) && equals(this.code, resp.code) && equals(this.errorMsg, resp.errorMsg) && equals(this.requestId, resp.requestId) && equals(this.items, resp.items) && equals(this.moreItem, resp.moreItem) && equals(this.extAttrs, resp.extAttrs) && equals(this.dtLogMonitor, resp.dtLogMonitor);
    }

    /**
     * Only tags 1 to 8 are handled. For tags 5 and 7 the value must be a List, and any cast
     * mismatch throws ClassCastException.
     */
    public final QueryCommunityBoxResp fillTagValue(int tag, Object value)
    {
        switch (tag)
        {
        case 1:
            this.success = ((Boolean)value);
            break;
        case 2:
            this.code = ((String)value);
            break;
        case 3:
            this.errorMsg = ((String)value);
            break;
        case 4:
            this.requestId = ((String)value);
            break;
        case 5:
            this.items = immutableCopyOf((List)value);
            break;
        case 6:
            this.moreItem = ((Boolean)value);
            break;
        case 7:
            this.extAttrs = immutableCopyOf((List)value);
            break;
        case 8:
            this.dtLogMonitor = ((String)value);
            break;
        default:
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        // Zero means no hash is stored yet. With every field null, the two list terms add 1 each,
        // giving 1*37^3 + 1*37 = 50690, so even an empty message caches a non-zero value.
        int result = this.hashCode;
        if (result != 0)
            return result;
        // null lists hash as 1, other null fields as 0
        result = this.success != null ? this.success.hashCode() : 0;
        result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
        result = result * 37 + (this.errorMsg != null ? this.errorMsg.hashCode() : 0);
        result = result * 37 + (this.requestId != null ? this.requestId.hashCode() : 0);
        result = result * 37 + (this.items != null ? this.items.hashCode() : 1);
        result = result * 37 + (this.moreItem != null ? this.moreItem.hashCode() : 0);
        result = result * 37 + (this.extAttrs != null ? this.extAttrs.hashCode() : 1);
        result = result * 37 + (this.dtLogMonitor != null ? this.dtLogMonitor.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}

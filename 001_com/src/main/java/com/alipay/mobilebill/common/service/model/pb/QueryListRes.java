/*
 * A Wire protobuf response message for a bill-list query. It carries the next page type, a paging
 * condition, a has-more flag, a repeated list of SingleListItem, a success flag, a code, a
 * description and a time-range tip. Fields can be copied from another response or filled one tag
 * at a time. equals and the cached hashCode cover all eight fields.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QueryListRes extends Message {

    public static final String DEFAULT_NEXTQUERYPAGETYPE = "";

    public static final String DEFAULT_TIMERANGETIP = "";

    public static final String DEFAULT_DESC = "";

    /**
     * The default list is the shared immutable empty list from Collections. Fields are not set
     * from it, so billListItems stays null until it is assigned.
     */
    public static final List<SingleListItem> DEFAULT_BILLLISTITEMS = Collections.emptyList();

    public static final Boolean DEFAULT_SUCC = false;

    public static final Integer DEFAULT_CODE = 0;
    public static final Boolean DEFAULT_HASMORE = false;
    public static final int TAG_NEXTQUERYPAGETYPE = 1;
    public static final int TAG_PAGING = 2;
    public static final int TAG_HASMORE = 3;
    public static final int TAG_BILLLISTITEMS = 4;
    public static final int TAG_SUCC = 5;
    public static final int TAG_CODE = 6;
    public static final int TAG_DESC = 7;
    public static final int TAG_TIMERANGETIP = 8;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String nextQueryPageType;
    @ProtoField(tag = 2)
    public PagingCondition paging;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean hasMore;
    /**
     * REPEATED marks this as a list field. It is the only field the constructor and fillTagValue
     * route through base-class list helpers instead of plain assignment.
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public List<SingleListItem> billListItems;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean succ;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer code;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String desc;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String timeRangeTip;

    public QueryListRes() {
    }

    /**
     * Scalar and message fields are assigned directly, so paging is shared with the source. Only
     * billListItems goes through the base class's copyOf. A null source leaves every field null.
     */
    public QueryListRes(QueryListRes queryListRes) {
        super();
        if (queryListRes == null)
            return;
        this.nextQueryPageType = queryListRes.nextQueryPageType;
        this.paging = queryListRes.paging;
        this.hasMore = queryListRes.hasMore;
        this.billListItems = copyOf(queryListRes.billListItems);
        this.succ = queryListRes.succ;
        this.code = queryListRes.code;
        this.desc = queryListRes.desc;
        this.timeRangeTip = queryListRes.timeRangeTip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof QueryListRes))
            return false;
        QueryListRes queryListRes = (QueryListRes) obj;
        return (equals(nextQueryPageType, queryListRes.nextQueryPageType)) && (equals(paging, queryListRes.paging)) && (equals(hasMore, queryListRes.hasMore)) && (equals(billListItems, queryListRes.billListItems)) && (equals(succ, queryListRes.succ)) && (equals(code, queryListRes.code)) && (equals(desc, queryListRes.desc)) && (equals(timeRangeTip, queryListRes.timeRangeTip));
    }

    public final QueryListRes fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                nextQueryPageType = (String) obj;
                break;
            case 2:
                paging = (PagingCondition) obj;
                break;
            case 3:
                hasMore = (Boolean) obj;
                break;
            case 4:
                // The raw List cast checks nothing about the elements, so a list holding other
                // types is accepted here. Callers must pass SingleListItem elements.
                billListItems = immutableCopyOf((List) obj);
                break;
            case 5:
                succ = (Boolean) obj;
                break;
            case 6:
                code = (Integer) obj;
                break;
            case 7:
                desc = (String) obj;
                break;
            case 8:
                timeRangeTip = (String) obj;
                break;
        }

        // Unknown tags fall through the switch and change nothing.
        return this;
    }

    @Override
    public final int hashCode() {
        int i = hashCode;
        if (i == 0) {
            int j = (nextQueryPageType != null) ? nextQueryPageType.hashCode() : 0;
            int k = (paging != null) ? paging.hashCode() : 0;
            int l = (hasMore != null) ? hasMore.hashCode() : 0;
            // A null list contributes 1, not 0 like the other null fields. An all-null response
            // therefore hashes to a nonzero value and is cached after its first computation.
            int i1 = (billListItems != null) ? billListItems.hashCode() : 1;
            int j1 = (succ != null) ? succ.hashCode() : 0;
            int k1 = (code != null) ? code.hashCode() : 0;
            int l1 = (desc != null) ? desc.hashCode() : 0;
            int i2 = (timeRangeTip != null) ? timeRangeTip.hashCode() : 0;
            // The same multiplier-37 fold as the request, in tag order. For example, with only
            // hasMore = false set (its hash is 1237 in Boolean), k and j are 0 and the result is
            // ((((1237*37 + 1)*37)*37)*37)*37, which wraps as int arithmetic.
            i = ((((((j * 37 + k) * 37 + l) * 37 + i1) * 37 + j1) * 37 + k1) * 37 + l1) * 37 + i2;
            hashCode = i;
        }
        return i;
    }
}

/*
 * A Wire protobuf request message for a bill-list query. Public nullable fields each carry one
 * protobuf tag: filter strings, a nested PagingCondition, a month-separator flag and a Long time
 * range. A message is filled either field by field, through the copy constructor, or one tag at a
 * time through fillTagValue. Its equality and its cached hash cover all eighteen fields. The class
 * holds no logic beyond storing, comparing and hashing these values.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryListReq extends Message {

    /**
     * These DEFAULT_ constants are separate from the fields, which start as null. Because equals
     * compares fields directly, a null category and one set to DEFAULT_CATEGORY count as different
     * messages.
     */
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_PAGETYPE = "";
    public static final String DEFAULT_SEARCHKEYWORDS = "";
    public static final Boolean DEFAULT_NEEDMONTHSEPARATOR = true;
    public static final String DEFAULT_MONTH = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_BIZSUBTYPE = "";
    public static final String DEFAULT_SCENE = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_INOUT = "";
    public static final String DEFAULT_PRODUCT = "";
    public static final String DEFAULT_OPPOSITECARDNO = "";
    public static final String DEFAULT_BIZSTATE = "";
    public static final String DEFAULT_CONSUMESTATUS = "";
    public static final String DEFAULT_EXTREQ = "";
    public static final Long DEFAULT_STARTTIME = 0L;
    public static final Long DEFAULT_ENDTIME = 0L;
    public static final int TAG_CATEGORY = 1;
    public static final int TAG_PAGETYPE = 2;
    public static final int TAG_PAGING = 3;
    public static final int TAG_SEARCHKEYWORDS = 4;
    public static final int TAG_NEEDMONTHSEPARATOR = 5;
    public static final int TAG_MONTH = 6;
    public static final int TAG_BIZTYPE = 7;
    public static final int TAG_BIZSUBTYPE = 8;
    public static final int TAG_SCENE = 9;
    public static final int TAG_DATE = 10;
    public static final int TAG_INOUT = 11;
    public static final int TAG_PRODUCT = 12;
    public static final int TAG_OPPOSITECARDNO = 13;
    public static final int TAG_BIZSTATE = 14;
    public static final int TAG_CONSUMESTATUS = 15;
    public static final int TAG_EXTREQ = 16;
    public static final int TAG_STARTTIME = 17;
    public static final int TAG_ENDTIME = 18;
    /**
     * The tag numbers, not the field names or their order, identify each value on the wire.
     * Changing a tag breaks compatibility with peers that use the old number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String category;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String pageType;
    @ProtoField(tag = 3)
    public PagingCondition paging;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String searchKeyWords;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public Boolean needMonthSeparator;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String month;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String bizType;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String bizSubType;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String scene;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String date;
    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public String inout;
    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public String product;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String oppositeCardNo;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String bizState;
    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public String consumeStatus;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String extReq;
    @ProtoField(tag = 17, type = Message.Datatype.INT64)
    public Long startTime;
    @ProtoField(tag = 18, type = Message.Datatype.INT64)
    public Long endTime;

    public QueryListReq() {
    }

    /**
     * The copy is field by field, so the new message shares the source's PagingCondition object.
     * It does not share the source's cached hash, because the default super() call leaves that at
     * zero.
     */
    public QueryListReq(QueryListReq queryListReq) {
        super();
        // A null source gives an empty message with every field null, the same as the no-argument
        // constructor.
        if (queryListReq == null)
            return;
        this.category = queryListReq.category;
        this.pageType = queryListReq.pageType;
        // This copies the reference only: changing the paging object through one message also
        // changes what the other holds.
        this.paging = queryListReq.paging;
        this.searchKeyWords = queryListReq.searchKeyWords;
        this.needMonthSeparator = queryListReq.needMonthSeparator;
        this.month = queryListReq.month;
        this.bizType = queryListReq.bizType;
        this.bizSubType = queryListReq.bizSubType;
        this.scene = queryListReq.scene;
        this.date = queryListReq.date;
        this.inout = queryListReq.inout;
        this.product = queryListReq.product;
        this.oppositeCardNo = queryListReq.oppositeCardNo;
        this.bizState = queryListReq.bizState;
        this.consumeStatus = queryListReq.consumeStatus;
        this.extReq = queryListReq.extReq;
        this.startTime = queryListReq.startTime;
        this.endTime = queryListReq.endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        // This check also returns false for a null argument, because instanceof is false for null.
        if (!(obj instanceof QueryListReq))
            return false;
        QueryListReq queryListReq = (QueryListReq) obj;
        // Each pair is compared with the base class's two-argument equals helper. The chain stops
        // at the first field that differs, so all eighteen fields must match for the result to be
        // true.
        return (equals(category, queryListReq.category)) && (equals(pageType, queryListReq.pageType)) && (equals(paging, queryListReq.paging)) && (equals(searchKeyWords, queryListReq.searchKeyWords)) && (equals(needMonthSeparator, queryListReq.needMonthSeparator)) && (equals(month, queryListReq.month)) && (equals(bizType, queryListReq.bizType)) && (equals(bizSubType, queryListReq.bizSubType)) && (equals(scene, queryListReq.scene)) && (equals(date, queryListReq.date)) && (equals(inout, queryListReq.inout)) && (equals(product, queryListReq.product)) && (equals(oppositeCardNo, queryListReq.oppositeCardNo)) && (equals(bizState, queryListReq.bizState)) && (equals(consumeStatus, queryListReq.consumeStatus)) && (equals(extReq, queryListReq.extReq)) && (equals(startTime, queryListReq.startTime)) && (equals(endTime, queryListReq.endTime));
    }

    /**
     * This sets the one field named by tag and returns this, so calls can be chained. A value of
     * the wrong type throws ClassCastException at the cast. A null obj passes the cast and clears
     * the field.
     */
    public final QueryListReq fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                category = (String) obj;
                break;
            case 2:
                pageType = (String) obj;
                break;
            case 3:
                paging = (PagingCondition) obj;
                break;
            case 4:
                searchKeyWords = (String) obj;
                break;
            case 5:
                needMonthSeparator = (Boolean) obj;
                break;
            case 6:
                month = (String) obj;
                break;
            case 7:
                bizType = (String) obj;
                break;
            case 8:
                bizSubType = (String) obj;
                break;
            case 9:
                scene = (String) obj;
                break;
            case 10:
                date = (String) obj;
                break;
            case 11:
                inout = (String) obj;
                break;
            case 12:
                product = (String) obj;
                break;
            case 13:
                oppositeCardNo = (String) obj;
                break;
            case 14:
                bizState = (String) obj;
                break;
            case 15:
                consumeStatus = (String) obj;
                break;
            case 16:
                extReq = (String) obj;
                break;
            case 17:
                startTime = (Long) obj;
                break;
            case 18:
                endTime = (Long) obj;
                // Any tag outside 1 to 18 matches no case, so the call leaves the message
                // unchanged and still returns this.
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field holds zero until a hash is first computed, and zero means
        // "not yet computed". A message whose real hash is zero, such as one with every field
        // null, is rehashed on every call.
        int i = hashCode;
        if (i == 0) {
            int j = (category != null) ? category.hashCode() : 0;
            int k = (pageType != null) ? pageType.hashCode() : 0;
            int l = (paging != null) ? paging.hashCode() : 0;
            int i1 = (searchKeyWords != null) ? searchKeyWords.hashCode() : 0;
            int j1 = (needMonthSeparator != null) ? needMonthSeparator.hashCode() : 0;
            int k1 = (month != null) ? month.hashCode() : 0;
            int l1 = (bizType != null) ? bizType.hashCode() : 0;
            int i2 = (bizSubType != null) ? bizSubType.hashCode() : 0;
            int j2 = (scene != null) ? scene.hashCode() : 0;
            int k2 = (date != null) ? date.hashCode() : 0;
            int l2 = (inout != null) ? inout.hashCode() : 0;
            int i3 = (product != null) ? product.hashCode() : 0;
            int j3 = (oppositeCardNo != null) ? oppositeCardNo.hashCode() : 0;
            int k3 = (bizState != null) ? bizState.hashCode() : 0;
            int l3 = (consumeStatus != null) ? consumeStatus.hashCode() : 0;
            int i4 = (extReq != null) ? extReq.hashCode() : 0;
            int j4 = (startTime != null) ? startTime.hashCode() : 0;
            int k4 = (endTime != null) ? endTime.hashCode() : 0;
            // The hash folds each field into a running value with multiplier 37, in tag order.
            // With only endTime = 1L set, the result is 1. With only startTime = 1L set, it is 1 *
            // 37 = 37. Int overflow wraps silently.
            i = ((((((((((((((((j * 37 + k) * 37 + l) * 37 + i1) * 37 + j1) * 37 + k1) * 37 + l1) * 37 + i2) * 37 + j2) * 37 + k2) * 37 + l2) * 37 + i3) * 37 + j3) * 37 + k3) * 37 + l3) * 37 + i4) * 37 + j4) * 37 + k4;
            // The cached value is never reset when a field changes later, so all fields should be
            // set before the message is first hashed or put into a hash-based collection.
            hashCode = i;
        }
        return i;
    }
}

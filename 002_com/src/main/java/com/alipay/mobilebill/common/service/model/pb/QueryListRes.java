/*
 * Holds the reply to a list query as a Wire message. It has eleven nullable public fields, each
 * with a TAG_ field number, and all but paging have a DEFAULT_ constant. It is filled the same
 * ways as the request: direct writes, the copy constructor, or fillTagValue keyed by tag number.
 * equals and hashCode cover all eleven fields in tag order, and the hash is cached in the
 * inherited hashCode field after its first nonzero computation.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryListRes extends Message {

    /**
     * These defaults are never applied to the fields, which start as null. hasMore and succ
     * default to false and code to 0.
     */
    public static final String DEFAULT_BILLBYMONTHJUMPURL = "";
    public static final List DEFAULT_BILLLISTITEMS = Collections.emptyList();
    public static final Integer DEFAULT_CODE = Integer.valueOf(0);
    public static final String DEFAULT_CONSUMEVERSION = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final String DEFAULT_NEXTQUERYPAGETYPE = "";
    public static final Boolean DEFAULT_SUCC = Boolean.valueOf(false);
    public static final String DEFAULT_TIMERANGETIP = "";
    /**
     * Field numbers 1 to 11, used as the cases of fillTagValue; each must stay unique or two
     * fields would share one case.
     */
    public static final int TAG_BILLBYMONTHJUMPURL = 9;
    public static final int TAG_BILLLISTITEMS = 4;
    public static final int TAG_CODE = 6;
    public static final int TAG_CONSUMEVERSION = 10;
    public static final int TAG_DESC = 7;
    public static final int TAG_FOLLOWACTION = 11;
    public static final int TAG_HASMORE = 3;
    public static final int TAG_NEXTQUERYPAGETYPE = 1;
    public static final int TAG_PAGING = 2;
    public static final int TAG_SUCC = 5;
    public static final int TAG_TIMERANGETIP = 8;
    public String billByMonthJumpUrl;
    /**
     * This is a raw List. It is stored through immutableCopyOf when set by tag 4 and through
     * copyOf in the copy constructor.
     */
    public List billListItems;
    public Integer code;
    public String consumeVersion;
    public String desc;
    public String followAction;
    public Boolean hasMore;
    public String nextQueryPageType;
    public PagingCondition paging;
    public Boolean succ;
    public String timeRangeTip;

    public QueryListRes() {
    }

    /**
     * A null other leaves every field null. paging is shared by reference, so both replies see
     * changes made to it; billListItems goes through copyOf.
     */
    public QueryListRes(QueryListRes other) {
        super();
        if (other != null) {
            this.nextQueryPageType = other.nextQueryPageType;
            this.paging = other.paging;
            this.hasMore = other.hasMore;
            this.billListItems = copyOf(other.billListItems);
            this.succ = other.succ;
            this.code = other.code;
            this.desc = other.desc;
            this.timeRangeTip = other.timeRangeTip;
            this.billByMonthJumpUrl = other.billByMonthJumpUrl;
            this.consumeVersion = other.consumeVersion;
            this.followAction = other.followAction;
        }
    }

    /**
     * Two replies are equal when all eleven fields match in tag order, stopping at the first
     * mismatch. A null obj or one that is not a QueryListRes gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryListRes)) {
            return false;
        }
        QueryListRes queryListRes = (QueryListRes) obj;
        // This chain must list the same fields as hashCode so that equal replies hash alike.
        if (equals(this.nextQueryPageType, queryListRes.nextQueryPageType) && equals(this.paging, queryListRes.paging) && equals(this.hasMore, queryListRes.hasMore) && equals(this.billListItems, queryListRes.billListItems) && equals(this.succ, queryListRes.succ) && equals(this.code, queryListRes.code) && equals(this.desc, queryListRes.desc) && equals(this.timeRangeTip, queryListRes.timeRangeTip) && equals(this.billByMonthJumpUrl, queryListRes.billByMonthJumpUrl) && equals(this.consumeVersion, queryListRes.consumeVersion) && equals(this.followAction, queryListRes.followAction)) {
            return z;
        }
        z = false;
        return z;
    }

    /**
     * Sets the field numbered i to obj with a cast and returns this for chaining; for example,
     * fillTagValue(5, Boolean.TRUE) sets succ. A wrong type throws ClassCastException, and an
     * unknown tag changes nothing. The cached hash is not cleared.
     */
    public final QueryListRes fillTagValue(int i, Object obj) {
        switch(i) {
        case TAG_NEXTQUERYPAGETYPE /*1*/:
            this.nextQueryPageType = (String) obj;
            break;
        case TAG_PAGING /*2*/:
            this.paging = (PagingCondition)obj;
            break;
        case TAG_HASMORE /*3*/:
            this.hasMore = (Boolean)obj;
            break;
        case TAG_BILLLISTITEMS /*4*/:
            this.billListItems = immutableCopyOf((List)obj);
            break;
        case TAG_SUCC /*5*/:
            this.succ = (Boolean)obj;
            break;
        case TAG_CODE /*6*/:
            this.code = (Integer)obj;
            break;
        case TAG_DESC /*7*/:
            this.desc = (String)obj;
            break;
        case TAG_TIMERANGETIP /*8*/:
            this.timeRangeTip = (String)obj;
            break;
        case TAG_BILLBYMONTHJUMPURL /*9*/:
            this.billByMonthJumpUrl = (String)obj;
            break;
        case TAG_CONSUMEVERSION /*10*/:
            this.consumeVersion = (String)obj;
            break;
        case TAG_FOLLOWACTION /*11*/:
            this.followAction = (String)obj;
            break;
        }
        return this;
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not computed. Each field
     * but the last turns the running value R into (R + h) * 37, where h is 0 for a null field. A
     * reply whose hash is exactly 0 is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            int i4;
            int i5;
            int i6;
            int i7;
            int i8;
            int i9;
            int hashCode;
            int hashCode2;
            int i10;
            int hashCode3;
            int i11;
            int i12;
            int i13;
            int i14;
            if (this.nextQueryPageType != null) {
                i3 = this.nextQueryPageType.hashCode();
            } else {
                i3 = 0;
            }
            i3 *= 37;
            if (this.paging != null) {
                i4 = this.paging.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i3) * 37;
            if (this.hasMore != null) {
                i5 = this.hasMore.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (i5 + i4) * 37;
            // A null billListItems counts as 1, matching an empty list's List hash. With every
            // field null, that 1 is multiplied by 37 here and once for each of fields 5 to 10,
            // seven times in all, leaving an odd and so nonzero int.
            if (this.billListItems != null) {
                i6 = this.billListItems.hashCode();
            } else {
                i6 = 1;
            }
            i6 = (i6 + i5) * 37;
            if (this.succ != null) {
                i7 = this.succ.hashCode();
            } else {
                i7 = 0;
            }
            i7 = (i7 + i6) * 37;
            if (this.code != null) {
                i8 = this.code.hashCode();
            } else {
                i8 = 0;
            }
            i8 = (i8 + i7) * 37;
            if (this.desc != null) {
                i9 = this.desc.hashCode();
            } else {
                i9 = 0;
            }
            i9 = (i9 + i8) * 37;
            if (this.timeRangeTip != null) {
                hashCode = this.timeRangeTip.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + i9) * 37;
            if (this.billByMonthJumpUrl != null) {
                hashCode2 = this.billByMonthJumpUrl.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.consumeVersion != null) {
                i10 = this.consumeVersion.hashCode();
            } else {
                i10 = 0;
            }
            i10 = (i10 + hashCode2) * 37;
            if (this.followAction != null) {
                hashCode3 = this.followAction.hashCode();
            } else {
                hashCode3 = 0;
            }
            // followAction is the last field, so its hash is added without a final multiply by 37.
            hashCode3 += i10;
            this.hashCode = hashCode3;
            i2 = hashCode3;
        }
        return i2;
    }
}

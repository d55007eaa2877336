/*
 * Holds a list-query request as a Wire message. It has thirty nullable public fields, and each has
 * a TAG_ protobuf field number and a DEFAULT_ constant, except paging, which has no default.
 * Fields are set by writing them directly, by the copy constructor from another request, or one at
 * a time by fillTagValue, which picks the field by its tag number. equals and hashCode walk the
 * same thirty fields in tag order. hashCode keeps its result in the hashCode field inherited from
 * Message, so a request should be fully filled before it is first hashed.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * The class is final, so these thirty fields are the whole field set. A new field has to be added
 * to the copy constructor, equals, fillTagValue and hashCode, or copies, comparisons and hashes
 * will silently ignore it.
 */
public final class QueryListReq extends Message {

    /**
     * The DEFAULT_ values are standalone constants. Every field below starts as null, and nothing
     * in this class replaces a null field with its default.
     */
    public static final Long DEFAULT_ASYNCQUERYTASKID = Long.valueOf(0);
    public static final String DEFAULT_BATCHTAGID = "";
    public static final String DEFAULT_BILLMONTHCATEGORYID = "";
    public static final String DEFAULT_BILLMONTHSUBCATEGORYID = "";
    public static final String DEFAULT_BIZSTATE = "";
    public static final String DEFAULT_BIZSUBTYPE = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_CATEGORY = "";
    public static final String DEFAULT_CATEGORYID = "";
    public static final String DEFAULT_CEILAMOUNT = "";
    public static final String DEFAULT_CONSUMESTATUS = "";
    public static final String DEFAULT_DATE = "";
    public static final String DEFAULT_DATETYPE = "";
    public static final Long DEFAULT_ENDTIME = Long.valueOf(0);
    public static final String DEFAULT_EXTRAFILTER = "";
    public static final String DEFAULT_EXTREQ = "";
    public static final String DEFAULT_FLOORAMOUNT = "";
    public static final String DEFAULT_INOUT = "";
    public static final String DEFAULT_MONTH = "";
    /**
     * This is the only default that is true; the others are empty strings, zero Longs or an empty
     * list. So a null needMonthSeparator and its default disagree.
     */
    public static final Boolean DEFAULT_NEEDMONTHSEPARATOR = Boolean.valueOf(true);
    public static final String DEFAULT_OLDCATEGORYNAME = "";
    public static final String DEFAULT_OPPOSITECARDNO = "";
    public static final String DEFAULT_PAGETYPE = "";
    public static final String DEFAULT_PRODUCT = "";
    public static final String DEFAULT_SCENE = "";
    public static final String DEFAULT_SEARCHKEYWORDS = "";
    public static final Long DEFAULT_STARTTIME = Long.valueOf(0);
    public static final String DEFAULT_SUBCATEGORYID = "";
    /**
     * This is a raw List from Collections.emptyList(), which is immutable and shared, so nothing
     * can be added to this default.
     */
    public static final List DEFAULT_TAGIDLIST = Collections.emptyList();
    /**
     * The TAG_ constants are the field numbers 1 to 30, one per field, and they are the case
     * labels in fillTagValue. Renumbering one changes which field a value passed to fillTagValue
     * lands in, so each must stay unique.
     */
    public static final int TAG_ASYNCQUERYTASKID = 28;
    public static final int TAG_BATCHTAGID = 27;
    public static final int TAG_BILLMONTHCATEGORYID = 24;
    public static final int TAG_BILLMONTHSUBCATEGORYID = 25;
    public static final int TAG_BIZSTATE = 14;
    public static final int TAG_BIZSUBTYPE = 8;
    public static final int TAG_BIZTYPE = 7;
    public static final int TAG_CATEGORY = 1;
    public static final int TAG_CATEGORYID = 20;
    public static final int TAG_CEILAMOUNT = 23;
    public static final int TAG_CONSUMESTATUS = 15;
    public static final int TAG_DATE = 10;
    public static final int TAG_DATETYPE = 29;
    public static final int TAG_ENDTIME = 18;
    public static final int TAG_EXTRAFILTER = 26;
    public static final int TAG_EXTREQ = 16;
    public static final int TAG_FLOORAMOUNT = 22;
    public static final int TAG_INOUT = 11;
    public static final int TAG_MONTH = 6;
    public static final int TAG_NEEDMONTHSEPARATOR = 5;
    public static final int TAG_OLDCATEGORYNAME = 30;
    public static final int TAG_OPPOSITECARDNO = 13;
    public static final int TAG_PAGETYPE = 2;
    /**
     * paging is a nested PagingCondition message rather than a scalar, which is why there is no
     * DEFAULT_PAGING.
     */
    public static final int TAG_PAGING = 3;
    public static final int TAG_PRODUCT = 12;
    public static final int TAG_SCENE = 9;
    public static final int TAG_SEARCHKEYWORDS = 4;
    public static final int TAG_STARTTIME = 17;
    public static final int TAG_SUBCATEGORYID = 21;
    public static final int TAG_TAGIDLIST = 19;
    /**
     * null in any of these public fields means the field was never set.
     */
    public Long asyncQueryTaskId;
    public String batchTagId;
    public String billMonthCategoryId;
    public String billMonthSubCategoryId;
    public String bizState;
    public String bizSubType;
    public String bizType;
    public String category;
    public String categoryId;
    public String ceilAmount;
    public String consumeStatus;
    public String date;
    public String dateType;
    public Long endTime;
    public String extraFilter;
    public String extReq;
    public String floorAmount;
    public String inout;
    public String month;
    public Boolean needMonthSeparator;
    public String oldCategoryName;
    public String oppositeCardNo;
    public String pageType;
    /**
     * The copy constructor and fillTagValue store this reference as given, so the same
     * PagingCondition object can be reachable from more than one request.
     */
    public PagingCondition paging;
    public String product;
    public String scene;
    public String searchKeyWords;
    public Long startTime;
    public String subCategoryId;
    /**
     * This is a raw List. fillTagValue stores it through immutableCopyOf and the copy constructor
     * through copyOf, never as the caller's reference directly.
     */
    public List tagIdList;

    /**
     * Leaves every field null, including paging and tagIdList.
     */
    public QueryListReq() {
    }

    /**
     * Copies other field by field; a null other gives the same all-null request as the no-argument
     * constructor. The Strings, Longs and the Boolean are immutable, so sharing them between two
     * requests cannot leak changes. paging is the same object in both requests, so changing it
     * through one request shows through the other. Only tagIdList is passed through copyOf.
     */
    public QueryListReq(QueryListReq other) {
        super();
        if (other != null) {
            this.category = other.category;
            this.pageType = other.pageType;
            this.paging = other.paging;
            this.searchKeyWords = other.searchKeyWords;
            this.needMonthSeparator = other.needMonthSeparator;
            this.month = other.month;
            this.bizType = other.bizType;
            this.bizSubType = other.bizSubType;
            this.scene = other.scene;
            this.date = other.date;
            this.inout = other.inout;
            this.product = other.product;
            this.oppositeCardNo = other.oppositeCardNo;
            this.bizState = other.bizState;
            this.consumeStatus = other.consumeStatus;
            this.extReq = other.extReq;
            this.startTime = other.startTime;
            this.endTime = other.endTime;
            this.tagIdList = copyOf(other.tagIdList);
            this.categoryId = other.categoryId;
            this.subCategoryId = other.subCategoryId;
            this.floorAmount = other.floorAmount;
            this.ceilAmount = other.ceilAmount;
            this.billMonthCategoryId = other.billMonthCategoryId;
            this.billMonthSubCategoryId = other.billMonthSubCategoryId;
            this.extraFilter = other.extraFilter;
            this.batchTagId = other.batchTagId;
            this.asyncQueryTaskId = other.asyncQueryTaskId;
            this.dateType = other.dateType;
            this.oldCategoryName = other.oldCategoryName;
        }
    }

    /**
     * Two requests are equal when all thirty fields match under the inherited two-argument equals.
     * The checks run in tag order and stop at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Also handles a null obj, because instanceof is false for null.
        if (!(obj instanceof QueryListReq)) {
            return false;
        }
        QueryListReq queryListReq = (QueryListReq) obj;
        // This chain must name exactly the fields hashCode uses, or two equal requests could
        // produce different hashes.
        if (equals(this.category, queryListReq.category) && equals(this.pageType, queryListReq.pageType) && equals(this.paging, queryListReq.paging) && equals(this.searchKeyWords, queryListReq.searchKeyWords) && equals(this.needMonthSeparator, queryListReq.needMonthSeparator) && equals(this.month, queryListReq.month) && equals(this.bizType, queryListReq.bizType) && equals(this.bizSubType, queryListReq.bizSubType) && equals(this.scene, queryListReq.scene) && equals(this.date, queryListReq.date) && equals(this.inout, queryListReq.inout) && equals(this.product, queryListReq.product) && equals(this.oppositeCardNo, queryListReq.oppositeCardNo) && equals(this.bizState, queryListReq.bizState) && equals(this.consumeStatus, queryListReq.consumeStatus) && equals(this.extReq, queryListReq.extReq) && equals(this.startTime, queryListReq.startTime) && equals(this.endTime, queryListReq.endTime) && equals(this.tagIdList, queryListReq.tagIdList) && equals(this.categoryId, queryListReq.categoryId) && equals(this.subCategoryId, queryListReq.subCategoryId) && equals(this.floorAmount, queryListReq.floorAmount) && equals(this.ceilAmount, queryListReq.ceilAmount) && equals(this.billMonthCategoryId, queryListReq.billMonthCategoryId) && equals(this.billMonthSubCategoryId, queryListReq.billMonthSubCategoryId) && equals(this.extraFilter, queryListReq.extraFilter) && equals(this.batchTagId, queryListReq.batchTagId) && equals(this.asyncQueryTaskId, queryListReq.asyncQueryTaskId) && equals(this.dateType, queryListReq.dateType) && equals(this.oldCategoryName, queryListReq.oldCategoryName)) {
            return z;
        }
        z = false;
        return z;
    }

    /**
     * Sets the field whose TAG_ number is i to obj, casting obj to that field's type, and returns
     * this so calls can be chained. For example, fillTagValue(1, "a").fillTagValue(17, 5L) sets
     * category and then startTime. An obj of the wrong type throws ClassCastException, and a tag
     * outside 1 to 30 matches no case and leaves the request unchanged. For every tag except 19, a
     * null obj passes the cast and clears the field. The cached hash is not reset here.
     */
    public final QueryListReq fillTagValue(int i, Object obj) {
        switch(i) {
        case TAG_CATEGORY /*1*/:
            this.category = (String) obj;
            break;
        case TAG_PAGETYPE /*2*/:
            this.pageType = (String) obj;
            break;
        case TAG_PAGING /*3*/:
            this.paging = (PagingCondition)obj;
            break;
        case TAG_SEARCHKEYWORDS /*4*/:
            this.searchKeyWords = (String)obj;
            break;
        case TAG_NEEDMONTHSEPARATOR /*5*/:
            this.needMonthSeparator = (Boolean)obj;
            break;
        case TAG_MONTH /*6*/:
            this.month = (String)obj;
            break;
        case TAG_BIZTYPE /*7*/:
            this.bizType = (String)obj;
            break;
        case TAG_BIZSUBTYPE /*8*/:
            this.bizSubType = (String)obj;
            break;
        case TAG_SCENE /*9*/:
            this.scene = (String)obj;
            break;
        case TAG_DATE /*10*/:
            this.date = (String)obj;
            break;
        case TAG_INOUT /*11*/:
            this.inout = (String)obj;
            break;
        case TAG_PRODUCT /*12*/:
            this.product = (String)obj;
            break;
        case TAG_OPPOSITECARDNO /*13*/:
            this.oppositeCardNo = (String)obj;
            break;
        case TAG_BIZSTATE /*14*/:
            this.bizState = (String)obj;
            break;
        case TAG_CONSUMESTATUS /*15*/:
            this.consumeStatus = (String)obj;
            break;
        case TAG_EXTREQ /*16*/:
            this.extReq = (String)obj;
            break;
        case TAG_STARTTIME /*17*/:
            this.startTime = (Long)obj;
            break;
        case TAG_ENDTIME /*18*/:
            this.endTime = (Long)obj;
            break;
        case TAG_TAGIDLIST /*19*/:
            // Unlike every other case, the list is not stored as given but passed through
            // immutableCopyOf first.
            this.tagIdList = immutableCopyOf((List)obj);
            break;
        case TAG_CATEGORYID /*20*/:
            this.categoryId = (String)obj;
            break;
        case TAG_SUBCATEGORYID /*21*/:
            this.subCategoryId = (String)obj;
            break;
        case TAG_FLOORAMOUNT /*22*/:
            this.floorAmount = (String)obj;
            break;
        case TAG_CEILAMOUNT /*23*/:
            this.ceilAmount = (String)obj;
            break;
        case TAG_BILLMONTHCATEGORYID /*24*/:
            this.billMonthCategoryId = (String)obj;
            break;
        case TAG_BILLMONTHSUBCATEGORYID /*25*/:
            this.billMonthSubCategoryId = (String)obj;
            break;
        case TAG_EXTRAFILTER /*26*/:
            this.extraFilter = (String)obj;
            break;
        case TAG_BATCHTAGID /*27*/:
            this.batchTagId = (String)obj;
            break;
        case TAG_ASYNCQUERYTASKID /*28*/:
            this.asyncQueryTaskId = (Long)obj;
            break;
        case TAG_DATETYPE /*29*/:
            this.dateType = (String)obj;
            break;
        case TAG_OLDCATEGORYNAME /*30*/:
            this.oldCategoryName = (String)obj;
            break;
        }
        return this;
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
     * computed. A request whose hash works out to exactly 0 is therefore recomputed on every call.
     * Nothing here or in fillTagValue clears the cache, so fields changed after the first call are
     * not reflected in the returned value.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            int hashCode;
            int hashCode2;
            int i4;
            int i5;
            int i6;
            int i7;
            int i8;
            int i9;
            int i10;
            int i11;
            int i12;
            int i13;
            int i14;
            int i15;
            int i16;
            int hashCode3;
            int i17;
            int i18;
            int i19;
            int i20;
            int i21;
            int hashCode4;
            int hashCode5;
            int hashCode6;
            int hashCode7;
            // Folds the fields in tag order. For every field except the last, the running value R
            // becomes (R + h) * 37, where h is the field's hash or 0 when the field is null. For
            // example, R = 2 and h = 3 give 185. int overflow wraps silently.
            if (this.category != null) {
                i3 = this.category.hashCode();
            } else {
                i3 = 0;
            }
            i3 *= 37;
            if (this.pageType != null) {
                hashCode = this.pageType.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (hashCode + i3) * 37;
            if (this.paging != null) {
                hashCode2 = this.paging.hashCode();
            } else {
                hashCode2 = 0;
            }
            hashCode2 = (hashCode2 + hashCode) * 37;
            if (this.searchKeyWords != null) {
                i4 = this.searchKeyWords.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + hashCode2) * 37;
            if (this.needMonthSeparator != null) {
                i5 = this.needMonthSeparator.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (i5 + i4) * 37;
            if (this.month != null) {
                i6 = this.month.hashCode();
            } else {
                i6 = 0;
            }
            i6 = (i6 + i5) * 37;
            if (this.bizType != null) {
                i7 = this.bizType.hashCode();
            } else {
                i7 = 0;
            }
            i7 = (i7 + i6) * 37;
            if (this.bizSubType != null) {
                i8 = this.bizSubType.hashCode();
            } else {
                i8 = 0;
            }
            i8 = (i8 + i7) * 37;
            if (this.scene != null) {
                i9 = this.scene.hashCode();
            } else {
                i9 = 0;
            }
            i9 = (i9 + i8) * 37;
            if (this.date != null) {
                i10 = this.date.hashCode();
            } else {
                i10 = 0;
            }
            i10 = (i10 + i9) * 37;
            if (this.inout != null) {
                i11 = this.inout.hashCode();
            } else {
                i11 = 0;
            }
            i11 = (i11 + i10) * 37;
            if (this.product != null) {
                i12 = this.product.hashCode();
            } else {
                i12 = 0;
            }
            i12 = (i12 + i11) * 37;
            if (this.oppositeCardNo != null) {
                i13 = this.oppositeCardNo.hashCode();
            } else {
                i13 = 0;
            }
            i13 = (i13 + i12) * 37;
            if (this.bizState != null) {
                i14 = this.bizState.hashCode();
            } else {
                i14 = 0;
            }
            i14 = (i14 + i13) * 37;
            if (this.consumeStatus != null) {
                i15 = this.consumeStatus.hashCode();
            } else {
                i15 = 0;
            }
            i15 = (i15 + i14) * 37;
            if (this.extReq != null) {
                i16 = this.extReq.hashCode();
            } else {
                i16 = 0;
            }
            i16 = (i16 + i15) * 37;
            if (this.startTime != null) {
                hashCode3 = this.startTime.hashCode();
            } else {
                hashCode3 = 0;
            }
            hashCode3 = (hashCode3 + i16) * 37;
            if (this.endTime != null) {
                i17 = this.endTime.hashCode();
            } else {
                i17 = 0;
            }
            i17 = (i17 + hashCode3) * 37;
            // A null tagIdList counts as 1, not 0, which is the value the List contract gives an
            // empty list, so null and empty lists contribute alike. With every field null, this 1
            // is multiplied by 37 here and once more for each of fields 20 to 29, giving 37 to the
            // power 11 wrapped to int. Being odd, that value is never 0, so an all-null request's
            // hash is cached like any other.
            if (this.tagIdList != null) {
                i18 = this.tagIdList.hashCode();
            } else {
                i18 = 1;
            }
            i18 = (i18 + i17) * 37;
            if (this.categoryId != null) {
                i19 = this.categoryId.hashCode();
            } else {
                i19 = 0;
            }
            i19 = (i19 + i18) * 37;
            if (this.subCategoryId != null) {
                i20 = this.subCategoryId.hashCode();
            } else {
                i20 = 0;
            }
            i20 = (i20 + i19) * 37;
            if (this.floorAmount != null) {
                i21 = this.floorAmount.hashCode();
            } else {
                i21 = 0;
            }
            i21 = (i21 + i20) * 37;
            if (this.ceilAmount != null) {
                hashCode4 = this.ceilAmount.hashCode();
            } else {
                hashCode4 = 0;
            }
            hashCode4 = (hashCode4 + i21) * 37;
            if (this.billMonthCategoryId != null) {
                hashCode5 = this.billMonthCategoryId.hashCode();
            } else {
                hashCode5 = 0;
            }
            hashCode5 = (hashCode5 + hashCode4) * 37;
            if (this.billMonthSubCategoryId != null) {
                hashCode6 = this.billMonthSubCategoryId.hashCode();
            } else {
                hashCode6 = 0;
            }
            hashCode6 = (hashCode6 + hashCode5) * 37;
            if (this.extraFilter != null) {
                hashCode7 = this.extraFilter.hashCode();
            } else {
                hashCode7 = 0;
            }
            hashCode7 = (hashCode7 + hashCode6) * 37;
            // From here the older int locals are reused only to carry the running value forward;
            // their earlier contents no longer matter.
            if (this.batchTagId != null) {
                i13 = this.batchTagId.hashCode();
            } else {
                i13 = 0;
            }
            i13 = (hashCode7 + i13) * 37;
            if (this.asyncQueryTaskId != null) {
                i11 = this.asyncQueryTaskId.hashCode();
            } else {
                i11 = 0;
            }
            i11 = (i11 + i13) * 37;
            if (this.dateType != null) {
                i10 = this.dateType.hashCode();
            } else {
                i10 = 0;
            }
            i10 = (i10 + i11) * 37;
            // oldCategoryName is the last field, so its hash is added without a final multiply by
            // 37; i stays 0 when the field is null.
            if (this.oldCategoryName != null) {
                i = this.oldCategoryName.hashCode();
            }
            i += i10;
            // Stores the result so later calls skip the fold while the value is nonzero.
            this.hashCode = i;
            i2 = i;
        }
        return i2;
    }
}

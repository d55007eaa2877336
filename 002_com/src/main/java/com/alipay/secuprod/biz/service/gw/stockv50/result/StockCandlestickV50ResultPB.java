/*
 * Holds one candlestick result: the five shared result fields (success flag, code, description,
 * view, externalData map), a list of candlestick entries and three strings: showType, type and
 * rehabType. fillTagValue assigns one field per numeric tag, the copy constructor clones an
 * instance, and equals and hashCode cover all nine fields in tag order. Only the list field is
 * routed through copyOf or immutableCopyOf; the rest are stored by reference. hashCode caches its
 * value in the inherited hashCode field, so fields should be set before the first call.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class StockCandlestickV50ResultPB extends Message {
    /**
     * No code here assigns the DEFAULT_ constants to the instance fields, which therefore stay
     * null until fillTagValue or the copy constructor sets them.
     */
    public static final String DEFAULT_REHABTYPE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SHOWTYPE = "";
    public static final List DEFAULT_STOCKCANDLESTICKLIST = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(true);
    public static final String DEFAULT_TYPE = "";
    /**
     * The switch in fillTagValue names tags 11 to 14 by these constants but tags 1 to 5 by literal
     * numbers, so a constant and its case must be changed together by hand.
     */
    public static final int TAG_EXTERNALDATA = 5;
    public static final int TAG_REHABTYPE = 14;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 12;
    public static final int TAG_STOCKCANDLESTICKLIST = 11;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TYPE = 13;
    public MapStringString externalData;
    public String rehabType;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String showType;
    public List stockCandlestickList;
    public Boolean success;
    public String type;

    public StockCandlestickV50ResultPB() {
    }

    /**
     * The scalars and externalData are copied by assignment, so the map is shared between the two
     * instances; the list alone goes through copyOf. A null source leaves every field null.
     */
    public StockCandlestickV50ResultPB(StockCandlestickV50ResultPB other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.externalData = other.externalData;
            this.stockCandlestickList = copyOf(other.stockCandlestickList);
            this.showType = other.showType;
            this.type = other.type;
            this.rehabType = other.rehabType;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof StockCandlestickV50ResultPB)) {
            return false;
        }
        StockCandlestickV50ResultPB o = (StockCandlestickV50ResultPB) other;
        // Fields are compared in tag order and evaluation stops at the first difference; because
        // the class is final, instanceof admits no subclass.
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.externalData, o.externalData) && equals(this.stockCandlestickList, o.stockCandlestickList) && equals(this.showType, o.showType) && equals(this.type, o.type) && equals(this.rehabType, o.rehabType);
    }

    /**
     * Tags with no case, such as 6 or 15, are ignored and the instance is returned unchanged. A
     * value of the wrong type throws ClassCastException, and a list for tag 11 is passed through
     * immutableCopyOf before it is stored.
     */
    public final StockCandlestickV50ResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.externalData = (MapStringString) value;
                break;
            case TAG_STOCKCANDLESTICKLIST /*11*/:
                this.stockCandlestickList = immutableCopyOf((List) value);
                break;
            case TAG_SHOWTYPE /*12*/:
                this.showType = (String) value;
                break;
            case TAG_TYPE /*13*/:
                this.type = (String) value;
                break;
            case TAG_REHABTYPE /*14*/:
                this.rehabType = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached 0 counts as not computed, so a real hash of 0 would be recomputed each call.
        int i = this.hashCode;
        if (i == 0) {
            // The running total moves between i and hashCode: add one field's hash, multiply by
            // 37. A null string or map adds 0, but the null list in the middle adds 1. With every
            // field null: the total is 0 through externalData, becomes (0 + 1) * 37 = 37 at the
            // list, 37 * 37 = 1369 after showType, 1369 * 37 = 50653 after type, and rehabType
            // adds 0, giving 50653.
            int hashCode;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode *= 37;
            if (this.resultCode != null) {
                i = this.resultCode.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.resultDesc != null) {
                hashCode = this.resultDesc.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.resultView != null) {
                i = this.resultView.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.externalData != null) {
                hashCode = this.externalData.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.stockCandlestickList != null) {
                i = this.stockCandlestickList.hashCode();
            } else {
                i = 1;
            }
            i = (hashCode + i) * 37;
            if (this.showType != null) {
                hashCode = this.showType.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.type != null) {
                i = this.type.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.rehabType != null) {
                hashCode = this.rehabType.hashCode();
            } else {
                hashCode = 0;
            }
            this.hashCode = hashCode + i;
            i = this.hashCode;
        }
        return i;
    }
}

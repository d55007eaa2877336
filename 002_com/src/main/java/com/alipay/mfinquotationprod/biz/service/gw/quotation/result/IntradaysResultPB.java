/*
 * Carries an intraday series for one symbol as a Wire protobuf message: success flag, result code
 * and description, and timestamp, then symbol, type, lastClose, totalPointCountPerDay and a list
 * of IntradayPB points. Instances are built either field by field through fillTagValue as a
 * decoder reads each tag, or by cloning with the copy constructor. equals and hashCode walk the
 * same nine fields in tag order. hashCode caches its first nonzero result and is not reset when a
 * public field is assigned later, so fill the message completely before hashing it.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.IntradayPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IntradaysResultPB extends Message {
    public static final List DEFAULT_INTRADAYS;
    /**
     * The constructors do not apply these default values, so a field that is never set stays null
     * rather than "" or 0.
     */
    public static final String DEFAULT_LASTCLOSE = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.TRUE;
    public static final String DEFAULT_SYMBOL = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final Integer DEFAULT_TOTALPOINTCOUNTPERDAY = 0;
    public static final String DEFAULT_TYPE = "";
    /**
     * These are protobuf field numbers, and fillTagValue maps each one to a member. Numbers 5 to
     * 10 are unused, and intradays is the highest at 15.
     */
    public static final int TAG_INTRADAYS = 15;
    public static final int TAG_LASTCLOSE = 13;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SYMBOL = 11;
    public static final int TAG_TIMESTAMP = 4;
    public static final int TAG_TOTALPOINTCOUNTPERDAY = 14;
    public static final int TAG_TYPE = 12;
    /**
     * The list is declared with IntradayPB elements, but fillTagValue stores it through a raw List
     * cast, so element types are not checked when the list is filled.
     */
    public List<IntradayPB> intradays;
    /**
     * lastClose is carried as a String, not a number, so equals compares its text exactly.
     */
    public String lastClose;
    public String resultCode;
    public String resultDesc;
    public Boolean success;
    public String symbol;
    public Long timeStamp;
    public Integer totalPointCountPerDay;
    public String type;

    static {
        // The list default is set in a static block because the declaration above leaves this
        // static final blank.
        DEFAULT_INTRADAYS = Collections.emptyList();
    }

    public IntradaysResultPB() {
    }

    /**
     * Clones another instance, and a null argument yields an all-null message. Scalars and strings
     * are shared references, and the point list passes through copyOf.
     */
    public IntradaysResultPB(IntradaysResultPB intradaysResultPB) {
        super();
        if (intradaysResultPB != null) {
            this.success = intradaysResultPB.success;
            this.resultCode = intradaysResultPB.resultCode;
            this.resultDesc = intradaysResultPB.resultDesc;
            this.timeStamp = intradaysResultPB.timeStamp;
            this.symbol = intradaysResultPB.symbol;
            this.type = intradaysResultPB.type;
            this.lastClose = intradaysResultPB.lastClose;
            this.totalPointCountPerDay = intradaysResultPB.totalPointCountPerDay;
            this.intradays = copyOf(intradaysResultPB.intradays);
        }
    }

    /**
     * Returns true for the same instance, false for null or a non-matching type, and otherwise
     * compares all nine fields in tag order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntradaysResultPB) {
            IntradaysResultPB intradaysResultPB = (IntradaysResultPB) obj;
            return equals(this.success, intradaysResultPB.success) && equals(this.resultCode, intradaysResultPB.resultCode) && equals(this.resultDesc, intradaysResultPB.resultDesc) && equals(this.timeStamp, intradaysResultPB.timeStamp) && equals(this.symbol, intradaysResultPB.symbol) && equals(this.type, intradaysResultPB.type) && equals(this.lastClose, intradaysResultPB.lastClose) && equals(this.totalPointCountPerDay, intradaysResultPB.totalPointCountPerDay) && equals(this.intradays, intradaysResultPB.intradays);
        } else {
            return false;
        }
    }

    /**
     * Assigns one field by tag number and returns this for chaining. The intradays list is stored
     * via immutableCopyOf, an unmatched tag leaves the message unchanged, and a wrongly typed
     * value throws ClassCastException.
     */
    public final IntradaysResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS /*1*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*2*/:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) value;
                break;
            case TAG_TIMESTAMP /*4*/:
                this.timeStamp = (Long) value;
                break;
            case TAG_SYMBOL /*11*/:
                this.symbol = (String) value;
                break;
            case TAG_TYPE /*12*/:
                this.type = (String) value;
                break;
            case TAG_LASTCLOSE /*13*/:
                this.lastClose = (String) value;
                break;
            case TAG_TOTALPOINTCOUNTPERDAY /*14*/:
                this.totalPointCountPerDay = (Integer) value;
                break;
            case TAG_INTRADAYS /*15*/:
                this.intradays = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    /**
     * Uses the inherited hashCode field as a cache, where 0 means not computed, so a hash that
     * really is 0 is recomputed each time. The running value is (previous + field hash) * 37 per
     * field, with null scalars counting 0. Example with every field null: each scalar step leaves
     * 0, so intValue is 0. A null intradays list adds 1, so the result is 1.
     */
    public final int hashCode() {
        int i;
        int hashCode;
        int hashCode2 = this.hashCode;
        if (hashCode2 == 0) {
            int i3;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            int i4 = hashCode * Integer.valueOf(37).intValue();
            if (this.resultCode != null) {
                i3 = this.resultCode.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i4) * Integer.valueOf(37).intValue();
            if (this.resultDesc != null) {
                i4 = this.resultDesc.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i3) * Integer.valueOf(37).intValue();
            if (this.timeStamp != null) {
                i3 = this.timeStamp.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i4) * Integer.valueOf(37).intValue();
            if (this.symbol != null) {
                i4 = this.symbol.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i3) * Integer.valueOf(37).intValue();
            if (this.type != null) {
                i3 = this.type.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i4) * Integer.valueOf(37).intValue();
            if (this.lastClose != null) {
                i4 = this.lastClose.hashCode();
            } else {
                i4 = 0;
            }
            i4 = (i4 + i3) * Integer.valueOf(37).intValue();
            if (this.totalPointCountPerDay != null) {
                hashCode = this.totalPointCountPerDay.hashCode();
            } else {
                hashCode = 0;
            }
            // Integer.valueOf(37).intValue() is 37, and the product may overflow and wrap without
            // harm to hashing.
            int intValue = (i4 + hashCode) * Integer.valueOf(37).intValue();
            if (this.intradays != null) {
                i = this.intradays.hashCode();
            } else {
                // A null list counts as 1, which is also what an empty List hashes to, so null and
                // empty hash alike.
                i = 1;
            }
            i += intValue;
            this.hashCode = i;
            return i;
        }
        return hashCode2;
    }
}

/*
 * Holds the outcome of one indicator query as a Wire protobuf message: a success flag, result code
 * and description, and a timestamp, followed by symbol, name, adjustType and the two lists timeArr
 * and dataArr. A decoder fills an instance by calling fillTagValue once per field number, or a
 * caller clones one with the copy constructor. equals and hashCode both cover the same nine fields
 * in tag order. The fields are public, but hashCode keeps its first nonzero result, so set every
 * field before the message is hashed or used as a map key.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class IndicatorResultPB extends Message {
    /**
     * The constructors do not apply these default values, so unset fields stay null, and equals
     * and hashCode see null.
     */
    public static final String DEFAULT_ADJUSTTYPE = "";
    public static final List DEFAULT_DATAARR;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.TRUE;
    public static final String DEFAULT_SYMBOL = "";
    public static final List DEFAULT_TIMEARR;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    /**
     * These are protobuf field numbers, and fillTagValue switches on them, so changing one moves a
     * wire field into a different member. Numbers 5 to 10 are not used by this message.
     */
    public static final int TAG_ADJUSTTYPE = 15;
    public static final int TAG_DATAARR = 14;
    public static final int TAG_NAME = 12;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_SYMBOL = 11;
    public static final int TAG_TIMEARR = 13;
    public static final int TAG_TIMESTAMP = 4;
    public String adjustType;
    /**
     * This list is raw, so fillTagValue accepts any list whatever its element type, and equals
     * compares the elements with their own equals.
     */
    public List dataArr;
    public String name;
    public String resultCode;
    public String resultDesc;
    public Boolean success;
    public String symbol;
    public List timeArr;
    public Long timeStamp;

    static {
        // The list defaults are assigned here because their declarations above leave these static
        // finals blank.
        DEFAULT_TIMEARR = Collections.emptyList();
        DEFAULT_DATAARR = Collections.emptyList();
    }

    public IndicatorResultPB() {
    }

    /**
     * Clones another instance, and a null argument leaves every field null. Strings and boxed
     * values are shared references, while both lists go through copyOf.
     */
    public IndicatorResultPB(IndicatorResultPB indicatorResultPB) {
        super();
        if (indicatorResultPB != null) {
            this.success = indicatorResultPB.success;
            this.resultCode = indicatorResultPB.resultCode;
            this.resultDesc = indicatorResultPB.resultDesc;
            this.timeStamp = indicatorResultPB.timeStamp;
            this.symbol = indicatorResultPB.symbol;
            this.name = indicatorResultPB.name;
            this.timeArr = copyOf(indicatorResultPB.timeArr);
            this.dataArr = copyOf(indicatorResultPB.dataArr);
            this.adjustType = indicatorResultPB.adjustType;
        }
    }

    /**
     * Returns true for the same instance, false for null or a different type, and otherwise
     * compares the fields in tag order, stopping at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IndicatorResultPB) {
            IndicatorResultPB indicatorResultPB = (IndicatorResultPB) obj;
            return equals(this.success, indicatorResultPB.success) && equals(this.resultCode, indicatorResultPB.resultCode) && equals(this.resultDesc, indicatorResultPB.resultDesc) && equals(this.timeStamp, indicatorResultPB.timeStamp) && equals(this.symbol, indicatorResultPB.symbol) && equals(this.name, indicatorResultPB.name) && equals(this.timeArr, indicatorResultPB.timeArr) && equals(this.dataArr, indicatorResultPB.dataArr) && equals(this.adjustType, indicatorResultPB.adjustType);
        } else {
            return false;
        }
    }

    /**
     * Stores one decoded field and returns this so calls can be chained. Lists are wrapped by
     * immutableCopyOf, a tag with no case changes nothing, and a value of the wrong type for its
     * tag throws ClassCastException at the cast.
     */
    public final IndicatorResultPB fillTagValue(int tag, Object value) {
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
            case TAG_NAME /*12*/:
                this.name = (String) value;
                break;
            case TAG_TIMEARR /*13*/:
                this.timeArr = immutableCopyOf((List) value);
                break;
            case TAG_DATAARR /*14*/:
                this.dataArr = immutableCopyOf((List) value);
                break;
            case TAG_ADJUSTTYPE /*15*/:
                this.adjustType = (String) value;
                break;
        }
        return this;
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * true result of 0 is recomputed on every call. Each step adds a field's hash to the running
     * total and then multiplies by 37. A null scalar adds 0 and a null list adds 1. Example with
     * every field null: the six scalars leave 0, timeArr gives (1+0)*37 = 37, dataArr gives
     * (37+1)*37 = 1406, and adjustType adds 0, giving 1406.
     */
    public final int hashCode() {
        int hashCode;
        int i;
        int i2 = 0;
        int hashCode2 = this.hashCode;
        if (hashCode2 == 0) {
            int i3;
            if (this.success != null) {
                hashCode = this.success.hashCode();
            } else {
                hashCode = 0;
            }
            // Integer.valueOf(37).intValue() is just 37, and int overflow simply wraps.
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
            if (this.name != null) {
                i3 = this.name.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i4) * Integer.valueOf(37).intValue();
            if (this.timeArr != null) {
                i4 = this.timeArr.hashCode();
            } else {
                i4 = 1;
            }
            i4 = (i4 + i3) * Integer.valueOf(37).intValue();
            if (this.dataArr != null) {
                i3 = this.dataArr.hashCode();
            } else {
                i3 = 1;
            }
            i = (i4 + i3) * Integer.valueOf(37).intValue();
            if (this.adjustType != null) {
                i2 = this.adjustType.hashCode();
            }
            hashCode = i + i2;
            this.hashCode = hashCode;
            return hashCode;
        }
        return hashCode2;
    }
}

/*
 * Holds a performance summary for a Wire protocol-buffer message. Five strings (name, trend,
 * numeric description, year-on-year rate, unit) sit under tags 1 to 5, an Integer status under tag
 * 6 and a raw list under tag 7. fillTagValue sets one field per tag and returns the same object so
 * a decoder can chain calls. The copy constructor takes all seven fields from another instance,
 * passing the list through copyOf. equals compares all seven fields, and hashCode folds them in
 * the constructor's order and caches the result in the field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PerformanceV50PB extends Message {
    /**
     * This is the only non-string default, and it is 0. The field itself stays null until it is
     * set.
     */
    public static final Integer DEFAULT_CURRENTGROWSTATUS = Integer.valueOf(0);
    public static final String DEFAULT_CURRENTNUMDESC = "";
    public static final String DEFAULT_CURRENTYEARONYEARGROWRATE = "";
    public static final String DEFAULT_NAME = "";
    /**
     * This is the empty default for the list. The list field starts null, and hashCode counts a
     * null list as 1.
     */
    public static final List DEFAULT_PERFORMANCEITEMLIST = Collections.emptyList();
    public static final String DEFAULT_PREDICTTREND = "";
    public static final String DEFAULT_UNIT = "";
    public static final int TAG_CURRENTGROWSTATUS = 6;
    public static final int TAG_CURRENTNUMDESC = 3;
    public static final int TAG_CURRENTYEARONYEARGROWRATE = 4;
    public static final int TAG_NAME = 1;
    public static final int TAG_PERFORMANCEITEMLIST = 7;
    public static final int TAG_PREDICTTREND = 2;
    public static final int TAG_UNIT = 5;
    public Integer currentGrowStatus;
    public String currentNumDesc;
    public String currentYearOnYearGrowRate;
    public String name;
    public List performanceItemList;
    public String predictTrend;
    public String unit;

    public PerformanceV50PB() {
    }

    /**
     * A null builder leaves all seven fields null. Only the list goes through copyOf; the strings
     * and the Integer are assigned as they are.
     */
    public PerformanceV50PB(PerformanceV50PB builder) {
        super();
        if (builder != null) {
            this.name = builder.name;
            this.predictTrend = builder.predictTrend;
            this.currentNumDesc = builder.currentNumDesc;
            this.currentYearOnYearGrowRate = builder.currentYearOnYearGrowRate;
            this.unit = builder.unit;
            this.currentGrowStatus = builder.currentGrowStatus;
            this.performanceItemList = copyOf(builder.performanceItemList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PerformanceV50PB)) {
            return false;
        }
        PerformanceV50PB oThis = (PerformanceV50PB) obj;
        if (equals(this.name, oThis.name) && equals(this.predictTrend, oThis.predictTrend) && equals(this.currentNumDesc, oThis.currentNumDesc) && equals(this.currentYearOnYearGrowRate, oThis.currentYearOnYearGrowRate) && equals(this.unit, oThis.unit) && equals(this.currentGrowStatus, oThis.currentGrowStatus) && equals(this.performanceItemList, oThis.performanceItemList)) {
            return true;
        }
        return false;
    }

    /**
     * Each case casts to the field's type, so a wrong type throws ClassCastException. A tag with
     * no case is ignored, and the method always returns this.
     */
    public final PerformanceV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.name = (String) value;
                break;
            case 2:
                this.predictTrend = (String) value;
                break;
            case 3:
                this.currentNumDesc = (String) value;
                break;
            case 4:
                this.currentYearOnYearGrowRate = (String) value;
                break;
            case 5:
                this.unit = (String) value;
                break;
            case 6:
                // A null value clears the status. Any non-Integer value throws ClassCastException.
                this.currentGrowStatus = (Integer) value;
                break;
            case 7:
                this.performanceItemList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = 0;
        int result = this.hashCode;
        // A nonzero cached value is returned without recomputing, so changes made to fields after
        // the first call are not reflected.
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.name != null) {
            i2 = this.name.hashCode();
        } else {
            i2 = 0;
        }
        // The running total is multiplied by 37 before each next field is added, so position
        // matters. Swapping the values of name and predictTrend changes the hash even though both
        // fields are strings.
        i2 *= 37;
        if (this.predictTrend != null) {
            i = this.predictTrend.hashCode();
        } else {
            i = 0;
        }
        i = (i + i2) * 37;
        if (this.currentNumDesc != null) {
            i2 = this.currentNumDesc.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.currentYearOnYearGrowRate != null) {
            i = this.currentYearOnYearGrowRate.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.unit != null) {
            i2 = this.unit.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.currentGrowStatus != null) {
            i = this.currentGrowStatus.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.performanceItemList != null) {
            hashCode = this.performanceItemList.hashCode();
        } else {
            // A null list adds 1, so with every field null the result is 0 × 37 + 1 = 1. That
            // value is nonzero and is therefore cached.
            hashCode = 1;
        }
        result = i + hashCode;
        this.hashCode = result;
        return result;
    }
}

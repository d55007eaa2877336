/*
 * Holds one performance entry for a Wire protocol-buffer message: three strings and a raw list of
 * items under tag 4. fillTagValue sets one field per tag and returns the same object for chaining,
 * passing the list through Wire's immutableCopyOf helper. The copy constructor takes every field
 * from another instance and passes the list through copyOf. equals and hashCode cover all four
 * fields, and the hash is cached in the field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PerformanceItemV50PB extends Message {
    public static final String DEFAULT_PERFORMANCEKEY = "";
    public static final String DEFAULT_PERFORMANCEVALUE = "";
    /**
     * This is an empty default for the list. The field itself starts null, not at this value.
     */
    public static final List DEFAULT_PERIODITEMLIST = Collections.emptyList();
    public static final String DEFAULT_VALUETYPE = "";
    public static final int TAG_PERFORMANCEKEY = 1;
    public static final int TAG_PERFORMANCEVALUE = 2;
    /**
     * Tag 4 is the list and tag 3 is valueType, so the field order in the declarations differs
     * from the tag order.
     */
    public static final int TAG_PERIODITEMLIST = 4;
    public static final int TAG_VALUETYPE = 3;
    public String performanceKey;
    public String performanceValue;
    public List periodItemList;
    public String valueType;

    public PerformanceItemV50PB() {
    }

    /**
     * A null builder leaves all fields null. The strings are assigned as they are, while the list
     * goes through copyOf.
     */
    public PerformanceItemV50PB(PerformanceItemV50PB builder) {
        super();
        if (builder != null) {
            this.performanceKey = builder.performanceKey;
            this.performanceValue = builder.performanceValue;
            this.valueType = builder.valueType;
            this.periodItemList = copyOf(builder.periodItemList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PerformanceItemV50PB)) {
            return false;
        }
        PerformanceItemV50PB oThis = (PerformanceItemV50PB) obj;
        if (equals(this.performanceKey, oThis.performanceKey) && equals(this.performanceValue, oThis.performanceValue) && equals(this.valueType, oThis.valueType) && equals(this.periodItemList, oThis.periodItemList)) {
            return true;
        }
        return false;
    }

    public final PerformanceItemV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.performanceKey = (String) value;
                break;
            case 2:
                this.performanceValue = (String) value;
                break;
            case 3:
                this.valueType = (String) value;
                break;
            case 4:
                // A value that is not a List throws ClassCastException here. Tags other than 1 to
                // 4 are ignored.
                this.periodItemList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = 0;
        int result = this.hashCode;
        // Once a nonzero hash is cached it is reused, so set every field before the first call.
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.performanceKey != null) {
            i2 = this.performanceKey.hashCode();
        } else {
            i2 = 0;
        }
        i2 *= 37;
        if (this.performanceValue != null) {
            i = this.performanceValue.hashCode();
        } else {
            i = 0;
        }
        i = (i + i2) * 37;
        if (this.valueType != null) {
            i2 = this.valueType.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        // A null list adds 1 rather than 0. With every field null the result is 1, which is
        // nonzero and so gets cached.
        if (this.periodItemList != null) {
            hashCode = this.periodItemList.hashCode();
        } else {
            hashCode = 1;
        }
        result = i2 + hashCode;
        this.hashCode = result;
        return result;
    }
}

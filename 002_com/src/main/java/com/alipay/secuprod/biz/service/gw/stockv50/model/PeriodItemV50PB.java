/*
 * Holds one period value for a Wire protocol-buffer message: three strings under tags 1 to 3 and a
 * MapStringString under tag 4. fillTagValue sets a field by tag and returns the same object for
 * chaining. equals and hashCode cover all four fields, and the hash is cached in the field
 * inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.alipay.secuprod.biz.service.gw.stockv50.result.MapStringString;
import com.squareup.wire.Message;

public final class PeriodItemV50PB extends Message {
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_VALUE = "";
    public static final String DEFAULT_VALUEDESC = "";
    /**
     * extraParam has a tag but no default constant, unlike the three string fields.
     */
    public static final int TAG_EXTRAPARAM = 4;
    public static final int TAG_NAME = 1;
    public static final int TAG_VALUE = 2;
    public static final int TAG_VALUEDESC = 3;
    public MapStringString extraParam;
    public String name;
    public String value;
    public String valueDesc;

    public PeriodItemV50PB() {
    }

    /**
     * Every field is copied by plain assignment, so the copy and the source share the same
     * extraParam object. A null builder leaves all fields null.
     */
    public PeriodItemV50PB(PeriodItemV50PB builder) {
        super();
        if (builder != null) {
            this.name = builder.name;
            this.value = builder.value;
            this.valueDesc = builder.valueDesc;
            this.extraParam = builder.extraParam;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PeriodItemV50PB)) {
            return false;
        }
        PeriodItemV50PB oThis = (PeriodItemV50PB) obj;
        if (equals(this.name, oThis.name) && equals(this.value, oThis.value) && equals(this.valueDesc, oThis.valueDesc) && equals(this.extraParam, oThis.extraParam)) {
            return true;
        }
        return false;
    }

    /**
     * A value of the wrong type throws ClassCastException at the cast. Tags other than 1 to 4 are
     * ignored.
     */
    public final PeriodItemV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.name = (String) value;
                break;
            case 2:
                this.value = (String) value;
                break;
            case 3:
                this.valueDesc = (String) value;
                break;
            case 4:
                this.extraParam = (MapStringString) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = 0;
        int result = this.hashCode;
        // Returns the cached value when it is nonzero, so set fields before hashing.
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.name != null) {
            i2 = this.name.hashCode();
        } else {
            i2 = 0;
        }
        i2 *= 37;
        if (this.value != null) {
            i = this.value.hashCode();
        } else {
            i = 0;
        }
        i = (i + i2) * 37;
        if (this.valueDesc != null) {
            i2 = this.valueDesc.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        // A null extraParam adds 0. An instance with all fields null therefore hashes to 0 and is
        // recomputed on each call, because 0 is what marks the cache as empty.
        if (this.extraParam != null) {
            hashCode = this.extraParam.hashCode();
        }
        result = i2 + hashCode;
        this.hashCode = result;
        return result;
    }
}

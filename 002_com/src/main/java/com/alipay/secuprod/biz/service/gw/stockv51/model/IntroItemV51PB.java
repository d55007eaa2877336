/*
 * Holds one entry of an introduction as a Wire protobuf message: a name, a bizType, an infoValue
 * string and an Integer columnSize. It is filled by tag, copied from another entry, and compared
 * and hashed on all four fields.
 */
package com.alipay.secuprod.biz.service.gw.stockv51.model;

import com.squareup.wire.Message;

public final class IntroItemV51PB extends Message {

    public static final Integer DEFAULT_COLUMNSIZE = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_INFOVALUE = "";

    public static final int TAG_NAME = 1;
    public static final int TAG_BIZTYPE = 2;
    public static final int TAG_INFOVALUE = 3;
    public static final int TAG_COLUMNSIZE = 4;

    public String name;

    public String bizType;

    public String infoValue;

    public Integer columnSize;

    public IntroItemV51PB() {}

    /**
     * All four fields are copied by reference. A null source gives an instance whose fields are
     * all null.
     */
    public IntroItemV51PB(IntroItemV51PB other) {
        super();
        if (other == null) {
            return;
        }
        this.name = other.name;
        this.bizType = other.bizType;
        this.infoValue = other.infoValue;
        this.columnSize = other.columnSize;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntroItemV51PB)) return false;
        IntroItemV51PB other = (IntroItemV51PB) o;
        return equals(name, other.name) && equals(bizType, other.bizType) && equals(infoValue, other.infoValue) && equals(columnSize, other.columnSize);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The four fields are combined with multiplier 37, and a null field counts as 0. When
            // all four are null the result is 0, which is also the not-yet-computed marker, so the
            // hash is recalculated on every call.
            result = ((((name != null ? name.hashCode() : 0) * 37 + (bizType != null ? bizType.hashCode() : 0)) * 37 + (infoValue != null ? infoValue.hashCode() : 0)) * 37 + (columnSize != null ? columnSize.hashCode() : 0));
            hashCode = result;
        }
        return result;
    }

    /**
     * Tags 1 to 3 need a String and tag 4 an Integer, or the cast throws. Any other tag changes
     * nothing.
     */
    public final IntroItemV51PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:{
                this.name = (String) value;
                break;
            }
            case 2:{
                this.bizType = (String) value;
                break;
            }
            case 3:{
                this.infoValue = (String) value;
                break;
            }
            case 4:{
                this.columnSize = (Integer) value;
                break;
            }
        }
        return this;
    }
}

/*
 * Holds the three query fields of a plate-list request as a Wire message. The tag constants tie
 * each field number to a field, and fillTagValue stores decoded values by those numbers. Equals
 * and hashCode both cover all three fields in the same order.
 */
package com.alipay.finscbff.stock.plateList;

import com.squareup.wire.Message;

public final class PlateListRequestPB extends Message {

    public static final String DEFAULT_AREA = "";
    public static final String DEFAULT_PLATEID = "";
    public static final Integer DEFAULT_ORDERRULE = 0;
    public static final int TAG_AREA = 1;
    public static final int TAG_PLATEID = 2;
    public static final int TAG_ORDERRULE = 3;
    public String area;
    public String plateId;
    public Integer orderRule;

    public PlateListRequestPB() {
    }

    /**
     * Copies each field as the same reference; a null orig leaves every field null.
     */
    public PlateListRequestPB(PlateListRequestPB orig) {
        super();
        if (orig != null) {
            this.area = orig.area;
            this.plateId = orig.plateId;
            this.orderRule = orig.orderRule;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof PlateListRequestPB))
            return false;
        PlateListRequestPB o = (PlateListRequestPB) obj;
        return equals(this.area, o.area) && equals(this.plateId, o.plateId) && equals(this.orderRule, o.orderRule);
    }

    /**
     * Tags other than 1 to 3 fall through the switch and change nothing. A value of the wrong
     * type, such as an Integer for TAG_AREA, throws ClassCastException. Returns this so calls can
     * be chained.
     */
    public final PlateListRequestPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_AREA:
                this.area = (String) value;
                break;
            case TAG_PLATEID:
                this.plateId = (String) value;
                break;
            case TAG_ORDERRULE:
                this.orderRule = (Integer) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero in the inherited cache means not yet computed. With all fields null the result is
        // 0, so it is recomputed on every call. With only orderRule 1 set, the result is
        // (0*37+0)*37+1 = 1, which is then cached.
        if (hashCode == 0) {
            hashCode = ((this.area != null ? this.area.hashCode() : 0) * 37 + (this.plateId != null ? this.plateId.hashCode() : 0)) * 37 + (this.orderRule != null ? this.orderRule.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

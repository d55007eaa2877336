/*
 * Describes one sub-plate as a Wire message: an id, a symbol, a name, a change ratio and one
 * nested stock row of type PlateNewStockInfoPB. fillTagValue stores decoded values by tag number.
 * Equals and hashCode include the nested row, so they rely on that class's own equals and
 * hashCode.
 */
package com.alipay.finscbff.stock.plateList;

import com.squareup.wire.Message;

public final class SubPlateInfoPB extends Message {

    public static final String DEFAULT_SUBPLATEID = "";
    public static final String DEFAULT_SUBPLATEMRISYMBOL = "";
    public static final String DEFAULT_NAME = "";
    public static final Double DEFAULT_CHANGERATIO = 0.0;
    public static final int TAG_SUBPLATEID = 1;
    public static final int TAG_SUBPLATEMRISYMBOL = 2;
    public static final int TAG_NAME = 3;
    public static final int TAG_CHANGERATIO = 4;
    public static final int TAG_PLATESTOCKINFO = 5;
    public String subPlateId;
    public String subPlateMRISymbol;
    public String name;
    public Double changeRatio;
    /**
     * Nested message, held by reference; it is the only field that is neither a string nor a
     * number.
     */
    public PlateNewStockInfoPB plateStockInfo;

    public SubPlateInfoPB() {
    }

    /**
     * The copy is shallow. The new object shares orig's plateStockInfo, so changing that row's
     * fields shows through both objects.
     */
    public SubPlateInfoPB(SubPlateInfoPB orig) {
        super();
        if (orig != null) {
            this.subPlateId = orig.subPlateId;
            this.subPlateMRISymbol = orig.subPlateMRISymbol;
            this.name = orig.name;
            this.changeRatio = orig.changeRatio;
            this.plateStockInfo = orig.plateStockInfo;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof SubPlateInfoPB))
            return false;
        SubPlateInfoPB o = (SubPlateInfoPB) obj;
        return equals(this.subPlateId, o.subPlateId) && equals(this.subPlateMRISymbol, o.subPlateMRISymbol) && equals(this.name, o.name) && equals(this.changeRatio, o.changeRatio) && equals(this.plateStockInfo, o.plateStockInfo);
    }

    public final SubPlateInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUBPLATEID:
                this.subPlateId = (String) value;
                break;
            case TAG_SUBPLATEMRISYMBOL:
                this.subPlateMRISymbol = (String) value;
                break;
            case TAG_NAME:
                this.name = (String) value;
                break;
            case TAG_CHANGERATIO:
                this.changeRatio = (Double) value;
                break;
            // The value must be a PlateNewStockInfoPB or this throws ClassCastException. Tags
            // other than 1 to 5 are ignored.
            case TAG_PLATESTOCKINFO:
                this.plateStockInfo = (PlateNewStockInfoPB) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Zero marks an empty cache. The nested row's hash is added last, after the four
            // earlier fields have been folded with factors of 37; a null row adds 0. This value
            // stays cached even if fields inside the nested row change later.
            hashCode = ((((this.subPlateId != null ? this.subPlateId.hashCode() : 0) * 37 + (this.subPlateMRISymbol != null ? this.subPlateMRISymbol.hashCode() : 0)) * 37 + (this.name != null ? this.name.hashCode() : 0)) * 37 + (this.changeRatio != null ? this.changeRatio.hashCode() : 0)) * 37 + (this.plateStockInfo != null ? this.plateStockInfo.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

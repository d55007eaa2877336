/*
 * Carries one arriving type as a Wire message: three strings and a MapStringString, set by tag
 * numbers 6 to 9 through fillTagValue, which returns the same object so calls can chain. equals
 * compares the four fields pairwise, and hashCode folds them with a multiplier of 37 and caches
 * the result in the inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;

public final class ArrivingTypePB extends Message {

    public static final String DEFAULT_TYPENAME = "";
    public static final String DEFAULT_TYPEVALUE = "";
    public static final String DEFAULT_AVALIABLEMONEY = "";

    public static final int TAG_TYPENAME = 6;
    public static final int TAG_TYPEVALUE = 7;
    public static final int TAG_AVALIABLEMONEY = 8;
    public static final int TAG_ARRIVINGTYPEQUOTA = 9;

    public String typeName;
    public String typeValue;
    public String avaliableMoney;

    public MapStringString arrivingTypeQuota;

    public ArrivingTypePB() {
    }

    /**
     * A null argument leaves every field null; otherwise the four references are copied, so both
     * instances share one MapStringString.
     */
    public ArrivingTypePB(ArrivingTypePB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.typeName = builder.typeName;
        this.typeValue = builder.typeValue;
        this.avaliableMoney = builder.avaliableMoney;
        this.arrivingTypeQuota = builder.arrivingTypeQuota;
    }

    /**
     * A value of the wrong type throws ClassCastException, a null value clears the field, and any
     * other tag changes nothing.
     */
    public final ArrivingTypePB fillTagValue(int tag, Object value) {
        switch (tag) {

            case TAG_TYPENAME:
                this.typeName = (String) value;
                break;
            case TAG_TYPEVALUE:
                this.typeValue = (String) value;
                break;
            case TAG_AVALIABLEMONEY:
                this.avaliableMoney = (String) value;
                break;
            case TAG_ARRIVINGTYPEQUOTA:
                this.arrivingTypeQuota = (MapStringString) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ArrivingTypePB)) {
            return false;
        }
        ArrivingTypePB o = (ArrivingTypePB) obj;
        return equals(typeName, o.typeName)
                && equals(typeValue, o.typeValue)
                && equals(avaliableMoney, o.avaliableMoney)
                && equals(arrivingTypeQuota, o.arrivingTypeQuota);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means not yet computed, so an all-null instance is recomputed on each call;
        // fillTagValue does not reset the cache, so set fields before the first call.
        if (result == 0) {
            result = 0;
            // Example: typeName "a" (hash 97) with the rest null gives 97, then 3589, 132793 and
            // 4913341.
            result = result * 37 + (typeName != null ? typeName.hashCode() : 0);
            result = result * 37 + (typeValue != null ? typeValue.hashCode() : 0);
            result = result * 37 + (avaliableMoney != null ? avaliableMoney.hashCode() : 0);
            result = result * 37 + (arrivingTypeQuota != null ? arrivingTypeQuota.hashCode() : 0);

            hashCode = result;
        }
        return result;
    }
}

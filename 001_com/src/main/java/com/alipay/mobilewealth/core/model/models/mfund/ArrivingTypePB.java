/*
 * Describes one way for funds to arrive as a Wire protobuf message with a name, a type value, an
 * available-money string and a nested quota map. Decoding fills it tag by tag through
 * fillTagValue, equals compares all four fields, and hashCode combines them once and caches the
 * result in the field inherited from Message.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ArrivingTypePB extends Message {
    public static final String DEFAULT_AVALIABLEMONEY = "";
    public static final String DEFAULT_TYPENAME = "";
    public static final String DEFAULT_TYPEVALUE = "";
    public static final int TAG_ARRIVINGTYPEQUOTA = 9;
    public static final int TAG_AVALIABLEMONEY = 8;
    public static final int TAG_TYPENAME = 6;
    public static final int TAG_TYPEVALUE = 7;
    /**
     * This tag has no Datatype because it holds a nested MapStringString message, which is
     * compared and hashed through its own equals and hashCode.
     */
    @ProtoField(tag = 9)
    public MapStringString arrivingTypeQuota;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String avaliableMoney;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String typeName;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String typeValue;

    public ArrivingTypePB() {
    }

    public ArrivingTypePB(ArrivingTypePB other) {
        super();
        if (other != null) {
            this.typeName = other.typeName;
            this.typeValue = other.typeValue;
            this.avaliableMoney = other.avaliableMoney;
            // The quota map object is shared rather than copied, so changes made through either
            // message show in both.
            this.arrivingTypeQuota = other.arrivingTypeQuota;
        }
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
        if (equals(this.typeName, o.typeName) && equals(this.typeValue, o.typeValue) && equals(this.avaliableMoney, o.avaliableMoney) && equals(this.arrivingTypeQuota, o.arrivingTypeQuota)) {
            return true;
        }
        return false;
    }

    /**
     * Tags 6 to 8 are cast to String and tag 9 to MapStringString. A mismatched type throws
     * ClassCastException, and any other tag is ignored.
     */
    public final ArrivingTypePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.typeName = (String) value;
                break;
            case 7:
                this.typeValue = (String) value;
                break;
            case 8:
                this.avaliableMoney = (String) value;
                break;
            case 9:
                this.arrivingTypeQuota = (MapStringString) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2;
        int result3;
        if (this.typeName != null) {
            result2 = this.typeName.hashCode();
        } else {
            result2 = 0;
        }
        if (this.typeValue != null) {
            result3 = this.typeValue.hashCode();
        } else {
            result3 = 0;
        }
        if (this.avaliableMoney != null) {
            result = this.avaliableMoney.hashCode();
        } else {
            result = 0;
        }
        if (this.arrivingTypeQuota != null) {
            i = this.arrivingTypeQuota.hashCode();
        }
        // With typeName "a" (hash 97) and the other fields null, this gives ((97*37+0)*37+0)*37+0
        // = 4913341. When all fields are null the result is 0, which is not treated as cached, so
        // it is recomputed on every call.
        result = (result + (result3 + result2 * 37) * 37) * 37 + i;
        this.hashCode = result;
        return result;
    }
}

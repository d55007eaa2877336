/*
 * Represents an arriving type as a Wire protobuf message with a type name and value, an
 * avaliableMoney string and a repeated list of KeyValueEntryPB quota entries. Fields can be set
 * one at a time through fillTagValue. equals and hashCode cover all four fields in tag order, and
 * hashCode caches its result in the field inherited from Message.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ArrivingTypePB extends Message {
    public static final List<KeyValueEntryPB> DEFAULT_ARRIVINGTYPEQUOTA = Collections.emptyList();
    public static final String DEFAULT_AVALIABLEMONEY = "";
    public static final String DEFAULT_TYPENAME = "";
    public static final String DEFAULT_TYPEVALUE = "";
    public static final int TAG_ARRIVINGTYPEQUOTA = 4;
    public static final int TAG_AVALIABLEMONEY = 3;
    public static final int TAG_TYPENAME = 1;
    public static final int TAG_TYPEVALUE = 2;
    @ProtoField(label = Label.REPEATED, tag = 4)
    public List<KeyValueEntryPB> arrivingTypeQuota;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String avaliableMoney;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String typeName;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String typeValue;

    public ArrivingTypePB() {
    }

    /**
     * Copies the three strings by reference and passes the list through the inherited copyOf
     * helper; a null other leaves all fields null.
     */
    public ArrivingTypePB(ArrivingTypePB other) {
        super();
        if (other == null) {
            return;
        }
        this.typeName = other.typeName;
        this.typeValue = other.typeValue;
        this.avaliableMoney = other.avaliableMoney;
        this.arrivingTypeQuota = copyOf(other.arrivingTypeQuota);
    }

    /**
     * Equal only when both strings, avaliableMoney and the quota list all match under the
     * inherited equals helper; another type, or null, gives false.
     */
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArrivingTypePB)) {
            return false;
        }
        ArrivingTypePB other = (ArrivingTypePB) o;
        if (equals(this.typeName, other.typeName) && equals(this.typeValue, other.typeValue) && equals(this.avaliableMoney, other.avaliableMoney) && equals(this.arrivingTypeQuota, other.arrivingTypeQuota)) {
            return true;
        }
        return false;
    }

    /**
     * Returns this for chaining and ignores tags other than 1 to 4; for tag 4 the value is cast to
     * List and passed through immutableCopyOf before it is stored.
     */
    public final ArrivingTypePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.typeName = (String) value;
                break;
            case 2:
                this.typeValue = (String) value;
                break;
            case 3:
                this.avaliableMoney = (String) value;
                break;
            case 4:
                this.arrivingTypeQuota = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    /**
     * Hashes fields in tag order as h = h * 37 + fieldHash, counting a null string as 0 but a null
     * list as 1, and caches the result in the inherited hashCode field.
     */
    public final int hashCode() {
        int i;
        int i2 = 0;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.typeName != null) {
                i = this.typeName.hashCode();
            } else {
                i = 0;
            }
            i *= 37;
            if (this.typeValue != null) {
                i2 = this.typeValue.hashCode();
            }
            i = ((i + i2) * 37) + (this.avaliableMoney != null ? this.avaliableMoney.hashCode() : 0);
            if (this.arrivingTypeQuota != null) {
                hashCode = this.arrivingTypeQuota.hashCode();
            } else {
                // Example: with all four fields null, the strings give 0 and this 1 is added last,
                // so the hash is 0 * 37 + 1 = 1, a nonzero value that stays cached.
                hashCode = 1;
            }
            hashCode = (i * 37) + hashCode;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}

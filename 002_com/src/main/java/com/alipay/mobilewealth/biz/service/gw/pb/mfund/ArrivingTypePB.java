/*
 * Holds one arriving type for a money-fund operation: a type name and value, an available-money
 * string, and a list of ArriveTypeInfoPB quota entries. It is built empty, copied, or filled tag
 * by tag through fillTagValue, with the list tag handled apart from the scalar ones. equals and
 * hashCode cover all four fields in tag order, and the hash is cached after the first computation.
 */
package com.alipay.mobilewealth.biz.service.gw.pb.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ArrivingTypePB extends Message {
    /**
     * The default is a raw empty list, but the constructors never assign it, so an unset quota
     * list stays null.
     */
    public static final List DEFAULT_ARRIVINGTYPEQUOTA = Collections.emptyList();
    public static final String DEFAULT_AVALIABLEMONEY = "";
    public static final String DEFAULT_TYPENAME = "";
    public static final String DEFAULT_TYPEVALUE = "";
    public static final int TAG_ARRIVINGTYPEQUOTA = 4;
    public static final int TAG_AVALIABLEMONEY = 3;
    public static final int TAG_TYPENAME = 1;
    public static final int TAG_TYPEVALUE = 2;
    public List<ArriveTypeInfoPB> arrivingTypeQuota;
    public String avaliableMoney;
    public String typeName;
    public String typeValue;

    public ArrivingTypePB(ArrivingTypePB parbundle) {
        super();
        if (parbundle != null) {
            this.typeName = parbundle.typeName;
            this.typeValue = parbundle.typeValue;
            this.avaliableMoney = parbundle.avaliableMoney;
            // The scalar fields are copied by reference, while the list goes through the base
            // class's copyOf helper.
            this.arrivingTypeQuota = copyOf(parbundle.arrivingTypeQuota);
        }
    }

    public ArrivingTypePB() {
    }

    public final ArrivingTypePB fillTagValue(int id, Object value) {
        // Tag 4 stores the list through immutableCopyOf. Tag 5 has no field and is skipped, and
        // tags outside 1 to 4 are ignored.
        if (id == 4) {
            this.arrivingTypeQuota = immutableCopyOf((List) value);
        } else if (id != 5) {
            switch (id) {
                case 1:
                    this.typeName = (String) value;
                    break;
                case 2:
                    this.typeValue = (String) value;
                    break;
                case 3:
                    this.avaliableMoney = (String) value;
                    break;
            }
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ArrivingTypePB)) {
            return false;
        }
        ArrivingTypePB o = (ArrivingTypePB) other;
        if (equals((Object) this.typeName, (Object) o.typeName) && equals((Object) this.typeValue, (Object) o.typeValue) && equals((Object) this.avaliableMoney, (Object) o.avaliableMoney) && equals(this.arrivingTypeQuota, o.arrivingTypeQuota)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            String str = this.typeName;
            int result = 0;
            int hashCode2 = (str != null ? str.hashCode() : 0) * 37;
            String str2 = this.typeValue;
            int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.avaliableMoney;
            if (str3 != null) {
                result = str3.hashCode();
            }
            int result2 = hashCode3 + result;
            // A null list adds 1 rather than 0. With every field null, the hash works out to
            // 0*37+1 = 1, so it caches as nonzero, unlike the other messages where an all-null
            // instance hashes to 0.
            int result3 = (result2 * 37) + (this.arrivingTypeQuota != null ? this.arrivingTypeQuota.hashCode() : 1);
            this.hashCode = result3;
            return result3;
        }
        return hashCode;
    }
}

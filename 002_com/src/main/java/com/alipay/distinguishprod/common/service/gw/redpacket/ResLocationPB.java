/*
 * Holds one location message as five mutable public fields, filled directly or tag by tag through
 * fillTagValue. Equality and hashing cover all five fields. The hash is cached in the inherited
 * hashCode field after the first computation, so fields are best set before the object is hashed
 * or stored in a hash-based collection.
 */
package com.alipay.distinguishprod.common.service.gw.redpacket;

import com.squareup.wire.Message;

public final class ResLocationPB extends Message {
    /**
     * No code here assigns the DEFAULT_ values; an unset field stays null, and readers that want a
     * default must substitute it themselves.
     */
    public static final String DEFAULT_ADDRESS = "";
    public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0d);
    public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0d);
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PID = "";
    /**
     * Each TAG_ number is the field number that fillTagValue switches on, and hashCode folds the
     * fields in this ascending tag order.
     */
    public static final int TAG_ADDRESS = 5;
    public static final int TAG_LATITUDE = 3;
    public static final int TAG_LONGITUDE = 2;
    public static final int TAG_NAME = 4;
    public static final int TAG_PID = 1;
    public String address;
    public Double latitude;
    public Double longitude;
    public String name;
    public String pid;

    public ResLocationPB() {
    }

    /**
     * Copies the five references field by field; a null argument yields an instance whose fields
     * are all null.
     */
    public ResLocationPB(ResLocationPB resLocationPB) {
        super();
        if (resLocationPB != null) {
            this.pid = resLocationPB.pid;
            this.longitude = resLocationPB.longitude;
            this.latitude = resLocationPB.latitude;
            this.name = resLocationPB.name;
            this.address = resLocationPB.address;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResLocationPB)) {
            return false;
        }
        ResLocationPB resLocationPB = (ResLocationPB) obj;
        return equals(this.pid, resLocationPB.pid) && equals(this.longitude, resLocationPB.longitude) && equals(this.latitude, resLocationPB.latitude) && equals(this.name, resLocationPB.name) && equals(this.address, resLocationPB.address);
    }

    /**
     * An unknown tag, such as 0 or 6, is ignored and the instance is returned unchanged. A value
     * of the wrong type for a known tag throws ClassCastException from the cast.
     */
    public final ResLocationPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.pid = (String) value;
                break;
            case 2:
                this.longitude = (Double) value;
                break;
            case 3:
                this.latitude = (Double) value;
                break;
            case 4:
                this.name = (String) value;
                break;
            case 5:
                this.address = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so an object whose fields hash to exactly 0 recomputes on
        // every call. The cache is not reset when a field changes.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int result;
        int temp;
        if (this.pid != null) {
            result = this.pid.hashCode();
        } else {
            result = 0;
        }
        // Each field's hash (0 for null) is added and the total multiplied by 37, except after the
        // last field. With only pid set to "a" (hash 97), the result is 97 * 37^4 = 181793617.
        result *= 37;
        if (this.longitude != null) {
            temp = this.longitude.hashCode();
        } else {
            temp = 0;
        }
        temp = (temp + result) * 37;
        if (this.latitude != null) {
            result = this.latitude.hashCode();
        } else {
            result = 0;
        }
        result = (temp + result) * 37;
        if (this.name != null) {
            temp = this.name.hashCode();
        } else {
            temp = 0;
        }
        temp = (result + temp) * 37;
        if (this.address != null) {
            result = this.address.hashCode();
        } else {
            result = 0;
        }
        int computed = temp + result;
        this.hashCode = computed;
        return computed;
    }
}

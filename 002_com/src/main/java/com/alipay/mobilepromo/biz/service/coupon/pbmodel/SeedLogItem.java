/*
 * Holds a six-field string record as a Wire protobuf message, bound to tags 1 through 6.
 * fillTagValue fills the fields one tag at a time. Equality and the cached hashCode both walk the
 * fields in the same tag order.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;

public final class SeedLogItem extends Message {
    /**
     * Default value for each field. The constructors here leave fields null and do not assign
     * these.
     */
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final String DEFAULT_FEE = "";
    public static final String DEFAULT_LOGDATE = "";
    public static final String DEFAULT_LOGO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_USERID = "";
    /**
     * Wire tag numbers 1 to 6. They must match the literal cases in fillTagValue.
     */
    public static final int TAG_ALIPAYACCOUNT = 6;
    public static final int TAG_FEE = 4;
    public static final int TAG_LOGDATE = 5;
    public static final int TAG_LOGO = 1;
    public static final int TAG_NAME = 2;
    public static final int TAG_USERID = 3;
    public String alipayAccount;
    public String fee;
    public String logDate;
    public String logo;
    public String name;
    public String userId;

    /**
     * Creates an empty message in which all six fields are null.
     */
    public SeedLogItem() {
    }

    /**
     * Copies the six field references in tag order, from logo (tag 1) through alipayAccount (tag
     * 6). A null source leaves every field null.
     */
    public SeedLogItem(SeedLogItem other) {
        super();
        if (other != null) {
            logo = other.logo;
            name = other.name;
            userId = other.userId;
            fee = other.fee;
            logDate = other.logDate;
            alipayAccount = other.alipayAccount;
        }
    }

    /**
     * Value equality over all six fields. The instanceof check returns false for null and for
     * other types.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeedLogItem)) {
            return false;
        }
        SeedLogItem o = (SeedLogItem) obj;
        // Compares fields in tag order through the base class's two-argument helper, and stops at
        // the first mismatch.
        if (equals(this.logo, o.logo) && equals(this.name, o.name) && equals(this.userId, o.userId) && equals(this.fee, o.fee) && equals(this.logDate, o.logDate) && equals(this.alipayAccount, o.alipayAccount)) {
            equal = true;
        }
        return equal;
    }

    /**
     * Computes a base-37 polynomial hash over the fields in tag order, counting a null field as 0,
     * and caches it in the inherited hashCode field. A cached 0 triggers recomputation.
     */
    @Override
    public final int hashCode() {
        int lastFieldHash = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.logo != null) {
            hashCode = this.logo.hashCode();
        } else {
            hashCode = 0;
        }
        // Seeds the running value with logo. If only logo is set, with hash h, the five later
        // steps add 0 and multiply four more times, giving h × 37^5 with int overflow wrapping.
        result = hashCode * 37;
        if (this.name != null) {
            hashCode = this.name.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.userId != null) {
            hashCode = this.userId.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.fee != null) {
            hashCode = this.fee.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        if (this.logDate != null) {
            hashCode = this.logDate.hashCode();
        } else {
            hashCode = 0;
        }
        result = (hashCode + result) * 37;
        // alipayAccount is the last field, so it is added without a trailing multiply.
        if (this.alipayAccount != null) {
            lastFieldHash = this.alipayAccount.hashCode();
        }
        result = result + lastFieldHash;
        this.hashCode = result;
        return result;
    }

    /**
     * Stores value into the field for the given tag and returns this. A non-String value throws
     * ClassCastException.
     */
    public final SeedLogItem fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.logo = (String) value;
                break;
            case 2:
                this.name = (String) value;
                break;
            case 3:
                this.userId = (String) value;
                break;
            case 4:
                this.fee = (String) value;
                break;
            case 5:
                this.logDate = (String) value;
                break;
            case 6:
                this.alipayAccount = (String) value;
                break;
            // Unknown tags leave the message unchanged.
            default:
                break;
        }
        return this;
    }
}

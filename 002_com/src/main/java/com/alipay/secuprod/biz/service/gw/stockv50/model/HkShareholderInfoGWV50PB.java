/*
 * Holds one shareholder row as four strings that a Wire protocol-buffer message carries under tags
 * 1 to 4. A decoder fills it one field at a time through fillTagValue, which returns the same
 * object so calls can chain. The copy constructor instead takes every field from another instance.
 * equals and hashCode both cover all four fields, and hashCode stores its result in the cache
 * field inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class HkShareholderInfoGWV50PB extends Message {
    public static final String DEFAULT_ENDDATE = "";
    public static final String DEFAULT_EQUITYVOLUME = "";
    public static final String DEFAULT_RATIOINTOTALSHARES = "";
    public static final String DEFAULT_SHNAME = "";
    /**
     * These are the wire field numbers. fillTagValue switches on the same literals 1 to 4, so
     * changing a number here means changing the matching case too.
     */
    public static final int TAG_ENDDATE = 4;
    public static final int TAG_EQUITYVOLUME = 2;
    public static final int TAG_RATIOINTOTALSHARES = 3;
    public static final int TAG_SHNAME = 1;
    public String endDate;
    public String equityVolume;
    public String ratioInTotalShares;
    public String shName;

    public HkShareholderInfoGWV50PB() {
    }

    /**
     * A null builder leaves every field null instead of throwing.
     */
    public HkShareholderInfoGWV50PB(HkShareholderInfoGWV50PB builder) {
        super();
        if (builder != null) {
            this.shName = builder.shName;
            this.equityVolume = builder.equityVolume;
            this.ratioInTotalShares = builder.ratioInTotalShares;
            this.endDate = builder.endDate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HkShareholderInfoGWV50PB)) {
            return false;
        }
        HkShareholderInfoGWV50PB oThis = (HkShareholderInfoGWV50PB) obj;
        if (equals(this.shName, oThis.shName) && equals(this.equityVolume, oThis.equityVolume) && equals(this.ratioInTotalShares, oThis.ratioInTotalShares) && equals(this.endDate, oThis.endDate)) {
            return true;
        }
        return false;
    }

    /**
     * Tags outside 1 to 4 fall through the switch and are ignored. A value that is not a String
     * throws ClassCastException at the cast.
     */
    public final HkShareholderInfoGWV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.shName = (String) value;
                break;
            case 2:
                this.equityVolume = (String) value;
                break;
            case 3:
                this.ratioInTotalShares = (String) value;
                break;
            case 4:
                this.endDate = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = 0;
        // A cached nonzero value is returned at once, so a field changed after the first call does
        // not change the hash. A hash that works out to 0, as with all fields null, is recomputed
        // on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.shName != null) {
            i2 = this.shName.hashCode();
        } else {
            i2 = 0;
        }
        // Fields are folded in constructor order with multiplier 37, and a null field counts as 0.
        // With only shName set to "a" (hash 97) the result is 97 × 37³ = 4913341; with only
        // endDate set to "a" it is 97.
        i2 *= 37;
        if (this.equityVolume != null) {
            i = this.equityVolume.hashCode();
        }
        i = (i + i2) * 37;
        if (this.ratioInTotalShares != null) {
            i2 = this.ratioInTotalShares.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i2 + i) * 37;
        if (this.endDate != null) {
            hashCode = this.endDate.hashCode();
        }
        result = i2 + hashCode;
        this.hashCode = result;
        return result;
    }
}

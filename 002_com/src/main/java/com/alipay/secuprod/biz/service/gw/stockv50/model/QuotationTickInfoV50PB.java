/*
 * Holds one quotation tick for a Wire protocol-buffer message as six strings: time, price, volume,
 * current, bid and ask, under tags 1 to 6. fillTagValue stores a value by tag and returns the same
 * object for chaining. The copy constructor copies all six fields from another instance. equals
 * and hashCode both cover all six fields in tag order, and the hash is cached in the field
 * inherited from Message.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.model;

import com.squareup.wire.Message;

public final class QuotationTickInfoV50PB extends Message {
    public static final String DEFAULT_ASK = "";
    public static final String DEFAULT_BID = "";
    public static final String DEFAULT_CURRENT = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_TIME = "";
    public static final String DEFAULT_VOLUME = "";
    public static final int TAG_ASK = 6;
    public static final int TAG_BID = 5;
    public static final int TAG_CURRENT = 4;
    public static final int TAG_PRICE = 2;
    public static final int TAG_TIME = 1;
    public static final int TAG_VOLUME = 3;
    /**
     * Every value, numbers included, is a String, so equality is textual: "1.0" and "1.00" count
     * as different prices.
     */
    public String ask;
    public String bid;
    public String current;
    public String price;
    public String time;
    public String volume;

    public QuotationTickInfoV50PB() {
    }

    /**
     * A null builder leaves all six fields null.
     */
    public QuotationTickInfoV50PB(QuotationTickInfoV50PB builder) {
        super();
        if (builder != null) {
            this.time = builder.time;
            this.price = builder.price;
            this.volume = builder.volume;
            this.current = builder.current;
            this.bid = builder.bid;
            this.ask = builder.ask;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuotationTickInfoV50PB)) {
            return false;
        }
        QuotationTickInfoV50PB oThis = (QuotationTickInfoV50PB) obj;
        if (equals(this.time, oThis.time) && equals(this.price, oThis.price) && equals(this.volume, oThis.volume) && equals(this.current, oThis.current) && equals(this.bid, oThis.bid) && equals(this.ask, oThis.ask)) {
            return true;
        }
        return false;
    }

    /**
     * Tags outside 1 to 6 are ignored. A value that is not a String throws ClassCastException.
     */
    public final QuotationTickInfoV50PB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.time = (String) value;
                break;
            case 2:
                this.price = (String) value;
                break;
            case 3:
                this.volume = (String) value;
                break;
            case 4:
                this.current = (String) value;
                break;
            case 5:
                this.bid = (String) value;
                break;
            case 6:
                this.ask = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        int i = 0;
        int result = this.hashCode;
        // A cached nonzero hash is reused, so fields must be final before the first call. A result
        // of 0, as with all fields null, is recomputed each time.
        if (result != 0) {
            return result;
        }
        int i2;
        if (this.time != null) {
            i2 = this.time.hashCode();
        } else {
            i2 = 0;
        }
        // Each step multiplies by 37 with int overflow wrapping. With only time set to "a" (hash
        // 97), the result is 97 × 37⁵ = 6726363829, which wraps to -1863570763.
        i2 *= 37;
        if (this.price != null) {
            i = this.price.hashCode();
        } else {
            i = 0;
        }
        i = (i + i2) * 37;
        if (this.volume != null) {
            i2 = this.volume.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.current != null) {
            i = this.current.hashCode();
        } else {
            i = 0;
        }
        i = (i2 + i) * 37;
        if (this.bid != null) {
            i2 = this.bid.hashCode();
        } else {
            i2 = 0;
        }
        i2 = (i + i2) * 37;
        if (this.ask != null) {
            // ask is added last without a multiplier, so with only ask set to "a" the result is
            // simply 97.
            hashCode = this.ask.hashCode();
        }
        result = i2 + hashCode;
        this.hashCode = result;
        return result;
    }
}

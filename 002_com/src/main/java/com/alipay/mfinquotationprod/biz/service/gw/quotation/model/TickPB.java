/*
 * Represents one tick for a symbol as a Wire Message: a Long date, plus price, volume, amount,
 * current volume, current amount, bid, ask, direction and price amplitude, all carried as Strings.
 * Values come in through the public fields or through fillTagValue, keyed by the eleven TAG_
 * numbers. equals and hashCode walk the fields in tag order 1 to 11. hashCode caches its result in
 * the inherited hashCode field, so a tick should be fully filled before it is hashed or used as a
 * map key.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

/**
 * date is the only numeric field. Prices and volumes are Strings, so equals compares them as text:
 * "1.0" and "1.00" count as different ticks.
 */
public final class TickPB extends Message {
    public static final String DEFAULT_AMOUNT = "";
    public static final String DEFAULT_ASK = "";
    public static final String DEFAULT_BID = "";
    public static final String DEFAULT_CURRENTAMOUNT = "";
    public static final String DEFAULT_CURRENTVOLUME = "";
    public static final Long DEFAULT_DATE = 0L;
    public static final String DEFAULT_DIRECTION = "";
    public static final String DEFAULT_PRICE = "";
    public static final String DEFAULT_PRICEAMPLITUDE = "";
    public static final String DEFAULT_SYMBOL = "";
    public static final String DEFAULT_VOLUME = "";
    /**
     * Wire field numbers, each matching one case in fillTagValue. They also set the order in which
     * equals and hashCode visit the fields.
     */
    public static final int TAG_AMOUNT = 5;
    public static final int TAG_ASK = 9;
    public static final int TAG_BID = 8;
    public static final int TAG_CURRENTAMOUNT = 7;
    public static final int TAG_CURRENTVOLUME = 6;
    public static final int TAG_DATE = 2;
    public static final int TAG_DIRECTION = 10;
    public static final int TAG_PRICE = 3;
    public static final int TAG_PRICEAMPLITUDE = 11;
    public static final int TAG_SYMBOL = 1;
    public static final int TAG_VOLUME = 4;
    public String amount;
    public String ask;
    public String bid;
    public String currentAmount;
    public String currentVolume;
    public Long date;
    public String direction;
    public String price;
    public String priceAmplitude;
    public String symbol;
    public String volume;

    public TickPB() {
    }

    /**
     * Copies all eleven references. The values are Strings and one Long, none of them mutable. A
     * null message leaves every field null.
     */
    public TickPB(TickPB message) {
        super();
        if (message != null) {
            this.symbol = message.symbol;
            this.date = message.date;
            this.price = message.price;
            this.volume = message.volume;
            this.amount = message.amount;
            this.currentVolume = message.currentVolume;
            this.currentAmount = message.currentAmount;
            this.bid = message.bid;
            this.ask = message.ask;
            this.direction = message.direction;
            this.priceAmplitude = message.priceAmplitude;
        }
    }

    /**
     * Returns true for the same object and false for null or any other type. Otherwise it compares
     * the eleven fields in tag order with the inherited two-argument helper and stops at the first
     * difference.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TickPB)) {
            return false;
        }
        TickPB o = (TickPB) obj;
        if (!equals(this.symbol, o.symbol) || !equals(this.date, o.date) || !equals(this.price, o.price) || !equals(this.volume, o.volume) || !equals(this.amount, o.amount) || !equals(this.currentVolume, o.currentVolume) || !equals(this.currentAmount, o.currentAmount) || !equals(this.bid, o.bid) || !equals(this.ask, o.ask) || !equals(this.direction, o.direction) || !equals(this.priceAmplitude, o.priceAmplitude)) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 2 expects a Long. Tags 1 and 3 to 11 expect a String, so a wrong type throws
     * ClassCastException. Unknown tags do nothing. Returns this for chaining, and does not clear
     * the cached hash.
     */
    public final TickPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.symbol = (String) value;
                break;
            case 2:
                this.date = (Long) value;
                break;
            case 3:
                this.price = (String) value;
                break;
            case 4:
                this.volume = (String) value;
                break;
            case 5:
                this.amount = (String) value;
                break;
            case 6:
                this.currentVolume = (String) value;
                break;
            case 7:
                this.currentAmount = (String) value;
                break;
            case 8:
                this.bid = (String) value;
                break;
            case 9:
                this.ask = (String) value;
                break;
            case 10:
                this.direction = (String) value;
                break;
            case 11:
                this.priceAmplitude = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * If the inherited hashCode field is nonzero, returns it. Otherwise it computes result =
     * result * 37 + fieldHash over the fields in tag order, with null counted as 0 and overflow
     * wrapping around. A result of 0 is never treated as cached, so it is computed again each
     * time.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int hashCode4;
        int hashCode5;
        int hashCode6;
        int hashCode7;
        int hashCode8;
        int hashCode9;
        int hashCode10;
        int i = 0;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.symbol != null) {
            hashCode = this.symbol.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: symbol "A" (hash 65) gives 2405 here. If date is 0L (Long hash 0), the next
        // step gives (2405 + 0) * 37 = 88985. The nine remaining fields each add their hash and
        // multiply again, except the last one.
        int result2 = hashCode * 37;
        if (this.date != null) {
            hashCode2 = this.date.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        if (this.price != null) {
            hashCode3 = this.price.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = (result3 + hashCode3) * 37;
        if (this.volume != null) {
            hashCode4 = this.volume.hashCode();
        } else {
            hashCode4 = 0;
        }
        int result5 = (result4 + hashCode4) * 37;
        if (this.amount != null) {
            hashCode5 = this.amount.hashCode();
        } else {
            hashCode5 = 0;
        }
        int result6 = (result5 + hashCode5) * 37;
        if (this.currentVolume != null) {
            hashCode6 = this.currentVolume.hashCode();
        } else {
            hashCode6 = 0;
        }
        int result7 = (result6 + hashCode6) * 37;
        if (this.currentAmount != null) {
            hashCode7 = this.currentAmount.hashCode();
        } else {
            hashCode7 = 0;
        }
        int result8 = (result7 + hashCode7) * 37;
        if (this.bid != null) {
            hashCode8 = this.bid.hashCode();
        } else {
            hashCode8 = 0;
        }
        int result9 = (result8 + hashCode8) * 37;
        if (this.ask != null) {
            hashCode9 = this.ask.hashCode();
        } else {
            hashCode9 = 0;
        }
        int result10 = (result9 + hashCode9) * 37;
        if (this.direction != null) {
            hashCode10 = this.direction.hashCode();
        } else {
            hashCode10 = 0;
        }
        int result11 = (result10 + hashCode10) * 37;
        if (this.priceAmplitude != null) {
            i = this.priceAmplitude.hashCode();
        }
        // priceAmplitude is the last field and gets no trailing * 37. Its hash, held in i, stays 0
        // when the field is null.
        int result12 = result11 + i;
        // Caches the hash. Fields written after this call leave it unchanged.
        this.hashCode = result12;
        return result12;
    }
}

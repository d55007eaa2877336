/*
 * Carries a red-point access request as a Wire Message with a stock code, an info type, a
 * timestamp and a channel. The fields start as null and are set through the copy constructor or
 * through fillTagValue with tags 1 to 4. equals and hashCode cover the same four fields in that
 * order.
 */
package com.alipay.wealthbffweb.stock.information;

import com.squareup.wire.Message;

public final class IndividualRedPointAccessRequestPB extends Message {

    public static final String DEFAULT_STOCKCODE = "";
    public static final String DEFAULT_INFOTYPE = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_CHANNEL = "";
    public static final int TAG_STOCKCODE = 1;
    public static final int TAG_INFOTYPE = 2;
    public static final int TAG_TIMESTAMP = 3;
    public static final int TAG_CHANNEL = 4;
    public String channel;
    public String infoType;
    public String stockCode;
    public Long timestamp;

    public IndividualRedPointAccessRequestPB() {

    }

    /**
     * Assigns all four fields from the source; a null source leaves every field null.
     */
    public IndividualRedPointAccessRequestPB(IndividualRedPointAccessRequestPB individualRedPointAccessRequestPB) {
        super();
        if (individualRedPointAccessRequestPB != null) {
            this.stockCode = individualRedPointAccessRequestPB.stockCode;
            this.infoType = individualRedPointAccessRequestPB.infoType;
            this.timestamp = individualRedPointAccessRequestPB.timestamp;
            this.channel = individualRedPointAccessRequestPB.channel;
        }
    }

    /**
     * True for the same instance, or when all four fields match pairwise through the inherited
     * equals helper; null or another type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof IndividualRedPointAccessRequestPB)) {
                return false;
            }
            IndividualRedPointAccessRequestPB message = (IndividualRedPointAccessRequestPB) obj;
            return equals(this.stockCode, message.stockCode) && equals(this.infoType, message.infoType) && equals(this.timestamp, message.timestamp) && equals(this.channel, message.channel);
        }
        return true;
    }

    /**
     * Unknown tags are ignored and this is still returned. A value of the wrong type, such as an
     * Integer for tag 3, throws ClassCastException.
     */
    public final IndividualRedPointAccessRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_STOCKCODE :
                this.stockCode = (String) obj;
                break;
            case TAG_INFOTYPE :
                this.infoType = (String) obj;
                break;
            case TAG_TIMESTAMP :
                this.timestamp = (Long) obj;
                break;
            case TAG_CHANNEL :
                this.channel = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Folds the fields as (hash + previous) * 37, with nulls counting as 0, and caches a non-zero
     * result. With only timestamp = 5L set, the hash is (5 + 0) * 37 = 185. With all fields null
     * the result is 0, which is never kept as a cache, so it is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            if (this.stockCode != null) {
                i3 = this.stockCode.hashCode();
            } else {
                i3 = 0;
            }
            i2 = i3 * 37;
            if (this.infoType != null) {
                i3 = this.infoType.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.timestamp != null) {
                i3 = this.timestamp.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i2) * 37;
            if (this.channel != null) {
                i = this.channel.hashCode();
            }
            i2 = i3 + i;
            this.hashCode = i2;
        }
        return i2;
    }
}

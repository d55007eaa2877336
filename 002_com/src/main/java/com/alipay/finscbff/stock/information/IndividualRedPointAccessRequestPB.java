/*
 * Request message with a stock code, an info type, a Long timestamp and a channel string, tagged 1
 * to 4 in that order. Its fields start null: DEFAULT_TIMESTAMP is 0 and the string defaults are
 * empty, but nothing here assigns them. The copy constructor, fillTagValue, equals and hashCode
 * all handle the four fields in tag order, and the hash is cached after its first computation.
 */
package com.alipay.finscbff.stock.information;

import com.squareup.wire.Message;

public final class IndividualRedPointAccessRequestPB extends Message {
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_INFOTYPE = "";
    public static final String DEFAULT_STOCKCODE = "";
    public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0);
    public static final int TAG_CHANNEL = 4;
    public static final int TAG_INFOTYPE = 2;
    public static final int TAG_STOCKCODE = 1;
    public static final int TAG_TIMESTAMP = 3;
    public String channel;
    public String infoType;
    public String stockCode;
    public Long timestamp;

    public IndividualRedPointAccessRequestPB() {
    }

    public IndividualRedPointAccessRequestPB(IndividualRedPointAccessRequestPB individualRedPointAccessRequestPB) {
        super();
        if (individualRedPointAccessRequestPB != null) {
            this.stockCode = individualRedPointAccessRequestPB.stockCode;
            this.infoType = individualRedPointAccessRequestPB.infoType;
            this.timestamp = individualRedPointAccessRequestPB.timestamp;
            this.channel = individualRedPointAccessRequestPB.channel;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndividualRedPointAccessRequestPB)) {
            return false;
        }
        IndividualRedPointAccessRequestPB individualRedPointAccessRequestPB = (IndividualRedPointAccessRequestPB) object;
        return equals(this.stockCode, individualRedPointAccessRequestPB.stockCode) && equals(this.infoType, individualRedPointAccessRequestPB.infoType) && equals(this.timestamp, individualRedPointAccessRequestPB.timestamp) && equals(this.channel, individualRedPointAccessRequestPB.channel);
    }

    /**
     * Tag 3 must carry a Long and the other tags Strings, or the cast throws ClassCastException.
     * Tags other than 1 to 4 are dropped, and the instance is returned unchanged.
     */
    public final IndividualRedPointAccessRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.stockCode = (String) obj;
                break;
            case 2:
                this.infoType = (String) obj;
                break;
            case 3:
                this.timestamp = (Long) obj;
                break;
            case 4:
                this.channel = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Fields combine in tag order as ((stockCode*37+infoType)*37+timestamp)*37+channel,
            // with null counting as 0, and int overflow wraps. Four null fields give 0, which the
            // cache cannot hold, so that case is recomputed each time.
            i = (((((((this.stockCode != null ? this.stockCode.hashCode() : 0) * 37) + (this.infoType != null ? this.infoType.hashCode() : 0)) * 37) + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 37) + (this.channel != null ? this.channel.hashCode() : 0));
            this.hashCode = i;
        }
        return i;
    }
}

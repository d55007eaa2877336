/*
 * Request message with four fields, stockCode, infoType, a Long timestamp and channel, each under
 * a Wire tag. fillTagValue sets them by tag, the copy constructor clones another request, and
 * equals and hashCode cover the four fields in tag order, with the hash cached in the inherited
 * hashCode field once computed.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class IndividualRedPointAccessRequestPB extends Message {
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_INFOTYPE = "";
    public static final String DEFAULT_STOCKCODE = "";
    /**
     * The default timestamp is 0 and the string defaults are empty, but no constructor applies
     * them, so unset fields remain null.
     */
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

    /**
     * Copies each field reference from builder; a null builder yields all-null fields.
     */
    public IndividualRedPointAccessRequestPB(IndividualRedPointAccessRequestPB builder) {
        super();
        if (builder != null) {
            this.stockCode = builder.stockCode;
            this.infoType = builder.infoType;
            this.timestamp = builder.timestamp;
            this.channel = builder.channel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndividualRedPointAccessRequestPB)) {
            return false;
        }
        IndividualRedPointAccessRequestPB individualRedPointAccessRequestPB = (IndividualRedPointAccessRequestPB) obj;
        if (!equals(this.stockCode, individualRedPointAccessRequestPB.stockCode) || !equals(this.infoType, individualRedPointAccessRequestPB.infoType) || !equals(this.timestamp, individualRedPointAccessRequestPB.timestamp) || !equals(this.channel, individualRedPointAccessRequestPB.channel)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 3 expects a Long, so passing an Integer there throws ClassCastException rather than
     * widening; unknown tags are ignored and this is returned.
     */
    public final IndividualRedPointAccessRequestPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stockCode = (String) obj;
                return this;
            case 2:
                this.infoType = (String) obj;
                return this;
            case 3:
                this.timestamp = (Long) obj;
                return this;
            case 4:
                this.channel = (String) obj;
                return this;
            default:
                return this;
        }
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        int lastHash = 0;
        int result = this.hashCode;
        // Computes ((stockCode * 37 + infoType) * 37 + timestamp) * 37 + channel with null counted
        // as 0; a Long hashes as the XOR of its high and low halves, so timestamp 5 with all else
        // null gives 5 * 37 = 185.
        if (result == 0) {
            int hashCode = this.stockCode != null ? this.stockCode.hashCode() : 0;
            int firstPart = hashCode * 37;
            if (this.infoType != null) {
                fieldHash = this.infoType.hashCode();
            } else {
                fieldHash = 0;
            }
            int partial = (fieldHash + firstPart) * 37;
            if (this.timestamp != null) {
                result = this.timestamp.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            // Fields must be set before the first call, because the cached value is not cleared
            // when fields change.
            if (this.channel != null) {
                lastHash = this.channel.hashCode();
            }
            lastHash += result;
            this.hashCode = lastHash;
            return lastHash;
        }
        return result;
    }
}

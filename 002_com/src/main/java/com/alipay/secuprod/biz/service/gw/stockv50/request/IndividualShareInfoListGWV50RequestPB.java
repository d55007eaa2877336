/*
 * Paged list request carrying stock code, info type, page number, page size, timestamp and
 * channel, each bound to a Wire tag. Values arrive through the public fields, the copy constructor
 * or fillTagValue, and equals and hashCode compare and hash all six fields in tag order. hashCode
 * stores its first nonzero result in the inherited hashCode field and returns it afterwards, so
 * fields should not change once the request has been hashed.
 */
package com.alipay.secuprod.biz.service.gw.stockv50.request;

import com.squareup.wire.Message;

public final class IndividualShareInfoListGWV50RequestPB extends Message {
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_INFOTYPE = "";
    /**
     * A page of 1 and a size of 20 are declared as defaults, but the constructors here never apply
     * them, so pageNum and pageSize stay null until set.
     */
    public static final Integer DEFAULT_PAGENUM = Integer.valueOf(1);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(20);
    public static final String DEFAULT_STOCKCODE = "";
    public static final Long DEFAULT_TIMESTAMP = Long.valueOf(0);
    public static final int TAG_CHANNEL = 6;
    public static final int TAG_INFOTYPE = 2;
    public static final int TAG_PAGENUM = 3;
    public static final int TAG_PAGESIZE = 4;
    public static final int TAG_STOCKCODE = 1;
    public static final int TAG_TIMESTAMP = 5;
    public String channel;
    public String infoType;
    public Integer pageNum;
    public Integer pageSize;
    public String stockCode;
    public Long timestamp;

    public IndividualShareInfoListGWV50RequestPB() {
    }

    /**
     * Copies each of the six field references from builder; a null builder leaves all of them
     * null.
     */
    public IndividualShareInfoListGWV50RequestPB(IndividualShareInfoListGWV50RequestPB builder) {
        super();
        if (builder != null) {
            this.stockCode = builder.stockCode;
            this.infoType = builder.infoType;
            this.pageNum = builder.pageNum;
            this.pageSize = builder.pageSize;
            this.timestamp = builder.timestamp;
            this.channel = builder.channel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IndividualShareInfoListGWV50RequestPB)) {
            return false;
        }
        IndividualShareInfoListGWV50RequestPB individualShareInfoListGWV50RequestPB = (IndividualShareInfoListGWV50RequestPB) obj;
        // All six fields are compared, so two requests that differ only in page number are
        // unequal.
        if (!equals(this.stockCode, individualShareInfoListGWV50RequestPB.stockCode) || !equals(this.infoType, individualShareInfoListGWV50RequestPB.infoType) || !equals(this.pageNum, individualShareInfoListGWV50RequestPB.pageNum) || !equals(this.pageSize, individualShareInfoListGWV50RequestPB.pageSize) || !equals(this.timestamp, individualShareInfoListGWV50RequestPB.timestamp) || !equals(this.channel, individualShareInfoListGWV50RequestPB.channel)) {
            return false;
        }
        return true;
    }

    /**
     * Tags 3 and 4 need an Integer and tag 5 needs a Long, and other types throw
     * ClassCastException; unknown tags change nothing and this is returned for chaining.
     */
    public final IndividualShareInfoListGWV50RequestPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stockCode = (String) obj;
                return this;
            case 2:
                this.infoType = (String) obj;
                return this;
            case 3:
                this.pageNum = (Integer) obj;
                return this;
            case 4:
                this.pageSize = (Integer) obj;
                return this;
            case 5:
                this.timestamp = (Long) obj;
                return this;
            case 6:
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
        // Null fields count as 0, and each running total is multiplied by 37 before the next field
        // is added; with pageNum 1, pageSize 20 and the rest null, the steps give 1 * 37 = 37,
        // then (20 + 37) * 37 = 2109, then 2109 * 37 = 78033.
        if (result == 0) {
            int hashCode = this.stockCode != null ? this.stockCode.hashCode() : 0;
            int firstPart = hashCode * 37;
            if (this.infoType != null) {
                fieldHash = this.infoType.hashCode();
            } else {
                fieldHash = 0;
            }
            int partial = (fieldHash + firstPart) * 37;
            if (this.pageNum != null) {
                result = this.pageNum.hashCode();
            } else {
                result = 0;
            }
            result = (result + partial) * 37;
            if (this.pageSize != null) {
                fieldHash = this.pageSize.hashCode();
            } else {
                fieldHash = 0;
            }
            result = (fieldHash + result) * 37;
            if (this.timestamp != null) {
                partial = this.timestamp.hashCode();
            } else {
                partial = 0;
            }
            partial = (partial + result) * 37;
            if (this.channel != null) {
                lastHash = this.channel.hashCode();
            }
            lastHash += partial;
            this.hashCode = lastHash;
            return lastHash;
        }
        // Returned as-is once cached, even if fields were reassigned since.
        return result;
    }
}

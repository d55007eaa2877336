/*
 * Carries a paged request for a stock's information list as a Wire Message: stock code, info type,
 * page number, page size, timestamp and channel. The fields start as null and are filled through
 * the copy constructor or through fillTagValue with tags 1 to 6. equals and hashCode walk the same
 * six fields in tag order, and hashCode caches a non-zero result in the inherited field.
 */
package com.alipay.wealthbffweb.stock.information;

import com.squareup.wire.Message;

public final class IndividualShareInfoListGWV50RequestPB extends Message {

    public static final String DEFAULT_STOCKCODE = "";
    public static final String DEFAULT_INFOTYPE = "";
    /**
     * The default page number and size are 0, but nothing here puts them into pageNum or pageSize,
     * which stay null until set.
     */
    public static final Integer DEFAULT_PAGENUM = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_CHANNEL = "";
    public static final int TAG_STOCKCODE = 1;
    public static final int TAG_INFOTYPE = 2;
    public static final int TAG_PAGENUM = 3;
    public static final int TAG_PAGESIZE = 4;
    public static final int TAG_TIMESTAMP = 5;
    public static final int TAG_CHANNEL = 6;
    public String channel;
    public String infoType;
    public Integer pageNum;
    public Integer pageSize;
    public String stockCode;
    public Long timestamp;

    public IndividualShareInfoListGWV50RequestPB() {

    }

    /**
     * Copies all six fields from the source; a null source leaves them all null.
     */
    public IndividualShareInfoListGWV50RequestPB(IndividualShareInfoListGWV50RequestPB individualShareInfoListGWV50RequestPB) {
        super();
        if (individualShareInfoListGWV50RequestPB != null) {
            this.stockCode = individualShareInfoListGWV50RequestPB.stockCode;
            this.infoType = individualShareInfoListGWV50RequestPB.infoType;
            this.pageNum = individualShareInfoListGWV50RequestPB.pageNum;
            this.pageSize = individualShareInfoListGWV50RequestPB.pageSize;
            this.timestamp = individualShareInfoListGWV50RequestPB.timestamp;
            this.channel = individualShareInfoListGWV50RequestPB.channel;
        }
    }

    /**
     * True for the same instance, or when all six fields match pairwise through the inherited
     * equals helper; null or another type gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof IndividualShareInfoListGWV50RequestPB)) {
                return false;
            }
            IndividualShareInfoListGWV50RequestPB message = (IndividualShareInfoListGWV50RequestPB) obj;
            return equals(this.stockCode, message.stockCode) && equals(this.infoType, message.infoType) && equals(this.pageNum, message.pageNum) && equals(this.pageSize, message.pageSize) && equals(this.timestamp, message.timestamp) && equals(this.channel, message.channel);
        }
        return true;
    }

    /**
     * Tags 3 and 4 need an Integer and tag 5 needs a Long, so an Integer passed for the timestamp
     * throws ClassCastException. Unknown tags leave the message unchanged, and this is returned
     * either way.
     */
    public final IndividualShareInfoListGWV50RequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_STOCKCODE :
                this.stockCode = (String) obj;
                break;
            case TAG_INFOTYPE :
                this.infoType = (String) obj;
                break;
            case TAG_PAGENUM :
                this.pageNum = (Integer) obj;
                break;
            case TAG_PAGESIZE :
                this.pageSize = (Integer) obj;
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
     * Each step adds a field's hash and multiplies by 37, with nulls counting as 0. With only
     * pageNum = 1 and pageSize = 20 set: (1 + 0) * 37 = 37, then (20 + 37) * 37 = 2109, then (0 +
     * 2109) * 37 = 78033 after the timestamp, and a null channel adds 0, giving 78033. If the
     * result is 0 it is not cached and is recomputed on the next call.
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
            if (this.pageNum != null) {
                i3 = this.pageNum.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.pageSize != null) {
                i3 = this.pageSize.hashCode();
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

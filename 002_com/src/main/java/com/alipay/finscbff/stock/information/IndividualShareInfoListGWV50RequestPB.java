/*
 * Request message for a paged list of information items about one stock. It carries a stock code,
 * an info type, a page number, a page size, a timestamp and a channel, tagged 1 to 6. Fields stay
 * null until set; the DEFAULT_ constants (0 for the numbers, empty strings) are not applied here.
 * The copy constructor copies all six values and fillTagValue sets one of them by tag. equals and
 * hashCode compare and fold all six in tag order.
 */
package com.alipay.finscbff.stock.information;

import com.squareup.wire.Message;

public final class IndividualShareInfoListGWV50RequestPB extends Message {
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_INFOTYPE = "";
    public static final Integer DEFAULT_PAGENUM = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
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
     * A null source yields an instance with every field null rather than throwing.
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

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IndividualShareInfoListGWV50RequestPB)) {
            return false;
        }
        IndividualShareInfoListGWV50RequestPB individualShareInfoListGWV50RequestPB = (IndividualShareInfoListGWV50RequestPB) object;
        return equals(this.stockCode, individualShareInfoListGWV50RequestPB.stockCode) && equals(this.infoType, individualShareInfoListGWV50RequestPB.infoType) && equals(this.pageNum, individualShareInfoListGWV50RequestPB.pageNum) && equals(this.pageSize, individualShareInfoListGWV50RequestPB.pageSize) && equals(this.timestamp, individualShareInfoListGWV50RequestPB.timestamp) && equals(this.channel, individualShareInfoListGWV50RequestPB.channel);
    }

    /**
     * Tags 3 and 4 expect an Integer, tag 5 a Long, and tags 1, 2 and 6 a String; a value of
     * another type throws ClassCastException. Unknown tags are ignored.
     */
    public final IndividualShareInfoListGWV50RequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.stockCode = (String) obj;
                break;
            case 2:
                this.infoType = (String) obj;
                break;
            case 3:
                this.pageNum = (Integer) obj;
                break;
            case 4:
                this.pageSize = (Integer) obj;
                break;
            case 5:
                this.timestamp = (Long) obj;
                break;
            case 6:
                this.channel = (String) obj;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is kept in the inherited hashCode field and reused while non-zero, so set
        // fields before the first call, because later assignments leave the cached value in place.
        // For example, with only pageNum=1 set, the fold goes 0, 0, 1, 37, 1369, 50653, which is
        // 37 cubed.
        int i = this.hashCode;
        if (i == 0) {
            i = (((((((((((this.stockCode != null ? this.stockCode.hashCode() : 0) * 37) + (this.infoType != null ? this.infoType.hashCode() : 0)) * 37) + (this.pageNum != null ? this.pageNum.hashCode() : 0)) * 37) + (this.pageSize != null ? this.pageSize.hashCode() : 0)) * 37) + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 37) + (this.channel != null ? this.channel.hashCode() : 0));
            this.hashCode = i;
        }
        return i;
    }
}

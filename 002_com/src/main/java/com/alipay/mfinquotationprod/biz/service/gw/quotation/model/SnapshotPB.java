/*
 * Groups a symbol with one QuotationPB and one BidAskLevelPB as a single Wire Message, settable
 * directly or by tag through fillTagValue. equals and hashCode cover the three fields in tag order
 * and hand the nested messages to their own equals and hashCode. The hash is cached after it is
 * first computed.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.model;

import com.squareup.wire.Message;

public final class SnapshotPB extends Message {
    public static final String DEFAULT_SYMBOL = "";
    public static final int TAG_BIDASKLEVEL = 3;
    public static final int TAG_QUOTATION = 2;
    public static final int TAG_SYMBOL = 1;
    public BidAskLevelPB bidAskLevel;
    public QuotationPB quotation;
    public String symbol;

    public SnapshotPB() {
    }

    /**
     * Copies references only, so this instance and message share the same QuotationPB and
     * BidAskLevelPB objects; a change inside either nested message shows through both.
     */
    public SnapshotPB(SnapshotPB message) {
        super();
        if (message != null) {
            this.symbol = message.symbol;
            this.quotation = message.quotation;
            this.bidAskLevel = message.bidAskLevel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SnapshotPB)) {
            return false;
        }
        SnapshotPB o = (SnapshotPB) obj;
        if (!equals(this.symbol, o.symbol) || !equals(this.quotation, o.quotation) || !equals(this.bidAskLevel, o.bidAskLevel)) {
            z = false;
        }
        return z;
    }

    /**
     * Tag 2 needs a QuotationPB and tag 3 needs a BidAskLevelPB, or the cast throws. Unknown tags
     * are ignored, and this is returned.
     */
    public final SnapshotPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.symbol = (String) value;
                break;
            case 2:
                this.quotation = (QuotationPB) value;
                break;
            case 3:
                this.bidAskLevel = (BidAskLevelPB) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Computes (symbolHash * 37 + quotationHash) * 37 + bidAskLevelHash, using 0 for null. A
     * nested message changed after this hash is cached leaves the cached value stale.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.symbol != null) {
            hashCode = this.symbol.hashCode();
        } else {
            hashCode = 0;
        }
        int result2 = hashCode * 37;
        if (this.quotation != null) {
            hashCode2 = this.quotation.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        if (this.bidAskLevel != null) {
            hashCode3 = this.bidAskLevel.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = result3 + hashCode3;
        this.hashCode = result4;
        return result4;
    }
}

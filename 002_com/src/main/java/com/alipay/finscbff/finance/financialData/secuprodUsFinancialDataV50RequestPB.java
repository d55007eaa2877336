/*
 * Carries one stock code string, on wire tag 1, as the request message for the financial-data
 * call; copying, equality and hashing all rest on that one field.
 */
package com.alipay.finscbff.finance.financialData;

import com.squareup.wire.Message;

public final class secuprodUsFinancialDataV50RequestPB extends Message {

    public static final String DEFAULT_STOCKCODE = "";

    public static final int TAG_STOCKCODE = 1;
    public String stockCode;

    public secuprodUsFinancialDataV50RequestPB() {
    }

    /**
     * A null source leaves stockCode null.
     */
    public secuprodUsFinancialDataV50RequestPB(secuprodUsFinancialDataV50RequestPB secuprodusfinancialdatav50requestpb) {
        super();
        if (secuprodusfinancialdatav50requestpb != null) {
            this.stockCode = secuprodusfinancialdatav50requestpb.stockCode;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof secuprodUsFinancialDataV50RequestPB)) {
            return false;
        }
        return equals(this.stockCode, ((secuprodUsFinancialDataV50RequestPB) obj).stockCode);
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not computed. The value is just
     * stockCode's String hash, so a null code gives 0 and is recomputed on every call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.stockCode != null) {
            hashCode = this.stockCode.hashCode();
        } else {
            hashCode = 0;
        }
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Only tag 1 is recognised; other tags are ignored, and this is returned for chaining.
     */
    public final secuprodUsFinancialDataV50RequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.stockCode = (String) obj;
                break;
        }
        return this;
    }
}

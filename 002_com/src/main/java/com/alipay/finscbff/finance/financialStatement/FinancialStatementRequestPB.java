/*
 * Carries the stock code, market and type strings of a statement request on wire tags 1 to 3. It
 * is the argument type of the statement interface's single method. Copying, equals and hashCode
 * cover the three fields in tag order.
 */
package com.alipay.finscbff.finance.financialStatement;

import com.squareup.wire.Message;

public final class FinancialStatementRequestPB extends Message {

    public static final String DEFAULT_STOCKCODE = "";    //股票代码
    public static final String DEFAULT_STOCKMARKET = "";
    public static final String DEFAULT_STOCKTYPE = "";

    public static final int TAG_STOCKCODE = 1;
    public static final int TAG_STOCKMARKET = 2;
    public static final int TAG_STOCKTYPE = 3;
    public String stockCode;
    public String stockMarket;
    public String stockType;

    public FinancialStatementRequestPB() {
    }

    /**
     * A null source leaves all three fields null; the strings are shared by reference.
     */
    public FinancialStatementRequestPB(FinancialStatementRequestPB financialstatementrequestpb) {
        super();
        if (financialstatementrequestpb != null) {
            this.stockCode = financialstatementrequestpb.stockCode;
            this.stockMarket = financialstatementrequestpb.stockMarket;
            this.stockType = financialstatementrequestpb.stockType;
        }
    }

    /**
     * Compares code, market and type in that order and returns false at the first difference or
     * for an argument that is not a request.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FinancialStatementRequestPB)) {
            return false;
        }
        FinancialStatementRequestPB financialstatementrequestpb = (FinancialStatementRequestPB) obj;
        if (equals(this.stockCode, financialstatementrequestpb.stockCode) && equals(this.stockMarket, financialstatementrequestpb.stockMarket) && equals(this.stockType, financialstatementrequestpb.stockType)) {
            return true;
        }
        return false;
    }

    /**
     * The hash is (code*37 + market)*37 + type, with null counting as 0, and it is cached after
     * the first nonzero result. For example, stockCode "A" (65) with the other fields null gives
     * 65*37 = 2405, then 2405*37 = 88985, plus 0, so 88985. Set all fields before calling, since
     * later changes do not clear the cache.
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
        result = hashCode * 37;
        if (this.stockMarket != null) {
            hashCode = this.stockMarket.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (result + hashCode) * 37;
        if (this.stockType != null) {
            result = this.stockType.hashCode();
        } else {
            result = 0;
        }
        result += hashCode;
        this.hashCode = result;
        return result;
    }

    /**
     * Maps tags 1 to 3 onto code, market and type; any other tag does nothing.
     */
    public final FinancialStatementRequestPB fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.stockCode = (String) obj;
                break;
            case 2:
                this.stockMarket = (String) obj;
                break;
            case 3:
                this.stockType = (String) obj;
                break;
        }
        return this;
    }
}

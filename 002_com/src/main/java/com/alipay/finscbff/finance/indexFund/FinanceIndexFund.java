/*
 * Declares one query call taking an index-fund request and returning its result.
 */
package com.alipay.finscbff.finance.indexFund;

public interface FinanceIndexFund {
    IndexFundResultPB queryIndexFund(IndexFundRequestPB request);
}

/*
 * Declares a company query that takes a symbol request and returns a company result.
 */
package com.alipay.finscbff.stock.indexInfo;

public interface StockIndexInfo {
    IndexInfoCompanyResultPB queryCompany(IndexInfoCompanyRequestPB indexInfoCompanyRequestPB);
}

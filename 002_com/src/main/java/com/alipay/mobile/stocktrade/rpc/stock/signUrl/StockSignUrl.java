/*
 * Declares the sign call, which sends a SignUrlResquest and returns a SignUrlResponse.
 */
package com.alipay.mobile.stocktrade.rpc.stock.signUrl;

public interface StockSignUrl {
    SignUrlResponse sign(SignUrlResquest signUrlResquest);
}

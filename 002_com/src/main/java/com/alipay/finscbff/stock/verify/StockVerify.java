/*
 * Declares a login call turning a verify request into a verify response.
 */
package com.alipay.finscbff.stock.verify;

public interface StockVerify {
    VerifyResponsePB login(VerifyResquestPB request);
}

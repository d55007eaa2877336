/*
 * Declares one operation that takes a V50 financial-data request message and returns its result
 * message.
 */
package com.alipay.finscbff.finance.financialData;

public interface FinanceFinancialData {

    public secuprodUsFinancialDataGWV50ResultPB queryFinancialDataV50(secuprodUsFinancialDataV50RequestPB request);

}

/*
 * Service contract whose query call returns a QengineSettingResponsePB.
 */
package com.alipay.finscbff.stock.qengineSetting;

public interface StockQengineSetting {
   QengineSettingResponsePB query();
}

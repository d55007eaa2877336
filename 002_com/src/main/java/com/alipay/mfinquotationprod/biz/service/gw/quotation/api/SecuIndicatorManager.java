/*
 * Declares a single query that takes a SymbolBatchRequestPB and returns a
 * SecuIndicatorInfoResultPB; no implementation appears here.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.api;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolBatchRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SecuIndicatorInfoResultPB;

public interface SecuIndicatorManager {

    SecuIndicatorInfoResultPB mgetSecuIndicatorInfo(SymbolBatchRequestPB symbolBatchRequest);
}

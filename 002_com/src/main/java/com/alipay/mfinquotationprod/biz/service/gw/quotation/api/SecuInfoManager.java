/*
 * Declares two queries. getSecuInfo takes a single SymbolRequestPB. mgetSecuInfo takes a
 * SymbolBatchRequestPB, even though its parameter is named symbolRequestPB, and returns a list
 * result type.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.api;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolBatchRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SecuInfoListResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SecuInfoResultPB;

public interface SecuInfoManager {

    public SecuInfoResultPB getSecuInfo(SymbolRequestPB symbolRequestPB);
    
    public SecuInfoListResultPB mgetSecuInfo(SymbolBatchRequestPB symbolRequestPB);
}

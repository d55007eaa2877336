/*
 * Declares quotation queries, each taking one request message and returning one result message; no
 * implementation appears here. Three lookups take a single SymbolRequestPB, and
 * mgetLatestQuotations takes a SymbolBatchRequestPB. Each list method takes its own request type,
 * such as PageableRequestPB for listTicks.
 */
package com.alipay.mfinquotationprod.biz.service.gw.quotation.api;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.CandlestickRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.CandlestickWithIndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.IndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.IntradayRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.PageableRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolBatchRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.BidAskLevelResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlesticksResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IndicatorResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IntradaysResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.QuotationResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.QuotationsResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SnapshotResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.TicksResultPB;

public interface QuotationManager {

    /**
     * Interface methods are implicitly public. These explicit modifiers and the later declarations
     * without them therefore give the same access.
     */
    public QuotationResultPB getLatestQuotation(SymbolRequestPB symbolRequest);

    public BidAskLevelResultPB getBidAskLevels(SymbolRequestPB symbolRequest);

    public TicksResultPB listTicks(PageableRequestPB pageableRequest);

    public IntradaysResultPB listIntradays(IntradayRequestPB intradayRequest);

    public CandlesticksResultPB listCandlesticks(CandlestickRequestPB candlestickRequest);

    public IndicatorResultPB listKlineIndicator(IndicatorRequestPB indicatorRequestPB);
    
    /**
     * Takes its own request type rather than a CandlestickRequestPB plus an IndicatorRequestPB,
     * and returns its own result type.
     */
    CandlestickWithIndicatorResultPB listCandlesticksWithIndicator(CandlestickWithIndicatorRequestPB candlestickWithIndicatorRequest);
    
    /**
     * Takes a SymbolBatchRequestPB where getLatestQuotation takes a SymbolRequestPB, and returns
     * QuotationsResultPB instead of QuotationResultPB.
     */
    QuotationsResultPB mgetLatestQuotations(SymbolBatchRequestPB symbolBatchRequestPB);
    
    SnapshotResultPB getLatestSnapshot(SymbolRequestPB symbolRequestPB);

}

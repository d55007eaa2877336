/*
 * Declares the gateway contract for per-stock information calls. Each method takes one request
 * message from the request package and returns one result message from the result package. A
 * caller builds the request, passes it to an implementation of this interface and reads the typed
 * result. No implementation, shared state or required call order is defined here.
 */
package com.alipay.secuprod.biz.service.gw.stockv50;

import com.alipay.secuprod.biz.service.gw.stockv50.request.BaseIntroductionV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.FinancialDataV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkBaseIntroductionGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkFinancialDataGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.HkShareholderGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.IndividualRedPointAccessRequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.IndividualShareInfoListGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.PerformanceReportV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.QuotationStockCapitalFlowV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.QuotationTickV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.StockCandlestickV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.StockDividendGWV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.StockTrendV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.UsBaseIntroductionV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.request.UsFinancialDataV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.BaseIntroductionGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.FinancialDataGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkBaseIntroductionGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkFinancialDataGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.HkShareholderGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.IndividualShareInfoListGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.PerformanceReportGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationStockCapitalFlowV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationTickV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.StockCandlestickV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.StockDividendGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.StockTrendV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.UsBaseIntroductionGWV50ResultPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.UsFinancialDataGWV50ResultPB;
import com.alipay.secuprod.common.service.facade.result.CommonResultPB;

/**
 * Every operation follows the same shape: one request type in and one result type out, with no
 * other parameters. A new operation fits alongside the existing ones as another matching pair of
 * request and result messages.
 */
public abstract interface SecuIndividualInformationV50Manager
{
  /**
   * This is the only method here that does not return an operation-specific type. It returns the
   * shared CommonResultPB from the common facade package.
   */
  public abstract CommonResultPB updateUserIndividualShareInfoReadStatus(IndividualRedPointAccessRequestPB paramIndividualRedPointAccessRequestPB);
  
  /**
   * Every input for this query is inside the request message, because the interface adds no
   * separate date or limit parameters. The other methods follow the same rule.
   */
  public abstract StockCandlestickV50ResultPB queryLastListByEndDateAndLimit(StockCandlestickV50RequestPB paramStockCandlestickV50RequestPB);
  
  public abstract BaseIntroductionGWV50ResultPB queryBaseIntroduction(BaseIntroductionV50RequestPB paramBaseIntroductionV50RequestPB);
  
  /**
   * The Us variant has its own request and result types instead of reusing the base introduction
   * pair, so the two calls cannot be mixed up at compile time.
   */
  public abstract UsBaseIntroductionGWV50ResultPB queryUsBaseIntroduction(UsBaseIntroductionV50RequestPB paramUsBaseIntroductionV50RequestPB);
  
  public abstract StockTrendV50ResultPB queryCurrentDateStockTrends(StockTrendV50RequestPB paramStockTrendV50RequestPB);
  
  public abstract FinancialDataGWV50ResultPB queryFinancialData(FinancialDataV50RequestPB paramFinancialDataV50RequestPB);
  
  /**
   * The same separation holds for financial data, where the base and Us queries use distinct
   * request and result types.
   */
  public abstract UsFinancialDataGWV50ResultPB queryUsFinancialData(UsFinancialDataV50RequestPB paramUsFinancialDataV50RequestPB);
  
  public abstract QuotationStockCapitalFlowV50ResultPB queryStockCapitalFlow(QuotationStockCapitalFlowV50RequestPB paramQuotationStockCapitalFlowV50RequestPB);
  
  public abstract QuotationTickV50ResultPB queryQuotationTick(QuotationTickV50RequestPB paramQuotationTickV50RequestPB);
  
  public abstract IndividualShareInfoListGWV50ResultPB queryIndividualShareInfoList(IndividualShareInfoListGWV50RequestPB paramIndividualShareInfoListGWV50RequestPB);
  
  /**
   * The Hk introduction query likewise has its own request and result pair, parallel to the base
   * and Us pairs.
   */
  public abstract HkBaseIntroductionGWV50ResultPB queryHkBaseIntroduction(HkBaseIntroductionGWV50RequestPB paramHkBaseIntroductionGWV50RequestPB);
  
  /**
   * The Hk financial data query keeps its own types too, so each financial data method here has a
   * distinct pair.
   */
  public abstract HkFinancialDataGWV50ResultPB queryHkFinancialData(HkFinancialDataGWV50RequestPB paramHkFinancialDataGWV50RequestPB);
  
  /**
   * The parameter and return types carry the Hk prefix, but the method name does not.
   */
  public abstract HkShareholderGWV50ResultPB queryShareholder(HkShareholderGWV50RequestPB paramHkShareholderGWV50RequestPB);
  
  public abstract PerformanceReportGWV50ResultPB queryPerformanceReport(PerformanceReportV50RequestPB paramPerformanceReportV50RequestPB);
  
  public abstract StockDividendGWV50ResultPB queryStockDividend(StockDividendGWV50RequestPB paramStockDividendGWV50RequestPB);
}

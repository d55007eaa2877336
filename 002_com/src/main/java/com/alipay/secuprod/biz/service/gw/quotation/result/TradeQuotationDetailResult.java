/*
 * Trade-page quotation result bundling three parts: QuotationPriceInfo, HandicapInfo and one
 * StockCandlestickInfo, the last taken from the request package. Each reference field stays null
 * until it is set.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.biz.service.gw.quotation.model.HandicapInfo;
import com.alipay.secuprod.biz.service.gw.quotation.model.QuotationPriceInfo;
import com.alipay.secuprod.biz.service.gw.quotation.request.StockCandlestickInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class TradeQuotationDetailResult extends CommonResult implements Serializable {

    public QuotationPriceInfo quotationPriceInfo;

    public HandicapInfo handicapInfo;

    public StockCandlestickInfo stockCandlestickInfo;
}

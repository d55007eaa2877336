/*
 * Intraday trend result bundling the display style, a refreshAll marker, the current
 * QuotationInfo, the buy and seller level summary from TurnOverSummaryInfo, and a raw list of
 * trend points. TurnOverSummaryInfo lives in the request package, though here it serves as output.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.biz.service.gw.quotation.model.QuotationInfo;
import com.alipay.secuprod.biz.service.gw.quotation.request.TurnOverSummaryInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 分时K页- 分时走势图数据结果
 */
public class StockTrendResult extends CommonResult implements Serializable {
    // 分时展示样式 line
    public String             showType;

    public String             refreshAll;

    /**
     * 行情信息
     */
    public QuotationInfo      quotationInfo;

    /**
     * 成交汇总信息
     */
    public TurnOverSummaryInfo       turnOverSummaryInfo;

    /**
     * 成交明细信息
     */
    public List               stockTrendInfos;
}

/*
 * Serializable request with a stock id, a recommendation-reason text and a form type, all public
 * strings.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class TradeQuotationDetailRequest extends ToString implements Serializable {

    public String stockId;

    // 推荐理由
    public String content;

    // 形态
    public String type;
}

/*
 * Serializable request holding a stock code and a quotation navigation id as public fields.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import java.io.Serializable;

public class MarketPromotionMessagesRequest implements Serializable {
    public String stockCode;
    public String quotationNavigationId;
}

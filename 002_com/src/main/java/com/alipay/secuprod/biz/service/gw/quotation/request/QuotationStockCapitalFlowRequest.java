/*
 * Serializable request carrying only the stock id whose capital flow is queried.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class QuotationStockCapitalFlowRequest extends ToString implements Serializable {
    public String stockId;
}

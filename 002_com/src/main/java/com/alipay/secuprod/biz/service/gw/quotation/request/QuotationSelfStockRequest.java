/*
 * Serializable request carrying a type string and a raw list of stock ids for self-selected
 * quotes.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * 自选行情
 */
public class QuotationSelfStockRequest extends ToString implements Serializable {
    public String type;
    public List   stockIdList;
}

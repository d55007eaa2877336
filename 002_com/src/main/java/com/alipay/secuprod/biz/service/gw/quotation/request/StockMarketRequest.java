/*
 * Serializable request that lists market ids in a raw List, so the compiler does not fix the
 * element type.
 */
package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class StockMarketRequest extends ToString implements Serializable {
    /**
     * 市场ID列表
     */
    public List marketList;
}

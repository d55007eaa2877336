/*
 * Result extending CommonResult with a raw list of stock market info entries.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class StockMarketResult extends CommonResult implements Serializable {
    public List stockMarketInfos;
}

package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 蜡烛图查询结果
 */
public class StockCandlestickResult extends CommonResult implements Serializable {
    /**
     * 蜡烛图查询结果
     */
    public List   stockCandlestickList;

    // 类型 day
    public String type;

    // 展示样式 line
    public String showType;
}

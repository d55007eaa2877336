package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 分时K页-分时走势图数据请求
 */
public class StockTrendRequest extends ToString implements Serializable {

    /**
     * 标的编号
     */
    public String stockId;

    /**
     * 查询开始时间
     */
    public String startTime;

    /**
     * 查询结束时间
     */
    public String endTime;

}

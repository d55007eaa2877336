package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * K线页-头部服务项请求参数
 */
public class StockCandlestickRequest extends ToString implements Serializable {

    /**
     * 标的编号
     */
    public String stockId;

    /**
     * k线类型
     */
    public String type;

    /**
     * 日k结束日期
     */
    public String endDate;

    /**
     * 日k条数
     */
    public int limit;

    /**
     * 复权类型 QFQ 前复权 NFQ 不复权
     */
    public String rehabType;
}

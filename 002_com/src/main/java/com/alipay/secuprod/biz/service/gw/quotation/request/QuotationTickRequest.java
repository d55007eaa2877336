package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 查询逐笔成交请求
 */
public class QuotationTickRequest extends ToString implements Serializable {

    /**
     * 股票ID
     */
    public String stockId;

    /**
     * 查询条数
     */
    public String limitNum;
}

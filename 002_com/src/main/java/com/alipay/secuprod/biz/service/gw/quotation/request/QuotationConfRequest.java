package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 行情首页-头部服务项请求参数
 */
public class QuotationConfRequest extends ToString implements Serializable {

    /**
     * 标的编号
     */
    public String stockId;

    /**
     * 不需要提供角标和红点
     */
    public String sunTimeCardId;

    /**
     * 详情  index.stock
     */
    public String type;
}

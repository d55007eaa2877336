package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 板块列表的入参
 */
public class QuotationProfessionStockListRequest extends ToString implements Serializable {

    /**
     * 市场id
     */
    public String market;

    /**
     * 板块 ID
     */
    public String plateId;

    /**
     * 子板块 ID
     */
    public String subPlateId;

    /**
     * 排序规则
     */
    public String orderRule;
}

package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 全部板块页面请求参数
 */
public class QuotationMarketPlateMoreRequest extends ToString implements Serializable {

    /**
     * 子板块ID
     */
    public String  subPlateId;

    /**
     * 排序规则
     */
    public String orderRule;
}

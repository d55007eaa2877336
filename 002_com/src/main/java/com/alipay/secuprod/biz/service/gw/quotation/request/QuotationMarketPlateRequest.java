package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 行情-股票/基金 头部菜单项请求参数
 */
public class QuotationMarketPlateRequest extends ToString implements Serializable {

    /**
     * 行情导航
     */
    public String quotationNavigationId;

    /**
     * 行情入口卡片
     */
    public String quotationEntranceCardId;
}

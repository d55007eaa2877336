package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 自选、持仓、现金、交易等行情入口，对应ant_security_quotation_entrance表，存放ui布局、逻辑等相关字段
 */
public class QuotationEntranceInfo extends ToString implements Serializable {

    /**
     * 文案标题
     */
    public String title;

    /**
     * 文案内容
     */
    public String context;

    /**
     * 跳转链接
     */
    public String url;

    /**
     * 背景颜色，色值
     */
    public String backgroundColor;

    /**
     * 字体颜色，色值
     */
    public String fontColor;

}

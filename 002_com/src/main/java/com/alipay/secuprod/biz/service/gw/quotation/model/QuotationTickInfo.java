package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 分时成交下钻数据
 */
public class QuotationTickInfo extends ToString implements Serializable {

    //成交价
    public String price;

    //成交量
    public String volume;

    //最新价
    public String current;

    //买
    public String bid;

    //卖
    public String ask;

    //时间
    public String time;
}

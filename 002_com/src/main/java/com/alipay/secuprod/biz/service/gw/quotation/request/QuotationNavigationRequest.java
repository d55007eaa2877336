package com.alipay.secuprod.biz.service.gw.quotation.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 行情-股票/基金 头部菜单项
 */
public class QuotationNavigationRequest extends ToString implements Serializable {

    /**
     * 运营的编号
     */
    public String quoteOperationId;

    /** 客户端版本号 */
    public String version;

    /** 客户端平台标识 */
    public String platform;

}

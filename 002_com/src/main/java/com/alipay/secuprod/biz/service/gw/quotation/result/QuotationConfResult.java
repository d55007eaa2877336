/*
 * Result for the quotation home header config. It holds a switch for the info Q&A entry plus its
 * title and link, and the switch defaults to false.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class QuotationConfResult extends CommonResult implements Serializable{
    
    /**
     * 资讯问答开关
     */
    public boolean gfQaSwitch;

    /**
     * 资讯问答-标题
     */
    public String gfQaTitle;

    /**
     * 资讯问答-链接
     */
    public String gfQaLink;


}

/*
 * Result carrying the quotation navigation data as one string rather than as structured fields.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class QuotationNavigationResult extends CommonResult implements Serializable{
    /**
     * 行情导航数据
     */
    public String navigation;

}

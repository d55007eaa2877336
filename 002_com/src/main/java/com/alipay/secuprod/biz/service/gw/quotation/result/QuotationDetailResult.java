/*
 * Result extending CommonResult that wraps a single QuotationInfo for the quotation detail page.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.biz.service.gw.quotation.model.QuotationInfo;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class QuotationDetailResult extends CommonResult implements Serializable {
    /**
     * 行情详情结果
     */
    public QuotationInfo quotationInfo;
}

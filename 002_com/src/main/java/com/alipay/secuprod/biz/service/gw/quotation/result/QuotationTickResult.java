/*
 * Result holding tick-by-tick trade records in a raw List named list.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class QuotationTickResult extends CommonResult implements Serializable {
    public List list;
}

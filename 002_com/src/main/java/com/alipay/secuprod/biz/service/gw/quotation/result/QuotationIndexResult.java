/*
 * Result carrying a raw list of index quotations. The sample comment inside shows one entry's
 * shape, with signed change values stored as strings.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class QuotationIndexResult extends CommonResult implements Serializable {
    // {"changeAmount":"+14.90","changePer":"+0.67","current":"2238.95",
    // symbol:"000001.SS","indexName":"上证指数"}

    public List   quotationIndexs;
}

/*
 * Capital flow result for one stock. Title, unit, date and amount are strings, and further data is
 * carried as a JSON string in jsonData.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class QuotationStockCapitalFlowResult extends CommonResult implements Serializable {
    public String stockId;
    public String title;
    public String unit;
    public String date;
    public String amount;
    public String jsonData;
}

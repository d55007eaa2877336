/*
 * Serializable bill-detail query holding a bill number, a sub-transaction code and a filter, with
 * serviceName preset to a fixed service string that callers may overwrite.
 */
package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundQueryBillDetailReq extends ToString implements Serializable {

    public String         serviceName              = "alipay.wealth.mfund.bill.detail";
    
    public String         billNo;                //账单流水号
         
    public String         subTransCode;

    public String         filterCodition;        //过滤条件
    
}

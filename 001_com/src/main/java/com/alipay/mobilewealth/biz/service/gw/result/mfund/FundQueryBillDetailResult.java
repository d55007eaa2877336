/*
 * Serializable result for one bill's detail. It keeps name, amount, date, type, status, memo,
 * image and URL as plain strings, plus a list of transfer-in state entries. Fields stay null until
 * set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundDetailTransferStateInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundQueryBillDetailResult extends CommonResult implements Serializable {
    public String transName;

    public String transAmount;

    public String transDate;

    public String transType;

    public String billStatus;

    public String memo;

    public String extendImg;

    public String extendUrl;

    public List<FundDetailTransferStateInfo> transferInStateList;

}

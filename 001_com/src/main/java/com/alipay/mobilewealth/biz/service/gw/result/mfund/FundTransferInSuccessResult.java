/*
 * Serializable result bundling a nested FundAutoTransferInApplyResult, a map from string keys to
 * FundTransferStateInfo, a profit-date message and a recommend URL. All of these are public and
 * null until set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Map;

public class FundTransferInSuccessResult extends CommonResult implements Serializable {


    public FundAutoTransferInApplyResult fundAutoTransferInApplyResult;


    public Map<String,FundTransferStateInfo> transferInStateMap;

    public String  profitDateMsg;
    public String recommendUrl;

}

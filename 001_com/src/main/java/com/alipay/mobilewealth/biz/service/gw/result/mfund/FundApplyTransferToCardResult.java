/*
 * Plain serializable result holder that adds a list of BankCardForTransferOut entries and four
 * string fields to CommonResult; all are public and null until assigned.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;

import java.io.Serializable;
import java.util.List;

public class FundApplyTransferToCardResult extends CommonResult implements Serializable {
    public List<BankCardForTransferOut> bankCards;
    public String canTransferTimeString;
    public String passwordType;
    public String quotaContent;
    public String totalAmount;

}

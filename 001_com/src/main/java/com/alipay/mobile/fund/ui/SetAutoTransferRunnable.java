/*
 * Builds the auto-transfer setting request from the activity's left-amount field and the switch
 * status given at construction, then submits it through transferInManager.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInSetReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

final class SetAutoTransferRunnable implements RpcRunnable<CommonResult> {
    final String status;
    final FundAutoTransferBalanceSettingActivity activity;

    /**
     * switchStatus is fixed for each instance, so submitting a different status needs a new
     * runnable.
     */
    SetAutoTransferRunnable(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity, String switchStatus) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        this.status = switchStatus;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public CommonResult execute(Object[] params) {
        FundAutoTransferInSetReq fundAutoTransferInSetReq = new FundAutoTransferInSetReq();
        // If leftAmountInput is null, leftAmount stays unset. Otherwise blank input becomes
        // "0.00": "" or "  " sends "0.00", while "300" is sent as typed.
        if (this.activity.leftAmountInput != null) {
            String leftAmount;
            if (StringUtils.isNotBlank(this.activity.leftAmountInput.getInputedText())) {
                leftAmount = this.activity.leftAmountInput.getInputedText();
            } else {
                leftAmount = "0.00";
            }
            fundAutoTransferInSetReq.leftAmount = leftAmount;
        }
        fundAutoTransferInSetReq.status = this.status;
        // fundCode is sent as an explicit null.
        fundAutoTransferInSetReq.fundCode = null;
        return this.activity.transferInManager.fundAutoTransferInSet(fundAutoTransferInSetReq);
    }
}

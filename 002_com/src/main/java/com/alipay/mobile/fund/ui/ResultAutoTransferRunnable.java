/*
 * Holds the arguments of a showTransferStates call so it can run later, then forwards them
 * unchanged in order to the superclass implementation on the transfer-in result activity.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.util.Map;

/**
 * All five values are captured at construction and read only when run is called.
 */
final class ResultAutoTransferRunnable implements Runnable {
    final FundTransferInResultActivity_ activity;
    final Map storeData;
    final String storeRemark;
    final FundAutoTransferInApplyResult transferInResult;
    final PasswordTokenCreator tranPasswdCreator;

    ResultAutoTransferRunnable(FundTransferInResultActivity_ activity2, Map map, String str, FundAutoTransferInApplyResult fundAutoTransferInApplyResult, PasswordTokenCreator passwordTokenCreator) {
        this.activity = activity2;
        this.storeData = map;
        this.storeRemark = str;
        this.transferInResult = fundAutoTransferInApplyResult;
        this.tranPasswdCreator = passwordTokenCreator;
    }

    public final void run() {
        // The finishing check skips the update once the activity is closing, so the transfer
        // states are not drawn on a screen that is being torn down.
        if (!this.activity.isFinishing()) {
            FundTransferInResultActivity_.callSuperShowTransferStates(this.activity, this.storeData, this.storeRemark, this.transferInResult, this.tranPasswdCreator);
        }
    }
}

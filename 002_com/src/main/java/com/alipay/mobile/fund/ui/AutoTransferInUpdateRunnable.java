/*
 * RPC body for the auto transfer-in apply-update call. When executed it gets a
 * FundAutoTransferInManager proxy and wraps the activity's ruleId in an operate-rule request. It
 * returns the manager's reply as the RPC result. The argument array passed to execute is not read.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;

final class AutoTransferInUpdateRunnable implements RpcRunnable {
    final FundAutoTransferInSettingActivity activity;

    AutoTransferInUpdateRunnable(FundAutoTransferInSettingActivity fundAutoTransferInSettingActivity) {
        this.activity = fundAutoTransferInSettingActivity;
        if (false) ClassVerifier.class.toString();
    }

    public final Object execute(Object[] objArr) {
        FundAutoTransferInManager fundAutoTransferInManager = (FundAutoTransferInManager) MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
        FundAutoTransferInOperateRuleReq fundAutoTransferInOperateRuleReq = new FundAutoTransferInOperateRuleReq();
        // ruleId is read when execute runs, not when this object is built, so the value the
        // activity holds at that moment is the one sent.
        fundAutoTransferInOperateRuleReq.ruleId = this.activity.ruleId;
        return fundAutoTransferInManager.autoTransferInApplyUpdate(fundAutoTransferInOperateRuleReq);
    }
}

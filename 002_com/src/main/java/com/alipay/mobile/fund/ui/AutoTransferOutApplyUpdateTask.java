/*
 * Builds and sends the request that updates the auto-transfer-out application. execute ignores its
 * arguments. It gets the FundAutoTransferOutManager proxy from MicroServiceUtil and puts the
 * activity's ruleId into a new FundAutoTransferOutOperateRuleReq. It then returns whatever
 * autoTransferOutApplyUpdate returns.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;

final class AutoTransferOutApplyUpdateTask implements RpcRunnable {
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutApplyUpdateTask(FundAutoTransferOutSettingActivity fundAutoTransferOutSettingActivity) {
        this.activity = fundAutoTransferOutSettingActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final Object execute(Object[] objArr) {
        FundAutoTransferOutManager fundAutoTransferOutManager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
        FundAutoTransferOutOperateRuleReq fundAutoTransferOutOperateRuleReq = new FundAutoTransferOutOperateRuleReq();
        // ruleId is read when execute runs, not when the task is built, so any change the activity
        // makes before that point is sent.
        fundAutoTransferOutOperateRuleReq.ruleId = this.activity.ruleId;
        return fundAutoTransferOutManager.autoTransferOutApplyUpdate(fundAutoTransferOutOperateRuleReq);
    }
}
